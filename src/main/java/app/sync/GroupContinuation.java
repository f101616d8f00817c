/*
 * Keeps the suspended state of SurveyFetcher.fetchGroups between resumptions. When resumed,
 * invokeSuspend stores the incoming result, sets the sign bit of state and calls owner.fetchGroups
 * again with this same object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class GroupContinuation extends ContinuationImpl {
    public final SurveyFetcher owner;
    public ObjectRef resultRef;
    public Object result;
    public int state;

    public GroupContinuation(SurveyFetcher surveyFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = surveyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchGroups(this);
    }
}
