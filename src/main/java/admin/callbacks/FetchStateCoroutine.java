/*
 * Fetches the upload state from the app's AgendaDatabase and stores it in a caller-owned
 * ObjectRef. invoke builds a copy around the same ref and runs its body at once with no
 * suspension, so the caller can read element as soon as invoke returns.
 */
package admin.callbacks;

import kotlin.coroutines.Continuation;
import app.sync.AgendaDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import pl.elnobex.mkonferencja.MKApp;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;

public final class FetchStateCoroutine extends i_2 implements Function2<Object, Object, Object> {
    /**
     * Result holder supplied by the caller and shared with every copy made by create.
     */
    public final ObjectRef $state;

    public FetchStateCoroutine(ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.$state = objectRef;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        FetchStateCoroutine coroutine = (FetchStateCoroutine) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new FetchStateCoroutine(this.$state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MKApp.Companion.getClass();
        MKApp di = MKApp.di;
        // Fails with NullPointerException while MKApp.di is still null.
        Intrinsics.checkNotNull(di);
        AgendaDatabase g = di.getDatabase();
        // Replaces whatever element held before, storing the value exactly as returned without
        // checks.
        this.$state.element = g.getUploadState();
        return Unit.INSTANCE;
    }
}
