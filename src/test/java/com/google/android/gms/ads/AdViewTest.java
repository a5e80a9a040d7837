/*
 * Checks an AdView in two states. Normally it keeps the unit id, size and listener it was given,
 * reports loading after loadAd and measures to its exact spec. With DexBridge.DISABLED_PROPERTY
 * set to its package prefix, it measures 0 by 0 and answers null, empty or false. The values set
 * meanwhile appear once the property is cleared. The start call runs before each test and the
 * property is cleared after each, so one test's switch-off never reaches the next.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.safedk.android.SafeDK;
import com.safedk.android.internal.DexBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdListener listener = new AdListener() {
    };

    @Before
    public void start() {
        SafeDK.start(app);
    }

    @After
    public void switchOn() {
        System.clearProperty(DexBridge.DISABLED_PROPERTY);
    }

    @Test
    public void keepsWhatWasSetAndLoaded() {
        AdView view = new AdView(app);
        view.setAdUnitId("unit-1");
        view.setAdSize(AdSize.BANNER);
        view.setAdListener(listener);
        view.loadAd(new AdRequest());
        view.pause();
        view.resume();
        // An exact 200 by 50 spec, measured after pause and resume, is what the 200 width check
        // reads.
        measure(view);

        assertEquals("unit-1", view.getAdUnitId());
        assertSame(AdSize.BANNER, view.getAdSize());
        assertSame(listener, view.getAdListener());
        assertTrue(view.isLoading());
        assertNotNull(view.getVideoController());
        assertEquals(200, view.getMeasuredWidth());
        // destroy is expected to end loading, so isLoading turns false.
        view.destroy();
        assertFalse(view.isLoading());
    }

    @Test
    public void switchedOffMeasuresNothingAndAnswersEmptyWhileSettersReachTheBase() {
        System.setProperty(DexBridge.DISABLED_PROPERTY, "com.google.ads");
        AdView view = new AdView(app, null, 0);
        view.setAdUnitId("unit-2");
        view.setAdSize(AdSize.BANNER);
        view.setAdListener(listener);
        view.loadAd(new AdRequest());
        measure(view);

        assertEquals(0, view.getMeasuredWidth());
        assertEquals(0, view.getMeasuredHeight());
        assertNull(view.getAdListener());
        assertNull(view.getAdSize());
        assertEquals("", view.getAdUnitId());
        assertEquals("", view.getMediationAdapterClassName());
        assertFalse(view.isLoading());
        assertNull(view.getVideoController());

        // Clearing the property mid-test shows that the setters reached the view all along; only
        // the getters answered empty.
        System.clearProperty(DexBridge.DISABLED_PROPERTY);
        assertEquals("unit-2", view.getAdUnitId());
        assertSame(AdSize.BANNER, view.getAdSize());
        assertSame(listener, view.getAdListener());
        assertTrue(view.isLoading());
    }

    private static void measure(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
    }
}
