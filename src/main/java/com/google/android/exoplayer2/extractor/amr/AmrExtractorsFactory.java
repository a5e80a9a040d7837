package com.google.android.exoplayer2.extractor.amr;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class AmrExtractorsFactory implements ExtractorsFactory {

  // Stays null unless the ExoPlayer SDK is enabled at class initialization.
  public static AmrExtractorsFactory INSTANCE = null;

  static {
    Logger.d("ExoPlayer|SafeDK: Execution> Lcom/google/android/exoplayer2/extractor/amr/-$$Lambda$AmrExtractor$lVuGuaAcylUV-_XE4-hSR1hBylI;-><clinit>()V");
    // INSTANCE is assigned only inside this check, so when the SDK is disabled it stays null and
    // every caller must handle that.
    if (DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.google.android.exoplayer",
          "Lcom/google/android/exoplayer2/extractor/amr/-$$Lambda$AmrExtractor$lVuGuaAcylUV-_XE4-hSR1hBylI;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/google/android/exoplayer2/extractor/amr/-$$Lambda$AmrExtractor$lVuGuaAcylUV-_XE4-hSR1hBylI;-><clinit>()V");
    }
  }

  private AmrExtractorsFactory() {}

  static void initInstance() {
    INSTANCE = new AmrExtractorsFactory();
  }

  @Override
  public Extractor[] createExtractors() {

    // Each call builds a new one-element array holding a new AmrExtractor, so no extractor is
    // shared between calls.
    Extractor[] extractors = new Extractor[1];
    extractors[0] = new AmrExtractor();
    return extractors;
  }
}
