/*
 * Stand-in for the media library's Ogg extractor, which no reachable registry serves.
 */
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.extractor.Extractor;

public final class OggExtractor implements Extractor {
}
