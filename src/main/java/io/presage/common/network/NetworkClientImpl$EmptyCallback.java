/*
 * Provides one shared callback that takes no arguments, does nothing and returns Unit. It is used
 * as a completion handler. The static initializer logs a trace line and builds the shared instance
 * only when the bridge reports the "io.presage" SDK as enabled. Otherwise INSTANCE stays null.
 */
package io.presage.common.network;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NetworkClientImpl$EmptyCallback extends Lambda implements
        Function0 {
    /**
     * Stays null unless initInstance has run, so readers get null while the SDK is disabled.
     */
    public static NetworkClientImpl$EmptyCallback INSTANCE = null;

    // The instance is only created while the SDK is enabled.
    static {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/common/network/Aveyronnais$CamembertdeNormandie;-><clinit>()V");
        if (DexBridge.isSDKEnabled("io.presage")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("io.presage",
                    "Lio/presage/common/network/Aveyronnais$CamembertdeNormandie;-><clinit>()V");
            // startMeasure and stopMeasure use the same key around this call, so only the
            // construction is timed.
            initInstance();
            instance.stopMeasure("Lio/presage/common/network/Aveyronnais$CamembertdeNormandie;-><clinit>()V");
        }
    }

    NetworkClientImpl$EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static void initInstance() {
        INSTANCE = new NetworkClientImpl$EmptyCallback();
    }
}
