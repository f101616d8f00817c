/*
 * A completion handler whose kind decides what happens when a job finishes. Kind 0 closes an
 * engine, kind 1 cancels a CompletableJob only when there is a failure cause, and any other kind
 * cancels an OkHttp call.
 */
package net.garrobex.engine;

import kotlinx.coroutines.CompletableJob;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import okhttp3.Call;

public final class JobCompletionHandler implements Function1 {
    public final int kind;
    public final Object target;

    public JobCompletionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        Throwable cause = (Throwable) obj;
        switch (kind) {
            // Kind 0 closes the engine whatever the cause. Repeated calls are harmless, because
            // the compare-and-set in close lets only the first one act.
            case 0:
                ((HttpEngineBase) target).close();
                return Unit.INSTANCE;
            case 1:
                if (cause != null) {
                    ((CompletableJob) target).cancel(new CancellationException(cause.getMessage()));
                }
                return Unit.INSTANCE;
            default:
                Call call = (Call) target;
                try {
                    call.cancel();
                } catch (Throwable ignored) {
                    // failures while cancelling the request are ignored
                }
                return Unit.INSTANCE;
        }
    }
}
