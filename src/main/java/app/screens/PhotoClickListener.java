/*
 * Handles clicks on the agenda companion fragment. Types 0 and 1 both close the fragment, and any
 * other type opens the fragment's image in GalleryDetailActivity.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model.PhotoItem;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.model.Item;

public final class PhotoClickListener implements View.OnClickListener {
    public final AgendaFragmentCompanion fragment;
    public final int type;

    public PhotoClickListener(AgendaFragmentCompanion fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.close();
                return;
            case 1:
                this.fragment.close();
                return;
            default:
                // The image is wrapped in a PhotoItem and sent as the photo extra. Nothing starts
                // when the fragment has no activity.
                Item item = new PhotoItem();
                final AgendaFragmentCompanion filterItem = this.fragment;
                item.photo = filterItem.image;
                if (filterItem.getActivity() != null) {
                    FragmentActivity activity = filterItem.getActivity();
                    u9.h.b(activity);
                    Intent intent = new Intent(activity, GalleryDetailActivity.class);
                    intent.putExtra("photo", item);
                    // The transition override runs only if the activity still exists after the
                    // gallery has started.
                    filterItem.startActivity(intent, null);
                    Activity activity2 = filterItem.getActivity();
                    if (activity2 != null) {
                        activity2.overridePendingTransition(2130772026, 2130771997);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
