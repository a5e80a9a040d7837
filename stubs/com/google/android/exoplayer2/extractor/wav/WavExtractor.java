/*
 * Stand-in for the media library's Wav extractor, which no reachable registry serves.
 */
package com.google.android.exoplayer2.extractor.wav;

import com.google.android.exoplayer2.extractor.Extractor;

public final class WavExtractor implements Extractor {
}
