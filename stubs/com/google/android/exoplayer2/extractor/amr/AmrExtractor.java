/*
 * Stand-in for the media library's Amr extractor, which no reachable registry serves.
 */
package com.google.android.exoplayer2.extractor.amr;

import com.google.android.exoplayer2.extractor.Extractor;

public final class AmrExtractor implements Extractor {
}
