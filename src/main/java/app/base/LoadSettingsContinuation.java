package app.base;

import app.continuations.Continuation;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.jvm.Intrinsics;
import app.jvm.ObjectRef;
import app.kotlin.ResultKt;
import app.kotlin.Unit;
import app.lambdas.SuspendLambda;

import pl.elnobex.mkonferencja.MKApp;

/**
 * Coroutine body that puts the group repository's cached active group into the shared holder. The
 * launching code reads that holder after the body has run.
 */
public final class LoadSettingsContinuation extends SuspendLambda implements Function2 {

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
        return new LoadSettingsContinuation(this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // A failed resumption value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        MKApp mkApp = MKApp.instance;
        // MKApp.instance must already be set; a null instance fails here rather than at the
        // repository call.
        Intrinsics.checkNotNull(mkApp);
        this.holder.element = mkApp.getGroupRepository().getActiveGroupCached();
        return Unit.INSTANCE;
    }
}
