/*
 * A continuation frame for a suspending call. It stores the value delivered on resume and
 * re-enters ThemeColors.execute with itself as the continuation.
 */
package net.garrobex.engine;

import androidengine.AndroidClientEngine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import requests.RequestData;

import app.theme.ThemeColors;

public final class SuspendingCallState extends ContinuationImpl {
    /**
     * The value or failure delivered by the most recent resume.
     */
    public Object result;
    public AndroidClientEngine sessionState;
    public RequestData engineState;
    /**
     * Label of the frame; invokeSuspend ORs in Integer.MIN_VALUE before re-entering execute.
     */
    public int id;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit marks the frame as being resumed
        this.id |= Integer.MIN_VALUE;
        return ThemeColors.execute(null, null, this);
    }

    public SuspendingCallState(Continuation continuation) {
        super(continuation);
    }
}
