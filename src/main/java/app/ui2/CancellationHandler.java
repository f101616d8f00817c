/*
 * Cancellation hook that stops an in-flight OkHttp call once the coroutine waiting on it is
 * cancelled. The caller can store the Call in the shared holder after building the handler,
 * because b reads holder.element only when it runs. Every kind, 0 to 4 and default, runs the same
 * check. The kind only selects which screen's companion or constant is read first.
 */
package app.ui2;

import okhttp3.Call;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.activities.UserActivity;

public final class CancellationHandler implements t9.c_2 {
    public final int kind;
    public final kotlinx.coroutines.CancellableContinuation job;
    /**
     * Shared Ref that the caller fills with the OkHttp Call. It may still hold null when b runs.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public CancellationHandler(kotlinx.coroutines.CancellableContinuation job, kotlin.jvm.internal.Ref.ObjectRef holder, int i) {
        this.kind = i;
        this.job = job;
        this.holder = holder;
    }

    @Override
    public final Object b(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.internal.Ref.ObjectRef holder = this.holder;
        kotlinx.coroutines.CancellableContinuation job = this.job;
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                MainCompanion companion = MainActivity.Companion;
                // Nothing is cancelled unless the continuation reports itself cancelled. A null
                // element also means there is no call to stop.
                if (job.isCancelled()) {
                    Call request = (Call) holder.element;
                    if (request != null) {
                        request.cancel();
                    }
                }
                return unit;
            case 1:
                SplashCompanion companion2 = SplashActivity.Companion;
                if (job.isCancelled()) {
                    Call request = (Call) holder.element;
                    if (request != null) {
                        request.cancel();
                    }
                }
                return unit;
            case 2:
                SplashCompanion companion3 = SplashActivity.Companion;
                if (job.isCancelled()) {
                    Call request = (Call) holder.element;
                    if (request != null) {
                        request.cancel();
                    }
                }
                return unit;
            case 3:
                int requestCode = UserActivity.DEFAULT_FLAG;
                if (job.isCancelled()) {
                    Call request = (Call) holder.element;
                    if (request != null) {
                        request.cancel();
                    }
                }
                return unit;
            case 4:
                if (job.isCancelled()) {
                    Call request = (Call) holder.element;
                    if (request != null) {
                        request.cancel();
                    }
                }
                return unit;
            default:
                if (job.isCancelled()) {
                    Call request = (Call) holder.element;
                    if (request != null) {
                        request.cancel();
                    }
                }
                return unit;
        }
    }
}
