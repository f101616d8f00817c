/*
 * Coroutine body that fills MeetingsFragment.meetings with the repository's meetings for one day
 * beginning at the fragment's dayStart. invoke builds a fresh instance bound to the same fragment
 * through p and runs it. MeetingsFragment.fetchMeetings instead calls invokeSuspend directly and
 * reads meetings afterwards, so the field is set before that method goes on.
 */
package app.meetings;

import kotlinx.coroutines.CoroutineScope;

import app.meeting.storage.MeetingRepository;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import l9.i_2;

import pl.elnobex.mkonferencja.MKApp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class DayScheduleLoader extends i_2 implements Function2<Object, Object, Object> {
    public final MeetingsFragment owner;

    public DayScheduleLoader(MeetingsFragment meetingsFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = meetingsFragment;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DayScheduleLoader) p((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation p(Continuation continuation, Object obj) {
        return new DayScheduleLoader(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        MKApp app = MKApp.di;
        Intrinsics.checkNotNull(app);
        MeetingRepository repository = app.getMeetingRepository();
        MeetingsFragment fragment = this.owner;

        // load the meetings of the whole day starting at dayStart
        int i2 = fragment.dayStart;
        // The end bound is 86399 past the start, so dayStart 1000 queries 1000 to 87399.
        fragment.meetings = repository.getMeetingsInRange(i2, 86399 + i2);

        return Unit.INSTANCE;
    }
}
