/*
 * Shows the selected or normal star drawable, found by name in the app's package; setState must
 * run before any image shows.
 */
package com.mintegral.msdk.appwall.view;

import android.content.Context;
import android.widget.ImageView;

import com.mintegral.msdk.base.utils.s;

/**
 * One rating star, on or off.
 */
public class StarLevelView extends ImageView {
    public StarLevelView(Context context) {
        super(context);
    }

    public void setState(boolean on) {
        setImageResource(s.a(getContext(), on ? "mintegral_wall_star_sel" : "mintegral_wall_star_nor", "drawable"));
    }
}
