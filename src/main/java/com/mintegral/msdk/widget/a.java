package com.mintegral.msdk.widget;

import android.view.View;

/**
 * A click listener that runs a().
 */
public abstract class a implements View.OnClickListener {
    /**
     * The tapped view is dropped, so a() cannot tell which view it was.
     */
    @Override
    public void onClick(View view) {
        a();
    }

    protected abstract void a();
}
