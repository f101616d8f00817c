package net.garrobex.engine;

import androidengine.AndroidClientEngine;

import attributes.ExceptionHandlerElement;

import app.util.AppHelpers;

import coroutines.ContextKeys;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineName;
import coroutines.Dispatchers;
import coroutines.RequestCanceller;

import kotlin.jvm.functions.Function0;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

/**
 * Mode 0 supplies the engine's dispatcher, any other mode builds its call context.
 */
public final class EngineLazyInitializer implements Function0 {
    public final int mode;
    public final HttpEngineBase engine;

    /**
     * Mode 0 must back the dispatcher lazy and mode 1 the context lazy, because mode 1 reads the
     * dispatcher.
     */
    public EngineLazyInitializer(HttpEngineBase httpEngineBase, int i) {
        this.mode = i;
        this.engine = httpEngineBase;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        HttpEngineBase httpEngineBase = this.engine;
        switch (mode) {
            case 0:
                ((AndroidClientEngine) httpEngineBase).config.getClass();
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                return IoDispatcher.INSTANCE;
            default:
                // The context is built from a canceller with no parent, an exception handler, the
                // engine's dispatcher and a coroutine name.
                RequestCanceller requestCanceller = new RequestCanceller(null);
                ContextKeys exceptionHandlerKey = ContextKeys.EXCEPTION_HANDLER;
                // Reading the dispatcher here forces the mode 0 initializer to run first.
                return AppHelpers.mergeContext(requestCanceller, new ExceptionHandlerElement(exceptionHandlerKey, 0)).plus((CoroutineDispatcher) httpEngineBase.dispatcher.getValue()).plus(new CoroutineName("ktor-android-context"));
        }
    }
}
