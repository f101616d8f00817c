/*
 * Coroutine body that stores the group repository's cached active group in a caller-owned
 * ObjectRef, for the caller to read after the body runs.
 */
package app.base;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;

import pl.elnobex.mkonferencja.MKApp;

public final class LoadSettingsContinuation extends i_2 implements Function2<Object, Object, Object> {

    public final ObjectRef holder;

    public LoadSettingsContinuation(ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSettingsContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Passes the same holder on, so every copy writes to the caller's reference.
        return new LoadSettingsContinuation(this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // A failed resume result is rethrown before any lookup.
        ResultKt.throwOnFailure(obj);
        MKApp mkApp = MKApp.instance;
        // Throws NullPointerException if the application instance is not set, leaving
        // holder.element unchanged.
        Intrinsics.checkNotNull(mkApp);
        this.holder.element = mkApp.getGroupRepository().getActiveGroupCached();
        return Unit.INSTANCE;
    }
}
