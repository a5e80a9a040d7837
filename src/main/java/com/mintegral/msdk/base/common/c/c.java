package com.mintegral.msdk.base.common.c;

import android.graphics.Bitmap;

/**
 * Hears how an image load ended, on the main thread.
 */
public interface c {
    /**
     * Exactly one of the two runs per load, with the URL as passed to the loader.
     */
    void onSuccessLoad(Bitmap bitmap, String url);

    void onFailedLoad(String reason, String url);
}
