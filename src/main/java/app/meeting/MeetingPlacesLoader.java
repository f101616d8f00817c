/*
 * Loads the meeting places stored locally inside a coroutine and hands them to MeetingActivity as
 * its timeSlotOptions list. h casts its first argument to a CoroutineScope, has p build a fresh
 * loader for the given continuation, and runs that copy's r body. r reads every row, builds one
 * MeetingPlace per row and puts an extra entry at the head.
 */
package app.meeting;

import android.database.Cursor;

import java.util.ArrayList;

import pl.elnobex.mkonferencja.meeting.MeetingActivity;

import app.model.MeetingPlace;

import app.meeting.storage.MeetingRepository;

public final class MeetingPlacesLoader extends l9.i_2 implements t9.e_2 {
    public final MeetingActivity activity;
    public final MeetingRepository repository;

    public MeetingPlacesLoader(MeetingActivity meetingActivity, MeetingRepository meetingRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = meetingActivity;
        this.repository = meetingRepository;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        MeetingPlacesLoader loader = (MeetingPlacesLoader) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.r(unit);
        return unit;
    }

    /**
     * The copy keeps the same activity and repository, so its r fills the same activity.
     */
    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new MeetingPlacesLoader(this.activity, this.repository, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        // Rows come sorted by the position column, so list order after the head entry follows
        // position.
        Cursor rawQuery = this.repository.database.getReadableDatabase().rawQuery("SELECT * FROM MeetingPlace ORDER BY position", null);
        rawQuery.moveToFirst();
        ArrayList arrayList = new ArrayList();
        while (!rawQuery.isAfterLast()) {
            // Columns are read by index, so the table must keep an int at 0, a string at 1, an int
            // at 2 and a string at 3.
            arrayList.add(new MeetingPlace(rawQuery.getString(1), rawQuery.getInt(0), rawQuery.getInt(2), 8, rawQuery.getString(3)));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        // The list is assigned before the insert below, but it is the same object, so the activity
        // also sees the head entry.
        this.activity.timeSlotOptions = arrayList;
        // Empty entry at the top of the list.
        arrayList.add(0, new MeetingPlace("", -1, 0, 28, null));
        return kotlin.Unit.INSTANCE;
    }
}
