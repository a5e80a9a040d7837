/*
 * Checks three extractor factories. Each call to createExtractors must return a fresh one-element
 * array holding a new extractor of the factory's format. Each factory's static INSTANCE must also
 * be set even when its class is first loaded through LoadedSwitchedOff.initialize.
 */
package com.google.android.exoplayer2.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractorsFactory;
import com.safedk.android.internal.LoadedSwitchedOff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtractorsFactoriesTest {
    @Test
    public void eachFactoryCreatesANewExtractorOfItsFormatOnEveryCall() {
        assertCreatesNew(AmrExtractorsFactory.INSTANCE, AmrExtractor.class);
        assertCreatesNew(OggExtractorsFactory.INSTANCE, OggExtractor.class);
        assertCreatesNew(WavExtractorsFactory.INSTANCE, WavExtractor.class);
    }

    @Test
    public void eachFactoryHasItsInstanceAfterFirstLoadedSwitchedOff() throws Exception {
        for (Class<?> type : new Class<?>[] {AmrExtractorsFactory.class, OggExtractorsFactory.class,
                WavExtractorsFactory.class}) {
            // The class comes back from initialize rather than from the test's own references, and
            // INSTANCE is read reflectively with a null receiver because it is static.
            Class<?> factory = LoadedSwitchedOff.initialize("com.google.android.exoplayer", type);
            assertNotNull(factory.getField("INSTANCE").get(null));
        }
    }

    private static void assertCreatesNew(ExtractorsFactory factory, Class<?> format) {
        Extractor[] first = factory.createExtractors();
        Extractor[] second = factory.createExtractors();
        assertEquals(1, first.length);
        assertEquals(1, second.length);
        assertEquals(format, first[0].getClass());
        assertEquals(format, second[0].getClass());
        // assertNotSame checks identity, so an array or extractor that is cached and reused
        // between calls fails here even if it compares equal.
        assertNotSame(first, second);
        assertNotSame(first[0], second[0]);
    }
}
