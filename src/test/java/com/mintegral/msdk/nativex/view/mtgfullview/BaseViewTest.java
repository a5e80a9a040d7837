/*
 * Checks a BaseView three ways. Built normally, it inflates its parts, each of the expected class
 * and findable by its id, with a close icon, INSTALL text and a style that reads back. Built with
 * DexBridge.DISABLED_PROPERTY set to its package prefix, it has no children, measures 0 by 0,
 * keeps style 0, and hands out views with no parent on the app context. ViewStyle.values stays
 * FIRST, SECOND even when the class is first loaded through LoadedSwitchedOff.initialize. The
 * property is cleared after each test.
 */
package com.mintegral.msdk.nativex.view.mtgfullview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.safedk.android.SafeDK;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.LoadedSwitchedOff;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        SafeDK.start(app);
    }

    @After
    public void switchOn() {
        System.clearProperty(DexBridge.DISABLED_PROPERTY);
    }

    @Test
    public void handsOutTheInflatedPartsAndCarriesItsStyle() {
        BaseView view = new BaseView(app);

        // assertPart demands the exact class, not a subclass, and the same instance that
        // findViewById returns for the named id.
        assertPart(view, view.getMintegralFullPlayContainer(), RelativeLayout.class, "mintegral_full_rl_playcontainer");
        assertPart(view, view.getMintegralFullPlayerParent(), RelativeLayout.class, "mintegral_full_player_parent");
        assertPart(view, view.getMintegralFullClose(), RelativeLayout.class, "mintegral_full_rl_close");
        assertPart(view, view.getMintegralFullIvClose(), ImageView.class, "mintegral_full_iv_close");
        assertPart(view, view.getMintegralFullTvInstall(), TextView.class, "mintegral_full_tv_install");
        assertPart(view, view.getMintegralFullPb(), ProgressBar.class, "mintegral_full_pb_loading");
        assertPart(view, view.getmAnimationContent(), FrameLayout.class, "mintegral_full_animation_content");
        assertPart(view, view.getmAnimationPlayer(), LinearLayout.class, "mintegral_full_animation_player");
        assertNotNull(view.getMintegralFullIvClose().getDrawable());
        assertEquals("INSTALL", view.getMintegralFullTvInstall().getText().toString());

        view.setStytle(BaseView.ViewStyle.SECOND);
        assertEquals(BaseView.ViewStyle.SECOND, view.getStytle());
        // ViewStyle holds int constants rather than an enum, so values is an int array in the
        // order FIRST, SECOND.
        assertArrayEquals(new int[]{BaseView.ViewStyle.FIRST, BaseView.ViewStyle.SECOND}, BaseView.ViewStyle.values());
    }

    @Test
    public void switchedOffStaysEmptyAndHandsOutDetachedViews() {
        System.setProperty(DexBridge.DISABLED_PROPERTY, "com.mintegral.msdk");
        BaseView view = new BaseView(app);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // setStytle runs while switched off, yet getStytle is expected to stay 0, so the set must
        // not stick.
        view.setStytle(BaseView.ViewStyle.FIRST);

        assertEquals(0, view.getChildCount());
        assertEquals(0, view.getMeasuredWidth());
        assertEquals(0, view.getMeasuredHeight());
        assertEquals(0, view.getStytle());
        assertDetached(view.getMintegralFullPlayContainer());
        assertDetached(view.getMintegralFullPlayerParent());
        assertDetached(view.getMintegralFullClose());
        assertDetached(view.getMintegralFullIvClose());
        assertDetached(view.getMintegralFullTvInstall());
        assertDetached(view.getMintegralFullPb());
        assertDetached(view.getmAnimationContent());
        assertDetached(view.getmAnimationPlayer());
    }

    @Test
    public void styleValuesStayAfterTheHolderIsFirstLoadedSwitchedOff() throws Exception {
        // values is invoked reflectively on the class that initialize returns, with a null
        // receiver because it is static.
        Class<?> holder = LoadedSwitchedOff.initialize("com.mintegral.msdk", BaseView.ViewStyle.class);

        assertArrayEquals(new int[]{BaseView.ViewStyle.FIRST, BaseView.ViewStyle.SECOND},
                (int[]) holder.getMethod("values").invoke(null));
    }

    private void assertPart(BaseView view, View part, Class<?> type, String name) {
        assertSame(type, part.getClass());
        assertSame(part, view.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName())));
    }

    /**
     * A detached part has no parent and is built on the app context, so the getters return real
     * views rather than null while switched off.
     */
    private void assertDetached(View part) {
        assertNull(part.getParent());
        assertSame(app, part.getContext());
    }
}
