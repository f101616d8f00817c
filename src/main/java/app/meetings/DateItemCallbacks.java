/*
 * Serves MeetingsFragment2 as both its activity-result callback and its date-row binder: an OK
 * result makes the fragment observe meetings again, and each row shows the fragment's meetingList
 * entry at that position, formatted with the fragment's dateFormat.
 */
package app.meetings;

import results.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapters.ItemBinder;
import app.adapters.ViewHolder;

import java.text.DateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateItemCallbacks implements ActivityResultCallback, ItemBinder {
    public final MeetingsFragment2 owner;

    public DateItemCallbacks(MeetingsFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult it = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(it, "it");

        // -1 is Activity.RESULT_OK
        if (it.c == -1) {
            this.owner.observeMeetings();
        }
    }

    @Override
    public void bind(ViewHolder holder, int i) {
        MeetingsFragment2 meetingsFragment2 = this.owner;

        DateFormat dateFormat = meetingsFragment2.dateFormat;
        // The entry is read as a Number and given to Date, which takes milliseconds since the
        // epoch; with no dateFormat the row text is set to null.
        holder.setText(dateFormat != null ? dateFormat.format(new Date(((Number) meetingsFragment2.meetingList.get(i)).longValue())) : null);
    }
}
