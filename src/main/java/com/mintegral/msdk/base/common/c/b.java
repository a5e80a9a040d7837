/*
 * Loads images for the SDK. One shared instance is created lazily under the class lock, and the
 * context argument is unused. Each load runs on one of two daemon threads, decodes the URL's
 * stream and posts the result to the main looper. A decoded bitmap counts as success; a null
 * bitmap or an IOException counts as failure, with a reason.
 */
package com.mintegral.msdk.base.common.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image loader: loads a bitmap from its URL off the main thread and calls back on the main
 * thread.
 */
public final class b {
    private static b instance;

    /**
     * Two daemon threads: at most two downloads run at once, and they never keep the process
     * alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "mintegral-image");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private b() {
    }

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    public void a(String url, c callback) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            String reason;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                // Used only when decodeStream returned null, meaning the bytes did not decode as
                // an image.
                reason = "not an image";
            } catch (IOException e) {
                // An IOException's message may be null; String.valueOf turns it into "null".
                reason = String.valueOf(e.getMessage());
            }
            // Copied into effectively final locals so the main-thread lambda can capture them.
            Bitmap loaded = bitmap;
            String failure = reason;
            mainHandler.post(() -> {
                if (loaded != null) {
                    callback.onSuccessLoad(loaded, url);
                } else {
                    callback.onFailedLoad(failure, url);
                }
            });
        });
    }
}
