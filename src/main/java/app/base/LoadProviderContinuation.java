package app.base;

import app.continuations.Continuation;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.jvm.Intrinsics;
import app.jvm.ObjectRef;
import app.kotlin.ResultKt;
import app.kotlin.Unit;
import app.lambdas.SuspendLambda;
import app.sync.GroupRepository;

import pl.elnobex.mkonferencja.MKApp;

/**
 * Coroutine body that looks up the conference whose slug is the current route parameter. It stores
 * whatever findConferenceBySlug returns in the shared holder.
 */
public final class LoadProviderContinuation extends SuspendLambda implements Function2 {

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
        // The route value is cast to String. A value of another type throws ClassCastException
        // here; null passes the cast and reaches the lookup.
        this.holder.element = groupRepository.findConferenceBySlug((String) mkApp2.getRouteParams().value);
        return Unit.INSTANCE;
    }
}
