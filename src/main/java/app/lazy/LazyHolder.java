package app.lazy;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;

/**
 * The view model of an agenda item screen (AgendaDetailActivity) while a seat booking waits for
 * its result: the event stream it listens to (source) and the job listening. cancel and
 * stopLoading end the listening.
 */
public final class LazyHolder extends ViewModel {
    public Object source;
    public Job job;

    public final void cancel() {
        Job running = job;
        job = null;
        if (source instanceof SseSource) {
            ((SseSource) source).close();
        }
        if (running != null) {
            running.cancel(null);
        }
    }

    public final void stopLoading() {
        cancel();
    }

    /** Ends the listening, as after a failed reload. */
    public final void clear() {
        cancel();
    }

    @Override
    protected void onCleared() {
        cancel();
    }
}
