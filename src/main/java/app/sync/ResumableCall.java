/*
 * Continuation state for SurveyFetcher.fetch, holding the last result and the resume label between
 * suspensions.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {

    public final SurveyFetcher fetcher;

    public Object result;

    public int label;

    public ResumableCall(SurveyFetcher fetcher, ContinuationImpl continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption
        this.label |= 0x80000000;
        // Re-enters fetch with this object so that fetch can continue from the stored label.
        return this.fetcher.fetch(0, this);
    }
}
