/*
 * Handles two callbacks for a MaterialsFragment: b refreshes its data, and c takes an activity
 * result, reads a Venue from it and opens ChatActivity addressed to that Venue. Only an OK result
 * that carries a Venue leads to the chat screen. Any other result returns without effect.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.Serializable;

import app.compat.SerializableCompat;
import app.model.Venue;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ChatActivity;

public final class ParticipantChatCallback implements d.b_2, S2.j_2 {
    public final MaterialsFragment fragment;

    public ParticipantChatCallback(MaterialsFragment materialsFragment) {
        fragment = materialsFragment;
    }

    @Override
    public void b() {
        fragment.refreshData();
    }

    @Override
    public void c(Object obj) {
        Venue serializable;
        Serializable serializableExtra;
        MaterialsFragment owner;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;

        serializable = null;

        // -1 is Activity.RESULT_OK; cancelled or other result codes stop here.
        if (result.getResultCode() != -1) {
            return;
        } else {
            Intent r = result.getData();

            if (r != null) {
                // API 33 and later read the extra through SerializableCompat; older releases read
                // "participant" directly and discard anything that is not a Venue.
                if (Build.VERSION.SDK_INT >= 33) {
                    serializableExtra = SerializableCompat.fromIntent(r);
                } else {
                    serializableExtra = r.getSerializableExtra("participant");
                    serializableExtra = (Venue) (!(serializableExtra instanceof Venue) ? null : serializableExtra);
                }

                serializable = (Venue) serializableExtra;
            }

            serializableExtra = serializable;

            // A result with no data, or with no Venue in it, ends here without opening anything.
            if (serializable == null) {
                return;
            } else {
                owner = fragment;

                // The activity is checked first because the Intent needs it as context.
                if (owner != null && owner.getActivity() != null) {
                    u9.h.b(owner.getActivity());

                    Intent intent = new Intent(owner.getActivity(), ChatActivity.class);
                    // ChatActivity gets the Venue's recordId as receiverId, plus its name, instead
                    // of the roomId used when a room is opened.
                    intent.putExtra("receiverId", ((Venue) serializableExtra).recordId);
                    intent.putExtra("name", ((Venue) serializableExtra).getName());

                    owner.startActivity(intent, null);

                    Activity activity = owner.getActivity();

                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.push_down_to_bottom);
                    }
                }

                Activity activity2 = owner.getActivity();

                if (activity2 != null) {
                    activity2.overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.push_down_to_bottom);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
