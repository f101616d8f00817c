/*
 * A completion callback bound to an HttpClient; its behaviour depends on which constructor built
 * it. Both modes act only when a Throwable is passed, and a null cause, meaning normal completion,
 * does nothing. Mode 0 raises the CLOSED event on the client's monitor, and mode 1 cancels the Job
 * in the client's coroutine context.
 */
package net.garrobex.engine;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.JobKt;

import events.ClientEvents;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import io.ktor.client.plugins.api.ClientPlugin;

public final class CloseHandler implements Function1 {
    /**
     * Fixed by the constructor: 1 for the one-argument form and 0 for the form that also takes a
     * plugin.
     */
    public final int mode;
    public final HttpClient engine;

    public CloseHandler(HttpClient engine) {
        this.mode = 1;
        this.engine = engine;
    }

    /**
     * The plugin argument only selects mode 0; it is not stored.
     */
    public CloseHandler(HttpClient engineState, ClientPlugin engine) {
        this.mode = 0;
        this.engine = engineState;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        HttpClient engine = this.engine;
        Throwable cause = (Throwable) obj;
        switch (mode) {
            case 0:
                if (cause != null) {
                    ClientEvents closedEvent = ClientEvents.CLOSED;
                    engine.getMonitor().raise(closedEvent, engine);
                }
                return Unit.INSTANCE;
            default:
                if (cause != null) {
                    JobKt.getJob(engine.getCoroutineContext()).cancel(null);
                }
                return Unit.INSTANCE;
        }
    }
}
