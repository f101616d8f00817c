// Stand-in for Play Core's internal app-update service task (a Runnable posted to the service
// connection's handler). Only ClickDispatcher kind 0 reaches it, and nothing creates that kind.
package app.common;

import com.google.android.gms.tasks.TaskCompletionSource;

public class UpdateTask implements Runnable {
    public UpdateTask(Object owner, TaskCompletionSource<?> completion, TaskCompletionSource<?> result, Object request, int mode) {
    }

    @Override
    public void run() {
    }
}
