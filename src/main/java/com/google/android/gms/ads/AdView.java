/*
 * Wraps the banner ad view so that its ad operations depend on DexBridge reporting the
 * "com.google.ads" SDK enabled. On the enabled path a method logs, opens a StartTimeStats
 * measurement keyed by its signature string, runs a matching safedk_ helper that calls the
 * BaseAdView version, and closes the measurement with the same string. On the disabled path void
 * methods call the base class directly. Getters also call the base method, but they drop its
 * result and return a fixed fallback. The enabled path reaches BaseAdView only through the helpers
 * at the end, so enabled-case behaviour is changed there.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.support.annotation.RequiresPermission;
import android.util.AttributeSet;

import com.google.android.gms.common.internal.Preconditions;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class AdView extends BaseAdView {
    /**
     * Java requires super to run first, so the base view is built with the context before anything
     * is checked.
     */
    public AdView(Context context) {
        super(context, 0);
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;-><init>(Landroid/content/Context;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        // The SDK name and signature go in as one '|'-joined string, and the boolean result
        // decides whether the context null check runs at all.
        if (DexBridge.startMeasureIfSDKEnabled("com.google.ads|Lcom/google/android/gms/ads/AdView;-><init>(Landroid/content/Context;)V")) {
            Preconditions.checkNotNull(context, "Context cannot be null");
        }
        // stopMeasure runs whichever way the check went.
        instance.stopMeasure("Lcom/google/android/gms/ads/AdView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Same shape as the one-argument constructor but with no context check; the boolean from
     * startMeasureIfSDKEnabled is not used.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        DexBridge.startMeasureIfSDKEnabled("com.google.ads|Lcom/google/android/gms/ads/AdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        instance.stopMeasure("Lcom/google/android/gms/ads/AdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * defStyleAttr is passed through with a trailing 0, and the measurement calls that follow
     * bracket no other work.
     */
    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        DexBridge.startMeasureIfSDKEnabled("com.google.ads|Lcom/google/android/gms/ads/AdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        instance.stopMeasure("Lcom/google/android/gms/ads/AdView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Unlike the other overrides, this one neither logs nor times. Both branches set a measured
     * size, which the View contract requires. When the SDK is disabled the view reports 0 by 0 and
     * so takes no layout space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * The enabled path returns right after the timed helper. Without that return,
     * BaseAdView.destroy would run a second time through the fall-through call. The other void
     * overrides below follow the same shape.
     */
    @Override
    public final void destroy() {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->destroy()V");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->destroy()V");
            safedk_AdView_destroy_65f9b60d0300d516a211b73f981ce123();
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->destroy()V");
            return;
        }
        super.destroy();
    }

    /**
     * When disabled, the base getter still runs, but its result is dropped and null is returned. A
     * listener set through setAdListener in that state therefore never reads back.
     */
    @Override
    public final AdListener getAdListener() {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->getAdListener()Lcom/google/android/gms/ads/AdListener;");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->getAdListener()Lcom/google/android/gms/ads/AdListener;");
            AdListener adListener = safedk_AdView_getAdListener_6454877f63bd48c17c9cb2b924030d02();
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->getAdListener()Lcom/google/android/gms/ads/AdListener;");
            return adListener;
        }
        super.getAdListener();
        return null;
    }

    /**
     * When disabled, the base size is discarded and null is returned, whatever size setAdSize
     * stored.
     */
    @Override
    public final AdSize getAdSize() {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->getAdSize()Lcom/google/android/gms/ads/AdSize;");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->getAdSize()Lcom/google/android/gms/ads/AdSize;");
            AdSize adSize = safedk_AdView_getAdSize_0891a3de19c00c7690e2619648a77f44();
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->getAdSize()Lcom/google/android/gms/ads/AdSize;");
            return adSize;
        }
        super.getAdSize();
        return null;
    }

    /**
     * When disabled, the base value is discarded and the result is whatever
     * DexBridge.generateEmptyObject builds for the String type descriptor, cast to String.
     */
    @Override
    public final String getAdUnitId() {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->getAdUnitId()Ljava/lang/String;");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->getAdUnitId()Ljava/lang/String;");
            String adUnitId = safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94();
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->getAdUnitId()Ljava/lang/String;");
            return adUnitId;
        }
        super.getAdUnitId();
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }

    /**
     * Uses the same disabled fallback as getAdUnitId.
     */
    @Override
    public final String getMediationAdapterClassName() {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->getMediationAdapterClassName()Ljava/lang/String;");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->getMediationAdapterClassName()Ljava/lang/String;");
            String className = safedk_AdView_getMediationAdapterClassName_90f5028b6bb5fa7c8e05b9685ca24390();
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->getMediationAdapterClassName()Ljava/lang/String;");
            return className;
        }
        super.getMediationAdapterClassName();
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }

    /**
     * Not an override. Unlike the other getters, it tests the disabled case first and returns null
     * without calling into the base class.
     */
    public final VideoController getVideoController() {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->getVideoController()Lcom/google/android/gms/ads/VideoController;");
        if (!DexBridge.isSDKEnabled("com.google.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->getVideoController()Lcom/google/android/gms/ads/VideoController;");
        VideoController videoController = safedk_AdView_getVideoController_afae2046e3e8c24c151da8c7ef5a5395();
        instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->getVideoController()Lcom/google/android/gms/ads/VideoController;");
        return videoController;
    }

    /**
     * When disabled, it reports false no matter what the base isLoading call returned.
     */
    @Override
    public final boolean isLoading() {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->isLoading()Z");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->isLoading()Z");
            boolean loading = safedk_AdView_isLoading_3572532364c2d199be6086c53dda2b5a();
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->isLoading()Z");
            return loading;
        }
        super.isLoading();
        return false;
    }

    /**
     * Both paths hand the same request to BaseAdView.loadAd, and only the enabled one is wrapped
     * in timing.
     */
    @Override
    @RequiresPermission("android.permission.INTERNET")
    public final void loadAd(AdRequest adRequest) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
            safedk_AdView_loadAd_24836f84fae859f78c9e17d8327adfbe(adRequest);
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
            return;
        }
        super.loadAd(adRequest);
    }

    /**
     * Both paths pause the base view; they differ only in timing.
     */
    @Override
    public final void pause() {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->pause()V");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->pause()V");
            safedk_AdView_pause_840c815929f053eacd9a005cc721e63e();
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->pause()V");
            return;
        }
        super.pause();
    }

    /**
     * Both paths resume the base view; they differ only in timing.
     */
    @Override
    public final void resume() {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->resume()V");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->resume()V");
            safedk_AdView_resume_3236b835a698b01372d3df27c3fde3cf();
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->resume()V");
            return;
        }
        super.resume();
    }

    /**
     * Both paths store the listener through the base setter; see getAdListener for why a later
     * read can still yield null.
     */
    @Override
    public final void setAdListener(AdListener adListener) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
            safedk_AdView_setAdListener_a438c40ab60420c2b347b47adf8edb3c(adListener);
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->setAdListener(Lcom/google/android/gms/ads/AdListener;)V");
            return;
        }
        super.setAdListener(adListener);
    }

    /**
     * Both paths store the size through the base setter, but getAdSize returns null while
     * disabled.
     */
    @Override
    public final void setAdSize(AdSize adSize) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->setAdSize(Lcom/google/android/gms/ads/AdSize;)V");
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->setAdSize(Lcom/google/android/gms/ads/AdSize;)V");
            safedk_AdView_setAdSize_ac6b2c34801dc4f4b0a202ee50cdf98c(adSize);
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->setAdSize(Lcom/google/android/gms/ads/AdSize;)V");
            return;
        }
        super.setAdSize(adSize);
    }

    @Override
    public final void setAdUnitId(String adUnitId) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/AdView;->setAdUnitId(Ljava/lang/String;)V");
        // Both branches forward the caller's value; the enabled path goes through the timed helper.
        if (DexBridge.isSDKEnabled("com.google.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->setAdUnitId(Ljava/lang/String;)V");
            safedk_AdView_setAdUnitId_2726da161410df04918f7897ba47dfb9(adUnitId);
            instance.stopMeasure("Lcom/google/android/gms/ads/AdView;->setAdUnitId(Ljava/lang/String;)V");
            return;
        }
        super.setAdUnitId(adUnitId);
    }


    /**
     * Each safedk_ helper is called only from its public override on the enabled path, inside the
     * timing bracket. This one does not call a base getter: it reads the controller from the base
     * view's zzvw field and returns null when that field is null.
     */
    public VideoController safedk_AdView_getVideoController_afae2046e3e8c24c151da8c7ef5a5395() {
        return this.zzvw != null ? this.zzvw.getVideoController() : null;
    }


    /**
     * Returns the base value unchanged; the null-free fallback in the public getter applies only
     * when disabled.
     */
    public String safedk_AdView_getMediationAdapterClassName_90f5028b6bb5fa7c8e05b9685ca24390() {
        return super.getMediationAdapterClassName();
    }


    // Hands the caller's ad unit id to the base view.
    public void safedk_AdView_setAdUnitId_2726da161410df04918f7897ba47dfb9(String adUnitId) {
        super.setAdUnitId(adUnitId);
    }


    /**
     * Plain pass-through of the size to the base setter.
     */
    public void safedk_AdView_setAdSize_ac6b2c34801dc4f4b0a202ee50cdf98c(AdSize adSize) {
        super.setAdSize(adSize);
    }


    /**
     * Plain pass-through of the listener to the base setter.
     */
    public void safedk_AdView_setAdListener_a438c40ab60420c2b347b47adf8edb3c(AdListener adListener) {
        super.setAdListener(adListener);
    }


    /**
     * Returns the base loading flag unchanged.
     */
    public boolean safedk_AdView_isLoading_3572532364c2d199be6086c53dda2b5a() {
        return super.isLoading();
    }


    /**
     * Plain pass-through to the base resume.
     */
    public void safedk_AdView_resume_3236b835a698b01372d3df27c3fde3cf() {
        super.resume();
    }


    /**
     * Plain pass-through to the base pause.
     */
    public void safedk_AdView_pause_840c815929f053eacd9a005cc721e63e() {
        super.pause();
    }

    /**
     * Carries the same INTERNET permission annotation as the public loadAd it serves.
     */
    @RequiresPermission("android.permission.INTERNET")
    public void safedk_AdView_loadAd_24836f84fae859f78c9e17d8327adfbe(AdRequest adRequest) {
        super.loadAd(adRequest);
    }


    /**
     * Returns the base ad unit id unchanged.
     */
    public String safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94() {
        return super.getAdUnitId();
    }


    /**
     * Returns the base ad size unchanged.
     */
    public AdSize safedk_AdView_getAdSize_0891a3de19c00c7690e2619648a77f44() {
        return super.getAdSize();
    }


    /**
     * Returns the base listener unchanged.
     */
    public AdListener safedk_AdView_getAdListener_6454877f63bd48c17c9cb2b924030d02() {
        return super.getAdListener();
    }


    /**
     * Ends the enabled destroy path; after it, the public destroy returns without a second base
     * call.
     */
    public void safedk_AdView_destroy_65f9b60d0300d516a211b73f981ce123() {
        super.destroy();
    }
}
