/*
 * Wraps a Logger as a one-argument Kotlin function reference bound to that logger. An error
 * handler's Throwable is passed on to the logger's e method. getName, getSignature and getOwner
 * describe that target for Kotlin reflection.
 */
package io.presage.common.network;

import io.presage.common.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class NetworkClientImpl$LogErrorReference extends FunctionReference implements Function1 {
    NetworkClientImpl$LogErrorReference(Logger logger) {
        super(1, logger);
    }

    /**
     * Casts the argument to Throwable, so any other type fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Logger) getBoundReceiver()).e((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Logger.class);
    }
}
