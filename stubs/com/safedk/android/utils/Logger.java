/*
 * Stand-in for the com.safedk.android runtime's logger (a small working replacement written for
 * this project): it logs through android.util.Log.
 */
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
