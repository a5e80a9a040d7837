/*
 * Holds one shared logger that writes throwables at error level under a fixed tag.
 */
package io.presage.common.logging;

import android.util.Log;

/**
 * The SDK's logger, one instance.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public final void e(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so Log.e still gets a string.
        Log.e("Presage", String.valueOf(throwable.getMessage()), throwable);
    }
}
