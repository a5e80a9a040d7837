/*
 * Stand-in for the com.safedk.android runtime's entry point (a small working replacement written
 * for this project): it keeps the application context that the app hands it when it starts.
 */
package com.safedk.android;

import android.content.Context;

public final class SafeDK {
    private static final SafeDK INSTANCE = new SafeDK();

    private Context applicationContext;

    private SafeDK() {
    }

    /** The one start call that an app makes when it starts. */
    public static void start(Context context) {
        INSTANCE.applicationContext = context.getApplicationContext();
    }

    public static SafeDK getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
