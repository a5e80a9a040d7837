/*
 * Builds a full-screen relative layout by inflating a named layout into itself, caching its child
 * views in fields, and exposing them through paired getters. Each public getter logs the call and
 * checks whether the SDK package is enabled. If it is, the getter times a call to its matching
 * Internal getter between startMeasure and stopMeasure; if not, it returns a new detached view of
 * the same type, or 0 for the style. The Internal getters skip both the check and the timing and
 * return whatever the constructor stored. onMeasure also collapses the view to zero size while the
 * SDK is disabled, and ViewStyle holds the two style constants.
 */
package com.mintegral.msdk.nativex.view.mtgfullview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mintegral.msdk.base.utils.s;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class BaseView extends RelativeLayout {
    /**
     * Set to the value inflate returns. Because this view is passed as the root and the children
     * are attached, that value is this BaseView itself.
     */
    protected RelativeLayout rootLayout;
    /**
     * These child views are found by id in the constructor. Each stays null if the SDK was
     * disabled at construction or if the layout lacks that id.
     */
    protected RelativeLayout playContainer;
    protected RelativeLayout playerParent;
    protected RelativeLayout closeLayout;
    protected ImageView ivClose;
    protected TextView tvInstall;
    protected ProgressBar loadingProgress;
    protected FrameLayout animationContent;
    protected LinearLayout animationPlayer;
    /**
     * Holds 0 until it is set. ViewStyle defines 1 and 2 as the style codes, but neither setter
     * checks that the value is in that range.
     */
    public int style;

    /**
     * Returns the field directly, with no enabled check and no timing. The result is null when
     * construction skipped inflation.
     */
    public FrameLayout getmAnimationContentInternal() {
        return animationContent;
    }

    public LinearLayout getmAnimationPlayerInternal() {
        return animationPlayer;
    }

    // Inflates the layout only when the SDK is enabled; otherwise the view stays empty.
    private BaseView(Context context, StartTimeStats stats) {
        // The super call must come first, so the view exists before the enabled check, even on the
        // early-return path.
        super(context);
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;-><init>(Landroid/content/Context;)V");
        // A measurement started here is stopped by the public constructor after this one returns,
        // so the two calls must stay paired under the same signature key.
        if (!DexBridge.startMeasureIfSDKEnabled("com.mintegral.msdk|Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;-><init>(Landroid/content/Context;)V")) {
            // Returning here leaves every view field null, so every Internal getter returns null
            // for this instance.
            return;
        }
        RelativeLayout view;
        // The layout id is the result of s.a called with the context, a layout name and the type
        // "layout". Each child id below is taken the same way, using the type "id".
        int layoutid = s.a(this.getContext(), "mintegral_nativex_fullbasescreen", "layout");
        // When inflate is given this view as the root, it attaches the inflated children to this
        // view and returns the root. So the cast is applied to this BaseView itself.
        view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(layoutid, this);
        rootLayout = view;
        if (view != null) {
            playContainer = (RelativeLayout) view.findViewById(s.a(getContext(), "mintegral_full_rl_playcontainer", "id"));
            playerParent = (RelativeLayout) view.findViewById(s.a(getContext(), "mintegral_full_player_parent", "id"));
            closeLayout = (RelativeLayout) view.findViewById(s.a(getContext(), "mintegral_full_rl_close", "id"));
            ivClose = (ImageView) view.findViewById(s.a(getContext(), "mintegral_full_iv_close", "id"));
            tvInstall = (TextView) view.findViewById(s.a(getContext(), "mintegral_full_tv_install", "id"));
            loadingProgress = (ProgressBar) view.findViewById(s.a(getContext(), "mintegral_full_pb_loading", "id"));
            animationContent = (FrameLayout) view.findViewById(s.a(getContext(), "mintegral_full_animation_content", "id"));
            animationPlayer = (LinearLayout) view.findViewById(s.a(getContext(), "mintegral_full_animation_player", "id"));
            // Because view is this BaseView, this line sets its own layout params to fill the
            // parent in both directions.
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Like the other Internal getters, this has no timing or enabled check. The public wrapper
     * below adds both.
     */
    public RelativeLayout getMintegralFullPlayContainerInternal() {
        return playContainer;
    }

    public RelativeLayout getMintegralFullPlayerParentInternal() {
        return playerParent;
    }

    public RelativeLayout getMintegralFullCloseInternal() {
        return closeLayout;
    }

    public ImageView getMintegralFullIvCloseInternal() {
        return ivClose;
    }

    public TextView getMintegralFullTvInstallInternal() {
        return tvInstall;
    }

    public ProgressBar getMintegralFullPbInternal() {
        return loadingProgress;
    }

    /**
     * Reads the field without the enabled check, so it returns the stored value even while the SDK
     * is disabled.
     */
    public int getStytleInternal() {
        return style;
    }

    /**
     * Writes the field unconditionally, unlike setStytle, which drops the value while the SDK is
     * disabled.
     */
    public void setStytleInternal(int style) {
        this.style = style;

    }

    /**
     * Runs the private constructor, which may start timing and inflate the layout, then logs and
     * stops the measurement.
     */
    public BaseView(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;-><init>(Landroid/content/Context;)V");
        // This runs even when the private constructor returned early without inflating.
        StartTimeStats.getInstance().stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * This is the timed wrapper over getMintegralFullCloseInternal.
     */
    public RelativeLayout getMintegralFullClose() {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullClose()Landroid/widget/RelativeLayout;");
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            // While the SDK is disabled, this returns a new empty layout built on the application
            // context instead of the cached child. Callers get a non-null view, but it is not part
            // of this hierarchy.
            return new RelativeLayout(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // startMeasure and stopMeasure share one signature key, so they pair up. They bracket only
        // the field read.
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullClose()Landroid/widget/RelativeLayout;");
        // This can still be null if the SDK was disabled at construction and is enabled now,
        // because the field was never filled.
        RelativeLayout layout = getMintegralFullCloseInternal();
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullClose()Landroid/widget/RelativeLayout;");
        return layout;
    }

    /**
     * Same pattern as getMintegralFullClose. A disabled SDK yields a fresh ImageView, and an
     * enabled one yields the cached field, which may be null.
     */
    public ImageView getMintegralFullIvClose() {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullIvClose()Landroid/widget/ImageView;");
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            return new ImageView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullIvClose()Landroid/widget/ImageView;");
        ImageView view = getMintegralFullIvCloseInternal();
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullIvClose()Landroid/widget/ImageView;");
        return view;
    }

    /**
     * Same pattern. The disabled fallback is a new ProgressBar that is not the one shown in this
     * layout.
     */
    public ProgressBar getMintegralFullPb() {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullPb()Landroid/widget/ProgressBar;");
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            return new ProgressBar(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullPb()Landroid/widget/ProgressBar;");
        ProgressBar bar = getMintegralFullPbInternal();
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullPb()Landroid/widget/ProgressBar;");
        return bar;
    }

    /**
     * Same pattern, wrapping getMintegralFullPlayContainerInternal with a fresh RelativeLayout as
     * the disabled fallback.
     */
    public RelativeLayout getMintegralFullPlayContainer() {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullPlayContainer()Landroid/widget/RelativeLayout;");
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            return new RelativeLayout(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullPlayContainer()Landroid/widget/RelativeLayout;");
        RelativeLayout layout = getMintegralFullPlayContainerInternal();
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullPlayContainer()Landroid/widget/RelativeLayout;");
        return layout;
    }

    /**
     * Same pattern, wrapping getMintegralFullPlayerParentInternal.
     */
    public RelativeLayout getMintegralFullPlayerParent() {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullPlayerParent()Landroid/widget/RelativeLayout;");
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            return new RelativeLayout(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullPlayerParent()Landroid/widget/RelativeLayout;");
        RelativeLayout layout = getMintegralFullPlayerParentInternal();
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullPlayerParent()Landroid/widget/RelativeLayout;");
        return layout;
    }

    /**
     * Same pattern. Text set on the disabled fallback TextView does not reach the install text in
     * this layout.
     */
    public TextView getMintegralFullTvInstall() {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullTvInstall()Landroid/widget/TextView;");
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            return new TextView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullTvInstall()Landroid/widget/TextView;");
        TextView view = getMintegralFullTvInstallInternal();
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getMintegralFullTvInstall()Landroid/widget/TextView;");
        return view;
    }

    public int getStytle() {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getStytle$21377bb9()I");
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            // This 0 equals the field's default, so a caller cannot tell a disabled SDK from a
            // style that was never set.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getStytle$21377bb9()I");
        // Timing brackets only the field read.
        int result = getStytleInternal();
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getStytle$21377bb9()I");
        return result;
    }

    public void setStytle(int style) {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->setStytle$64568c2d(I)V");
        // While the SDK is disabled, the new value is dropped and style keeps its previous value.
        // For example, after setStytle(2), getStytleInternal still returns the old value.
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->setStytle$64568c2d(I)V");
        // Delegates to setStytleInternal inside the timed section, so the field write happens only
        // when the SDK is enabled.
        setStytleInternal(style);
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->setStytle$64568c2d(I)V");
    }

    /**
     * Same pattern, with a new FrameLayout as the disabled fallback instead of the cached
     * animation content.
     */
    public FrameLayout getmAnimationContent() {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getmAnimationContent()Landroid/widget/FrameLayout;");
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            return new FrameLayout(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getmAnimationContent()Landroid/widget/FrameLayout;");
        FrameLayout layout = getmAnimationContentInternal();
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getmAnimationContent()Landroid/widget/FrameLayout;");
        return layout;
    }

    /**
     * Same pattern, with a new LinearLayout as the disabled fallback.
     */
    public LinearLayout getmAnimationPlayer() {
        Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getmAnimationPlayer()Landroid/widget/LinearLayout;");
        if (!DexBridge.isSDKEnabled("com.mintegral.msdk")) {
            return new LinearLayout(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mintegral.msdk",
                "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getmAnimationPlayer()Landroid/widget/LinearLayout;");
        LinearLayout layout = getmAnimationPlayerInternal();
        instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView;->getmAnimationPlayer()Landroid/widget/LinearLayout;");
        return layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This check runs on every measure pass. While the SDK is disabled, the view reports a 0x0
        // size and takes no space. While it is enabled, normal RelativeLayout measuring applies,
        // so a later pass picks up a change in either direction.
        if (DexBridge.isSDKEnabled("com.mintegral.msdk"))
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else
            setMeasuredDimension(0, 0);
    }

    /**
     * Holds the style codes that the style field is meant to use: FIRST is 1 and SECOND is 2.
     */
    public static final class ViewStyle {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        /**
         * Stays null until the static block calls initValues, which it does in both branches, so
         * values() does not see null after class initialization.
         */
        private static int[] valuesArray = null;

        static {
            // Logging happens on class load whether or not the SDK is enabled.
            Logger.d("Mintegral|SafeDK: Execution> Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView$a;-><clinit>()V");
            if (DexBridge.isSDKEnabled("com.mintegral.msdk")) {
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.mintegral.msdk",
                        "Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView$a;-><clinit>()V");
                // valuesArray is filled in both branches; only the enabled one is timed.
                initValues();
                // Stops the measurement started just above, under the same key.
                instance.stopMeasure("Lcom/mintegral/msdk/nativex/view/mtgfullview/BaseView$a;-><clinit>()V");
            } else
                initValues();
        }

        public static int[] values() {
            // Returns a copy so that callers cannot change the shared array. For example, values()
            // returns {1, 2}, and writing into that result leaves later calls unaffected.
            return valuesArray.clone();
        }

        static void initValues() {
            // Builds a new array on each call, replacing the previous one. Copies returned earlier
            // by values() keep their old contents.
            valuesArray = new int[]{FIRST, SECOND};
        }

        /**
         * Protected constructor. The class carries only static members and has no instance state.
         */
        protected ViewStyle() {
        }
    }

}
