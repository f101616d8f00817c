/*
 * Coroutine body that rebuilds MeetingsFragment2's list of day start times from its session config
 * and then resets its alarms. invoke creates a fresh instance for the same fragment through p and
 * runs it.
 */
package app.meetings;

import kotlinx.coroutines.CoroutineScope;

import app.sync.AppConfig;

import app.util2.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import l9.i_2;

import kotlin.jvm.functions.Function2;

public final class MeetingsRefresher extends i_2 implements Function2<Object, Object, Object> {
    public final MeetingsFragment2 owner;

    public MeetingsRefresher(MeetingsFragment2 meetingsFragment2, Continuation continuation) {
        super(2, continuation);
        this.owner = meetingsFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MeetingsRefresher) p((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation p(Continuation continuation, Object obj) {
        return new MeetingsRefresher(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        MeetingsFragment2 fragment = this.owner;
        // Cleared first so that repeated runs replace the days instead of appending duplicates.
        fragment.meetingList.clear();
        fragment.meetingList.addAll(AppUtils.getDayStartTimes(fragment.getSession()));

        // Cancelling before scheduling means that a run with the flag off, or with no config,
        // leaves the earlier alarms cancelled rather than rescheduled.
        fragment.cancelAlarms();

        AppConfig appConfig = fragment.getSession();
        if (appConfig != null && appConfig.getFlag("meetings_notifications")) {
            fragment.scheduleAlarms();
        }

        return Unit.INSTANCE;
    }
}
