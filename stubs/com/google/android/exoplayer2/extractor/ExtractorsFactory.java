/*
 * Stand-in for the media library's factory of extractors, which no reachable registry serves.
 */
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
