/*
 * Runs a connection check whenever the job scheduler starts this job. onStartJob launches
 * checkConnection on the IO dispatcher in GlobalScope, passing this service and the job
 * parameters, then returns at once.
 */
package pl.elnobex.mkonferencja.manager;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.GlobalScope;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.sync.ConnectionCheckCoroutineKt;

public final class ConnectionJobService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters parameters) {
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        kotlin.jvm.functions.Function2 block = (scope, continuation) -> ConnectionCheckCoroutineKt.checkConnection(this, parameters, (kotlin.coroutines.Continuation) continuation);
        G9.B_2.w(GlobalScope.INSTANCE, dispatcher, block, 2);
        // Returning true tells the scheduler the job's work goes on in the launched coroutine
        // after this method returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        // Returning true asks the scheduler to reschedule the job if it is stopped early.
        return true;
    }
}
