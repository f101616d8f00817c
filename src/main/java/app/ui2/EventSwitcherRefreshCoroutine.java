/*
 * Wraps eventSwitcherRefresh as a (scope, continuation) function so that it can be started as a
 * coroutine body for the stored activity.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;

/** The block EventSwitcherActivity.onCreate starts: loads the groups and sets the pager up (eventSwitcherRefresh). */
public final class EventSwitcherRefreshCoroutine implements Function2<Object, Continuation<Object>, Object> {
    private final EventSwitcherActivity activity;

    public EventSwitcherRefreshCoroutine(EventSwitcherActivity activity, Continuation completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // Ignores the scope and hands the continuation straight on, so it returns whatever
        // eventSwitcherRefresh returns, including a suspension marker.
        return EventSwitcherRefreshCoroutineKt.eventSwitcherRefresh(activity, continuation);
    }
}
