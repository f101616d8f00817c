/*
 * A coroutine context element whose payload is a whole CoroutineContext, filed under one shared
 * key so it can be fetched with get(KEY). Lookup, key removal and merging are handed to
 * AppHelpers. fold treats this object as a single element.
 */
package net.garrobex.engine;

import kotlin.coroutines.CoroutineContext;

import app.util.AppHelpers;

import kotlin.jvm.functions.Function2;

import keys.CallContextKey;

import kotlin.jvm.internal.Intrinsics;

public final class CallContextElement implements CoroutineContext.Element {
    /**
     * Every instance reports this same key, so all of them are found through one lookup.
     */
    public static final CallContextKey KEY = new CallContextKey();

    /**
     * The wrapped context, never null because the constructor checks it.
     */
    public final CoroutineContext callContext;

    public CallContextElement(CoroutineContext callContext) {
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        this.callContext = callContext;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // A lone element folds in one step: the accumulator and this element go straight to the
        // operation, and its result is returned as-is.
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return AppHelpers.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return AppHelpers.removeKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppHelpers.mergeContext(this, context);
    }
}
