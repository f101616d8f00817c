/*
 * Runs as a coroutine body for the event switcher screen. h builds a fresh instance through p,
 * bound to the same activity and the given continuation, and runs its r step with Unit. r marks
 * group "8862" active in the app-wide group repository, then puts that repository's group list
 * into the activity's events field.
 */
package app.ui2;

import java.util.ArrayList;

import app.analytics.Analytics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;

public final class EventSwitcherLoader extends l9.i_2 implements t9.e_2 {
    public final EventSwitcherActivity activity;

    public EventSwitcherLoader(EventSwitcherActivity eventSwitcherActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = eventSwitcherActivity;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // p takes the continuation first and the scope second; the scope is not stored, because
        // the new instance needs only the activity.
        EventSwitcherLoader eventSwitcherLoader = (EventSwitcherLoader) p((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        eventSwitcherLoader.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new EventSwitcherLoader(this.activity, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        Analytics.Companion.getClass();
        MKApp.Companion.getClass();
        MKApp di = MKApp.di;
        u9.h.b(di);
        // The active group is set before getGroups is called, so the list is read after that
        // change.
        di.getGroupRepository().setActiveGroup("8862");
        MKApp.Companion.getClass();
        MKApp di1 = MKApp.di;
        u9.h.b(di1);
        ArrayList list = di1.getGroupRepository().getGroups();
        this.activity.events = list;
        return kotlin.Unit.INSTANCE;
    }
}
