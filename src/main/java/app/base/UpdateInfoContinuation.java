/*
 * Coroutine body that asks the activity's AppUpdateManager for update info and attaches a
 * completion listener to the returned task, returning without waiting for it. The listener is an
 * UpdateCallback built from the shared BooleanRef and the activity, wrapped by TaggedCallback(19,
 * ...).
 */
package app.base;

import com.google.android.play.core.appupdate.AppUpdateManager;
import app.callbacks.TaggedCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.handlers.UpdateCallback;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class UpdateInfoContinuation extends i_2 implements Function2<Object, Object, Object> {

    public final BaseActivity owner;
    public final Ref.BooleanRef onResult;

    public UpdateInfoContinuation(BaseActivity baseActivity, Ref.BooleanRef flag, Continuation continuation) {
        super(2, continuation);
        this.owner = baseActivity;
        this.onResult = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateInfoContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies share the owner and the same BooleanRef instance.
        return new UpdateInfoContinuation(owner, onResult, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppUpdateManager appUpdateManager = owner.updateManager;
        // With no update manager or no task, nothing is requested and the body just returns.
        if (appUpdateManager != null) {
            Task task = appUpdateManager.getAppUpdateInfo();
            // The listener runs on the main thread whether the task fails or succeeds.
            if (task != null) {
                // UpdateCallback is built from the BooleanRef, 2 and the activity; the task's
                // outcome is handled there, not in this body.
                UpdateCallback callback = new UpdateCallback(onResult, 2, owner);
                TaggedCallback listener = new TaggedCallback(19, callback);
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
            }
        }

        return Unit.INSTANCE;
    }
}
