/*
 * Runs on a coroutine to refresh one file item in the wall fragment's adapter. invoke copies the
 * task through p and runs the body once with Unit. When the fragment has no adapter, nothing
 * happens.
 */
package app.screens;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import l9.i_2;
import pl.elnobex.mkonferencja.model.FileInfo;
import kotlin.jvm.functions.Function2;
import app.adapters.MultiTypeAdapter;

public final class NotifyCallbackContinuation extends i_2 implements Function2<Object, Object, Object> {
    public final WallFragment host;
    /**
     * The item handed to the adapter's updateItem.
     */
    public final FileInfo target;


    public NotifyCallbackContinuation(WallFragment wallFragment, FileInfo fileInfo, Continuation continuation) {
        super(2, continuation);
        this.host = wallFragment;
        this.target = fileInfo;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        NotifyCallbackContinuation notifyCallbackContinuation = (NotifyCallbackContinuation) p((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        notifyCallbackContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation continuation, java.lang.Object obj) {
        return new NotifyCallbackContinuation(this.host, this.target, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        // Rethrows a failed resume result before touching the adapter.
        ResultKt.throwOnFailure(obj);
        MultiTypeAdapter wallItemsAdapter = this.host.wallAdapter;
        // An unset adapter is skipped instead of throwing.
        if (wallItemsAdapter != null) {
            wallItemsAdapter.updateItem(this.target);
        }
        return Unit.INSTANCE;
    }
}
