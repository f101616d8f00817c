/*
 * Handles clicks for four ProfileActivity buttons, selected by mode. Mode 0 opens the
 * participant's photo in GalleryDetailActivity with a slide transition. Modes 1 and 2 show a
 * message and fetch chat rooms or meetings, and ProfileCallback does the navigation. Any other
 * mode offers a business-card dialog whose action depends on whether the profile is complete.
 * Modes 1 and above share one gate: when profile data is loaded but no user is logged in, a login
 * prompt replaces the action.
 */
package app.ui2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.callback.ProfileBinding;
import app.core.UserApi;
import app.model.PhotoItem;
import app.model.Venue;
import transitions.TransitionHelper;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.activities.ProfileActivity;
import pl.elnobex.mkonferencja.model.Item;

public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final int mode;

    public ProfileClickListener(ProfileActivity profileActivity, int i) {
        mode = i;
        this.activity = profileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ProfileActivity profileActivity = this.activity;
                ProfileBinding binding = profileActivity.binding;
                if (binding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                // The transition options are built from the photo view so the animation starts at
                // that view.
                Bundle bundle = ((ActivityOptions) TransitionHelper.makeActivityOptionsSlide(profileActivity, binding.photoView).options).toBundle();
                Intent intent = new Intent(profileActivity, GalleryDetailActivity.class);
                int i = ProfileActivity.DEFAULT_FLAG;
                // A PhotoItem carrying only the participant's photo is passed to the gallery under
                // the key photo.
                Item photoItem = new PhotoItem();
                Venue person = profileActivity.participant;
                u9.h.b(person);
                photoItem.photo = person.photo;
                intent.putExtra("photo", photoItem);
                profileActivity.startActivity(intent, bundle);
                profileActivity.overridePendingTransition(2130772026, 2130771997);
                return;
            case 1:
                ProfileActivity profileActivity2 = this.activity;
                // The login gate applies only when profileData is set; with it null, the action
                // runs even for a logged-out user.
                if (profileActivity2.profileData != null && !UserApi.isLoggedIn()) {
                    profileActivity2.showLoginRequiredDialog();
                    return;
                }
                String string = profileActivity2.getString(2131952145);
                u9.h.d(string, "getString(...)");
                profileActivity2.showMessage(string);
                MKApp.Companion.getClass();
                MKApp instance = MKApp.instance;
                u9.h.b(instance);
                // The fetch is scoped to the user's groups, and ProfileCallback mode 0 opens the
                // chat whether the fetch succeeds or fails.
                instance.getChatSync().fetchChatRooms(UserApi.getUserGroups(), new ProfileCallback(profileActivity2, 0));
                return;
            case 2:
                ProfileActivity profileActivity3 = this.activity;
                if (profileActivity3.profileData != null && !UserApi.isLoggedIn()) {
                    profileActivity3.showLoginRequiredDialog();
                    return;
                }
                String string2 = profileActivity3.getString(2131952145);
                u9.h.d(string2, "getString(...)");
                profileActivity3.showMessage(string2);
                MKApp.Companion.getClass();
                MKApp instance2 = MKApp.instance;
                u9.h.b(instance2);
                // ProfileCallback mode 1 opens the meeting screen on either result.
                instance2.getMeetingRepository().loadMeetings(new ProfileCallback(profileActivity3, 1));
                return;
            default:
                ProfileActivity profileActivity4 = this.activity;
                if (profileActivity4.profileData != null && !UserApi.isLoggedIn()) {
                    profileActivity4.showLoginRequiredDialog();
                    return;
                } else if (!UserApi.isProfileComplete()) {
                    // With an incomplete profile, the dialog's action is ProfileBusinessCardTask
                    // mode 0, which opens the business-card screen instead of sending anything.
                    DialogUtils.showDialog(profileActivity4, null, profileActivity4.getString(2131951714),
                            profileActivity4.getString(2131951786), profileActivity4.getString(2131952381),
                            new ProfileBusinessCardTask(profileActivity4, 0), null, 977);
                    return;
                } else {
                    // With a complete profile, the dialog's action is task mode 1, which actually
                    // sends the card.
                    DialogUtils.showDialog(profileActivity4, null, profileActivity4.getString(2131951740),
                            profileActivity4.getString(2131952357), profileActivity4.getString(2131952628),
                            new ProfileBusinessCardTask(profileActivity4, 1), null, 977);
                    return;
                }
        }
    }
}
