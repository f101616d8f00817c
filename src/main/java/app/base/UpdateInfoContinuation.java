package app.base;

import android.util.Log;

import app.appupdate.AppUpdateManagerImpl;
import app.appupdate.TaskRunnable;
import app.appupdate.UpdateManager;
import app.callbacks.TaggedCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.handlers.UpdateCallback;
import app.jvm.MutableFlag;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;
import app.logging.PlayCoreLogger;
import app.status.ErrorStatus;
import app.tasks.Completer;
import app.tasks.MainExecutors;
import app.tasks.ResultTask;
import app.update.UpdateService;
import com.google.android.gms.tasks.Tasks;

/**
 * Coroutine body that asks the update service about this package. The outcome goes to an
 * UpdateCallback carrying the flag and the owner activity.
 */
public final class UpdateInfoContinuation extends i_2 implements Function2<Object, Object, Object> {

    public final BaseActivity owner;
    public final MutableFlag onResult;

    public UpdateInfoContinuation(BaseActivity baseActivity, MutableFlag flag, Continuation continuation) {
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
        return new UpdateInfoContinuation(owner, onResult, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UpdateManager appUpdateManager = owner.updateManager;
        // With no update manager on the activity, nothing is requested and no callback is ever
        // registered.
        if (appUpdateManager != null) {
            AppUpdateManagerImpl appUpdateManagerImpl = appUpdateManager.impl;
            String packageName = appUpdateManager.context.getPackageName();
            UpdateService service = appUpdateManagerImpl.service;
            ResultTask task = null;
            if (service == null) {
                // Without a service connection the request fails with error code -9
                PlayCoreLogger logger = AppUpdateManagerImpl.logger;
                Object[] args = {-9};
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args));
                }
                task = Tasks.forException(new ErrorStatus(-9));
            } else {
                AppUpdateManagerImpl.logger.log("requestUpdateInfo(%s)", packageName);
                Completer completer = new Completer();
                TaskRunnable request = new TaskRunnable(appUpdateManagerImpl, completer, packageName, completer);
                TaskRunnable wrappedRequest = new TaskRunnable(service, completer, completer, request, 2);
                // Posting to the service handler returns at once. The outcome arrives only through
                // completer.task.
                service.getHandler().post(wrappedRequest);
                task = completer.task;
            }
            // Both branches assign a task. The listener runs on the main thread whether the task
            // fails or succeeds.
            if (task != null) {
                UpdateCallback callback = new UpdateCallback(onResult, 2, owner);
                TaggedCallback listener = new TaggedCallback(19, callback);
                task.addOnCompleteListener(MainExecutors.MAIN_THREAD, listener);
            }
        }

        return Unit.INSTANCE;
    }
}
