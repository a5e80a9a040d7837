package com.mintegral.msdk.base.utils;

import android.content.Context;

/**
 * Looks up resources by name in the app's package.
 */
public final class s {
    private s() {
    }

    /** The id of the resource of that name and type in the app's package, or 0. */
    public static int a(Context context, String name, String type) {
        // Looked up in the app's package, so the SDK's resources must be merged into the app. An
        // unknown name gives 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
