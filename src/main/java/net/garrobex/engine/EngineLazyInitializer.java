/*
 * The lazy initializer behind HttpEngineBase's two lazy values. Mode 0 supplies the coroutine
 * dispatcher, and any other mode builds the engine's coroutine context. The context build reads
 * the dispatcher lazy, so asking for the context first also creates the dispatcher.
 */
package net.garrobex.engine;

import androidengine.AndroidClientEngine;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import app.util.AppHelpers;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * Mode 0 supplies the engine's dispatcher, any other mode builds its call context.
 */
public final class EngineLazyInitializer implements Function0 {
    public final int mode;
    public final HttpEngineBase engine;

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
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The dispatcher handed out is Dispatchers.IO, which suits blocking network calls.
                return Dispatchers.getIO();
            default:
                // The SupervisorJob means one failed child does not cancel the engine's other
                // work, and the handler returning Unit ignores uncaught exceptions. The final
                // context is this job, the handler, the dispatcher and the name
                // "ktor-android-context", combined in that order.
                CompletableJob requestCanceller = SupervisorKt.SupervisorJob(null);
                CoroutineContext.Key exceptionHandlerKey = CoroutineExceptionHandler.Key;
                return AppHelpers.mergeContext(requestCanceller, CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, exception) -> Unit.INSTANCE)).plus((CoroutineDispatcher) httpEngineBase.dispatcher.getValue()).plus(new CoroutineName("ktor-android-context"));
        }
    }
}
