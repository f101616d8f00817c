package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.model.ContactRecord;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.model.Item;

/**
 * The taps on a contact of the contacts screen (ContactsListFragment), by kind: 0 opens the
 * contact's photo, 1 writes to its e-mail address (button 0) or dials its phone number (button 1).
 */
public final class ContactsCallback {
    public final ContactsListFragment fragment;
    public final int kind;

    public ContactsCallback(ContactsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public final void onClick(View view, Item item) {
        if (item == null || TextUtils.isEmpty(item.photo) || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), GalleryDetailActivity.class);
        intent.putExtra("photo", item);
        fragment.startActivity(intent);
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public final void onActionClick(ContactRecord contact, int button) {
        Intent intent = button == 0
                ? new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.email))
                : new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.phone));
        try {
            fragment.startActivity(intent);
        } catch (Exception ignored) {
            // No app on the device handles it.
        }
    }
}
