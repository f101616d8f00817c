/*
 * Runs submitted tasks one at a time on a delegate executor. execute wraps a task, queues it under
 * the lock and, when nothing is active, calls scheduleNext, which polls the queue head into
 * activeTask and hands it to the delegate. Id 0 comes from the Executor constructor and id 1 from
 * the g.n_2 one; the two branches differ only in wrapper type and cast, and each wrapper gets this
 * executor along with the task.
 */
package app.dispatch2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable activeTask;
    public final Object lock;
    public final int id;
    public final ArrayDeque taskQueue;
    public final Executor delegate;

    public SerialExecutor(Executor executor) {
        this.id = 0;
        this.delegate = executor;
        this.taskQueue = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        switch (this.id) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.taskQueue.poll();
                    // This is set even when the poll returns null, so an emptied queue lets the
                    // next execute start work at once.
                    this.activeTask = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                break;
            default:
                synchronized (this.lock) {
                    Runnable runnable2 = (Runnable) this.taskQueue.poll();
                    this.activeTask = runnable2;
                    if (runnable2 != null) {
                        ((g.n_2) this.delegate).execute(runnable2);
                    }
                }
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.id) {
            case 0:
                synchronized (this.lock) {
                    // For example, execute(A) while idle queues A's wrapper and starts it, and
                    // execute(B) before activeTask is cleared only queues B.
                    this.taskQueue.offer(new app.events.TaskRunner2(runnable, 9, this));
                    if (this.activeTask == null) {
                        // scheduleNext takes the same lock again, and because Java monitors are
                        // reentrant the nested call does not block.
                        scheduleNext();
                    }
                }
                return;
            default:
                synchronized (this.lock) {
                    this.taskQueue.add(new com.google.android.material.datepicker.d_2(this, 20, runnable));
                    if (this.activeTask == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }

    public SerialExecutor(g.n_2 uiExecutor) {
        this.id = 1;
        this.lock = new Object();
        this.taskQueue = new ArrayDeque();
        this.delegate = uiExecutor;
    }
}
