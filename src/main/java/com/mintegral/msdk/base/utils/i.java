/*
 * Sends SDK messages to Android's log: b at info level, d at debug level.
 */
package com.mintegral.msdk.base.utils;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class i {
    private i() {
    }

    public static void b(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
