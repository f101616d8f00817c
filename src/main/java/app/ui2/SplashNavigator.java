package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.model.ConferenceGroup;

/** The block TaskRunner2 starts once the group is known: opens login, with the event switcher below it when events exist (navigate). */
public final class SplashNavigator implements Function2<Object, Continuation<Object>, Object> {
    private final SplashActivity activity;
    private final ConferenceGroup group;

    public SplashNavigator(SplashActivity activity, ConferenceGroup group, Continuation completion) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return SplashNavigatorKt.navigate(activity, group, continuation);
    }
}
