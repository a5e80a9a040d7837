/*
 * Stand-in for the com.safedk.android runtime's timing of SDK calls (a small working replacement
 * written for this project): a measure started under a signature ends under the same signature,
 * and its length is logged.
 */
package com.safedk.android.analytics;

import com.safedk.android.utils.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StartTimeStats {
    private static final StartTimeStats INSTANCE = new StartTimeStats();

    private final Map<String, Long> started = new ConcurrentHashMap<>();

    private StartTimeStats() {
    }

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public void startMeasure(String sdk, String signature) {
        started.put(signature, System.nanoTime());
    }

    public void stopMeasure(String signature) {
        Long start = started.remove(signature);
        if (start != null) {
            Logger.d("SafeDK: " + signature + " took " + (System.nanoTime() - start) / 1000 + " us");
        }
    }
}
