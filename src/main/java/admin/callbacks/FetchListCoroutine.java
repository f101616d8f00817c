/*
 * Reads the gallery items from the app database and hands them back through an ObjectRef that the
 * caller creates, passes in and reads afterwards. invoke creates a copy bound to the same ref and
 * runs it once with no suspension, so element is set before invoke returns unless the lookup
 * throws.
 */
package admin.callbacks;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import pl.elnobex.mkonferencja.MKApp;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;

public final class FetchListCoroutine extends i_2 implements Function2<Object, Object, Object> {
    /**
     * Output slot; create passes this same ref to each copy, so the write lands where the caller
     * reads.
     */
    public final ObjectRef $state;

    public FetchListCoroutine(ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.$state = objectRef;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        FetchListCoroutine coroutine = (FetchListCoroutine) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new FetchListCoroutine(this.$state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MKApp.Companion.getClass();
        MKApp di = MKApp.di;
        // Throws NullPointerException if the app-wide instance has not been set yet, before any
        // database access.
        Intrinsics.checkNotNull(di);
        ArrayList arrayList = di.getDatabase().getGalleryItems();
        this.$state.element = arrayList;
        return Unit.INSTANCE;
    }
}
