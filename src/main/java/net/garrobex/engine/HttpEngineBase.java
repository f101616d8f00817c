/*
 * A base for engines that keep a lazily built coroutine context and close by completing the Job in
 * that context. The dispatcher and the context are each built once, on first use, through
 * EngineLazyInitializer. getCoroutineContext is what triggers the context build, so close also
 * builds it if nothing has asked for it yet.
 */
package net.garrobex.engine;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class HttpEngineBase implements CloseableEngine {
    /**
     * Flips the volatile closed flag atomically. The updater requires the named field to be a
     * volatile int, which closed is.
     */
    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HttpEngineBase.class, "closed");
    /**
     * 0 while open, 1 after the first close; it only ever moves from 0 to 1.
     */
    private volatile int closed = 0;
    public final Lazy dispatcher = LazyKt.lazy(new EngineLazyInitializer(this, 0));
    public final Lazy callContext = LazyKt.lazy(new EngineLazyInitializer(this, 1));

    @Override
    public final CoroutineContext getCoroutineContext() {
        return (CoroutineContext) this.callContext.getValue();
    }

    @Override
    public final void close() {
        // only the first call completes the engine's job
        if (CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            CoroutineContext.Element element = getCoroutineContext().get(Job.Key);
            // complete lets the job finish once its children are done, rather than cancelling
            // them. A context without a CompletableJob leaves nothing to complete.
            CompletableJob job = element instanceof CompletableJob ? (CompletableJob) element : null;
            if (job == null) {
                return;
            }
            job.complete();
        }
    }
}
