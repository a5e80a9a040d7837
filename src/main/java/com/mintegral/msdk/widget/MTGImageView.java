/*
 * An ImageView subclass, built from a context alone, that adds nothing to its parent.
 */
package com.mintegral.msdk.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * The SDK's image view.
 */
public class MTGImageView extends ImageView {
    public MTGImageView(Context context) {
        super(context);
    }
}
