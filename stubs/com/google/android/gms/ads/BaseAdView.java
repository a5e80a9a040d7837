/*
 * Stand-in for the base view of the com.google.ads ad service, which is not rebuilt: a plain view
 * group that keeps what it is given (ad unit id, size, listener, the request being loaded) and
 * serves no ad, so a loaded request stays loading until the view is destroyed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

class BaseAdView extends ViewGroup {
    /** Hands out the view's video controller. */
    protected final VideoControllerHolder zzvw = new VideoControllerHolder();

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private AdRequest loadingRequest;

    BaseAdView(Context context, int adViewType) {
        super(context);
    }

    BaseAdView(Context context, AttributeSet attrs, int adViewType) {
        super(context, attrs);
    }

    BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, int adViewType) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Serving no ad, the stand-in holds no child to lay out.
    }

    public void destroy() {
        loadingRequest = null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void loadAd(AdRequest adRequest) {
        loadingRequest = adRequest;
    }

    public boolean isLoading() {
        return loadingRequest != null;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The stand-in mediates no adapter. */
    public String getMediationAdapterClassName() {
        return null;
    }

    static final class VideoControllerHolder {
        private final VideoController videoController = new VideoController();

        VideoController getVideoController() {
            return videoController;
        }
    }
}
