// Stand-in for kotlin.sequences.SequenceBuilderIterator (kotlin-stdlib internal): the continuation an iterator { } block runs in; only the members the project names.
package app.dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class SequenceIterator implements Continuation<Object> {
    public Object nextStep;

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The block has finished: a failure is rethrown, and no step is left. */
    @Override
    public void resumeWith(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        nextStep = null;
    }
}
