/*
 * Handles taps on the activity detail screen, choosing the action from index. Index 0, and any
 * value other than 1 or 2, opens GalleryDetailActivity with a PhotoItem holding the current
 * activity's photo. Index 2 adds the activity. Index 1 either shows a cancellation dialog or adds
 * the activity. Beyond the index and the detail screen it acts on, the listener keeps no state,
 * and it reads that screen's activity field only when the click happens.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import app.model.Activity2;
import app.model.PhotoItem;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.model.Item;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it picks one of three branches in onClick.
     */
    public final int index;
    public final ActivityDetailActivity activity;
    @Override
    public final void onClick(View view) {
        int currentIndex = this.index;
        ActivityDetailActivity activityDetailActivity = this.activity;
        switch (currentIndex) {
            // Same steps as case 0: the photo is wrapped in a PhotoItem passed under the "photo"
            // extra, then the gallery screen is started.
            default: {
                ActivityDetailCompanion companion = ActivityDetailActivity.Companion;
                Intent intent = new Intent(activityDetailActivity, GalleryDetailActivity.class);
                Item item = new PhotoItem();
                Activity2 activity2 = activityDetailActivity.activity;
                // With no activity loaded, the extra still carries a PhotoItem, but its photo is
                // null.
                item.photo = activity2 != null ? activity2.photo : null;
                intent.putExtra("photo", item);
                activityDetailActivity.startActivity(intent, null);
                // Replaces the default window transition with two animation resources given by id.
                activityDetailActivity.overridePendingTransition(2130772026, 2130771997);
                return;
            }

            case 1: {
                Activity2 activity2 = activityDetailActivity.activity;
                // When registered equals 1, the tap shows a confirmation dialog wired to
                // CancelActivityAction with type 1 instead of adding. Any other value, or a null
                // activity, falls through to addActivity, which then gets that same possibly null
                // activity.
                if (activity2 != null && activity2.registered == 1) {
                    String title = activityDetailActivity.getString(2131952120);
                    String message = activityDetailActivity.getString(2131951654);
                    String positive = activityDetailActivity.getString(2131952357);
                    String negative = activityDetailActivity.getString(2131952628);
                    int type = 1;
                    int flags = 976;
                    DialogUtils.showDialog(activityDetailActivity, title, message, positive, negative, new CancelActivityAction(activityDetailActivity, type), null, flags);
                    return;
                }
                activityDetailActivity.addActivity(activity2);
                return;
            }

            case 0: {
                ActivityDetailCompanion companion = ActivityDetailActivity.Companion;
                Intent intent = new Intent(activityDetailActivity, GalleryDetailActivity.class);
                Item item = new PhotoItem();
                Activity2 activity4 = activityDetailActivity.activity;
                item.photo = activity4 != null ? activity4.photo : null;
                intent.putExtra("photo", item);
                activityDetailActivity.startActivity(intent, null);
                activityDetailActivity.overridePendingTransition(2130772026, 2130771997);
                return;
            }

            case 2: 
        }
        // Reached only by index 2, whose case is empty and leaves the switch; every other branch
        // returns first.
        activityDetailActivity.addActivity(activityDetailActivity.activity);
    }

    public ActivityClickListener(ActivityDetailActivity activityDetailActivity, int index) {
        this.index = index;
        this.activity = activityDetailActivity;
    }
}
