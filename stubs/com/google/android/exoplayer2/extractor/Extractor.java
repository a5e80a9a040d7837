/*
 * Stand-in for the media library's extractor type, which no reachable registry serves: only what
 * this project calls, and no member of an extractor is called.
 */
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
