/*
 * Handles the two callbacks of the meeting form's place list, both given as a two-argument
 * function that returns Unit. Kind 0 reads first as the picked position and ignores second. Kind 1
 * ignores first and reads second as the tapped row.
 */
package actions;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;

import app.model.MeetingPlace;
import app.model.PhotoItem;
import app.ui3.Labeled;
import app.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;

/**
 * The place picker of the meeting form (MeetingActivity), by kind: 0 takes the place picked at a
 * position (the clear button shows while it has a name), 1 opens the picture of a place whose
 * icon was tapped in the list.
 */
public final class SpinnerListener implements Function2<Object, Object, Unit> {
    public final MeetingActivity activity;
    public final int kind;

    public SpinnerListener(MeetingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object first, Object second) {
        MeetingActivity activity = this.activity;
        if (kind == 0) {
            int position = ((Integer) first).intValue();
            ArrayList places = activity.timeSlotOptions;
            // A null option list, or a position outside 0 to size-1 (e.g. -1 for nothing picked),
            // leaves no selection, and the clear button then hides.
            activity.selectedTimeSlot = places != null && position >= 0 && position < places.size() ? (MeetingPlace) places.get(position) : null;
            String name = activity.selectedTimeSlot != null ? activity.selectedTimeSlot.name : null;
            ((ImageButton) activity.binding.clearButton).setVisibility(AppHelpers.isNotEmpty(name) ? View.VISIBLE : View.GONE);
        } else {
            Labeled item = (Labeled) second;
            // The row's subtitle holds the picture path; a row without one opens nothing.
            if (item != null && AppHelpers.isNotEmpty(item.getSubtitle())) {
                PhotoItem photo = new PhotoItem();
                photo.photo = item.getSubtitle();
                Intent intent = new Intent(activity, GalleryDetailActivity.class);
                intent.putExtra("photo", photo);
                activity.startActivity(intent);
                // Must come right after startActivity to animate that transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
        return Unit.INSTANCE;
    }
}
