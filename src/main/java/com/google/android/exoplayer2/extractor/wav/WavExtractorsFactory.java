/*
 * Supplies one shared factory that, on each call, returns a new one-element array holding a fresh
 * WAV extractor. The static initializer builds the shared instance through initInstance. It wraps
 * that step in StartTimeStats timing only when DexBridge reports the ExoPlayer SDK enabled.
 */
package com.google.android.exoplayer2.extractor.wav;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class WavExtractorsFactory implements ExtractorsFactory {

  // Set at class initialization, whether or not the ExoPlayer SDK is enabled.
  public static WavExtractorsFactory INSTANCE = null;

  static {
    // The log line runs before the enabled check, so it is written on every class load.
    Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/extractor/wav/-$$Lambda$WavExtractor$5r6M_S0QCNNj_Xavzq9WwuFHep0;-><clinit>()V");
    // INSTANCE is assigned in both branches; only the enabled one is timed.
    if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.google.android.exoplayer",
          "Lcom/google/android/exoplayer2/extractor/wav/-$$Lambda$WavExtractor$5r6M_S0QCNNj_Xavzq9WwuFHep0;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/google/android/exoplayer2/extractor/wav/-$$Lambda$WavExtractor$5r6M_S0QCNNj_Xavzq9WwuFHep0;-><clinit>()V");
    } else
      initInstance();
  }

  /**
   * Private, so instances come only from initInstance.
   */
  private WavExtractorsFactory() {}

  static void initInstance() {
    INSTANCE = new WavExtractorsFactory();
  }

  @Override
  public Extractor[] createExtractors() {

    // Each call allocates a new array and extractor, so no two calls return the same array or
    // extractor instance.
    Extractor[] extractors = new Extractor[1];
    extractors[0] = new WavExtractor();
    return extractors;
  }
}
