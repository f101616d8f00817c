/*
 * Holds the suspended state of ComposeAccessibilityDelegate.boundsUpdatesEventLoop. The fields
 * keep values across suspensions, and label records where to resume.
 */
package app.view;

import kotlinx.coroutines.channels.ChannelIterator;
import collection.IdSet;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewContinuation extends ContinuationImpl {
    public ComposeAccessibilityDelegate flow;
    public ChannelIterator cache;
    public IdSet changedIds;

    public Object result;
    public final ComposeAccessibilityDelegate delegate;
    public int label;

    public ViewContinuation(ComposeAccessibilityDelegate view, ContinuationImpl completion) {
        super(completion);
        this.delegate = view;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before the loop is re-entered with this object, marking the
        // call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.boundsUpdatesEventLoop(this);
    }
}
