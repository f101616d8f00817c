/*
 * Coroutine body that finds the conference whose slug matches the active config and writes it into
 * a caller-owned ObjectRef, which the caller reads once the body has run. Both the group
 * repository and the slug come from the application singleton.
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
import app.sync.GroupRepository;

import pl.elnobex.mkonferencja.MKApp;

public final class LoadProviderContinuation extends i_2 implements Function2<Object, Object, Object> {

    public final ObjectRef holder;

    public LoadProviderContinuation(ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadProviderContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The copy shares the same holder, so what it writes reaches the original caller.
        return new LoadProviderContinuation(this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);
        MKApp mkApp = MKApp.instance;
        Intrinsics.checkNotNull(mkApp);
        GroupRepository groupRepository = mkApp.getGroupRepository();
        MKApp mkApp2 = MKApp.instance;
        Intrinsics.checkNotNull(mkApp2);
        // The slug is cast to String, so a non-String slug throws ClassCastException; a null
        // MKApp.instance fails earlier, in checkNotNull.
        this.holder.element = groupRepository.findConferenceBySlug((String) mkApp2.getActiveConfig().slug);
        return Unit.INSTANCE;
    }
}
