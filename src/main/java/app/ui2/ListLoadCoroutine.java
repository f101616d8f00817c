/*
 * Coroutine body that reads the group list from the app-wide MKApp instance and writes it into a
 * shared Ref.ObjectRef, so the caller can read the list from the holder after the body has run.
 */
package app.ui2;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import pl.elnobex.mkonferencja.MKApp;

/**
 * Coroutine body that loads the item list from the app's repository into {@link #holder}.
 */
public final class ListLoadCoroutine extends i_2 implements Function2<Object, Object, Object> {

    public final Ref.ObjectRef holder;

    public ListLoadCoroutine(Ref.ObjectRef holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each invocation works on a fresh copy made by p that shares the same holder, then runs
        // the body at once with Unit as its input.
        ListLoadCoroutine coroutine = (ListLoadCoroutine) p((Continuation) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation continuation, Object value) {
        // The copy reuses this holder, so results from any copy land in the caller's Ref.
        return new ListLoadCoroutine(this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        MKApp.Companion.getClass();
        MKApp mkApp = MKApp.di;
        // MKApp.di must already be set; a null instance fails this check.
        Intrinsics.checkNotNull(mkApp);
        ArrayList items = mkApp.getGroupRepository().getGroups();
        // The holder's previous value is replaced, not merged.
        this.holder.element = items;
        return Unit.INSTANCE;
    }
}
