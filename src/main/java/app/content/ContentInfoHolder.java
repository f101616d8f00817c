package app.content;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import hilt.ApplicationComponentProvider;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Small holders and callbacks, by kind (the captured objects change role per kind):
 * no kind (-1): the screen an amount dialog (AmountDialog) reports its amount to, in activity;
 * 3: the database an SQLite open helper keeps, in fallback (empty at first);
 * 6: a finished task resumes the coroutine in value with its result, error or cancellation;
 * 24: supplies the application's component, built for the app in app;
 * 28: the questions screen (target) and its user (extra) a question adapter reports clicks to;
 * 29: a piece of content (value, also content), such as a keyboard image, handed on to a reader.
 */
public final class ContentInfoHolder implements OnCompleteListener<Object>, ComponentSupplier {
    public final int kind;
    public Object activity;
    public Object target;
    public Object extra;
    public Object value;
    public Object content;
    public Object app;
    public Object fallback;

    public ContentInfoHolder(Object activity) {
        this.kind = -1;
        this.activity = activity;
    }

    public ContentInfoHolder(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public ContentInfoHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.content = value;
        this.app = value;
    }

    public ContentInfoHolder(int kind, boolean empty) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        CancellableContinuation<Object> continuation = (CancellableContinuation<Object>) value;
        Exception exception = task.getException();
        if (exception != null) {
            continuation.resumeWith(ResultKt.createFailure(exception));
        } else if (task.isCanceled()) {
            continuation.cancel(null);
        } else {
            continuation.resumeWith(task.getResult());
        }
    }

    @Override
    public final Object get() {
        return new ApplicationComponentProvider(this).get();
    }
}
