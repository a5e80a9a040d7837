/*
 * Stand-in for the com.safedk.android runtime's switch board (a small working replacement written
 * for this project). An SDK is enabled unless the system property safedk.disabled lists its name
 * (names separated by commas).
 */
package com.safedk.android.internal;

import com.safedk.android.analytics.StartTimeStats;

import java.util.Arrays;

public final class DexBridge {
    public static final String DISABLED_PROPERTY = "safedk.disabled";

    private DexBridge() {
    }

    public static boolean isSDKEnabled(String sdk) {
        return !Arrays.asList(System.getProperty(DISABLED_PROPERTY, "").split("\\s*,\\s*")).contains(sdk);
    }

    /** Takes "sdk|signature": starts the measure of that SDK when it is enabled, and says whether it is. */
    public static boolean startMeasureIfSDKEnabled(String sdkAndSignature) {
        int bar = sdkAndSignature.indexOf('|');
        String sdk = sdkAndSignature.substring(0, bar);
        if (!isSDKEnabled(sdk)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdk, sdkAndSignature.substring(bar + 1));
        return true;
    }

    /** An empty instance of the class that a JVM type descriptor names: "Ljava/lang/String;" gives "". */
    public static Object generateEmptyObject(String typeDescriptor) {
        String className = typeDescriptor.substring(1, typeDescriptor.length() - 1).replace('/', '.');
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
