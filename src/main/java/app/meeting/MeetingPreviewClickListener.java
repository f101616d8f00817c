/*
 * Routes clicks on MeetingPreviewActivity's views, with kind choosing the action. Kind 0 opens the
 * participant's profile; kind 1 refetches participant data after a curfew-notice check and a login
 * check; kind 2 opens MeetingActivity with the current meeting through the activity's result
 * launcher. Kinds 3 and 4 ask for confirmation and then hand off to MeetingPreviewTask. Any other
 * kind opens the meeting place photo in GalleryDetailActivity.
 */
package app.meeting;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import app.sync.AppConfig;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.activities.ProfileActivity;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;
import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity;
import pl.elnobex.mkonferencja.model.Item;

import app.callback.PreviewBinding;
import app.core.UserApi;
import app.util2.DialogUtils;
import app.meeting.storage.MeetingStatus2;
import app.model.Meeting;
import app.model.MeetingPlace;
import app.model.PhotoItem;
import app.util.AppHelpers;

public final class MeetingPreviewClickListener implements View.OnClickListener {
    // Selects which view this listener handles.
    public final int kind;
    public final MeetingPreviewActivity activity;

    public MeetingPreviewClickListener(MeetingPreviewActivity meetingPreviewActivity, int i) {
        this.kind = i;
        this.activity = meetingPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        String string;
        int i = this.kind;
        final MeetingPreviewActivity meetingPreviewActivity = this.activity;
        switch (i) {
            case 0:
                PreviewBinding binding = meetingPreviewActivity.binding;
                // The scene transition shares the avatar view with the next screen; its options
                // are turned into a Bundle for startActivity.
                Bundle bundle = ((ActivityOptions) transitions.TransitionHelper.makeSceneTransition(meetingPreviewActivity, (ShapeableImageView) binding.avatar).options).toBundle();
                Intent intent = new Intent(meetingPreviewActivity, (Class<?>) ProfileActivity.class);
                int i2 = MeetingPreviewActivity.REQUEST_CODE;
                intent.putExtra("object", meetingPreviewActivity.participant);
                meetingPreviewActivity.startActivity(intent, bundle);
                // The window animations are overridden right after startActivity, which is when
                // that call takes effect.
                meetingPreviewActivity.overridePendingTransition(2130772026, 2130772021);
                return;
            case 1:
                int i3 = MeetingPreviewActivity.REQUEST_CODE;
                AppConfig settings = meetingPreviewActivity.getSettings();
                if (settings != null) {
                    Context applicationContext = meetingPreviewActivity.getApplicationContext();
                    string = settings.getCurfewNotice(applicationContext, 2);
                } else {
                    string = null;
                }
                // A non-empty curfew notice blocks the fetch and is shown as a snackbar; null
                // settings count as no notice.
                if (!TextUtils.isEmpty(string)) {
                    if (string == null) {
                        string = "";
                    }
                    DialogUtils.showSnackbar(meetingPreviewActivity, string, meetingPreviewActivity.findViewById(android.R.id.content));
                    return;
                }
                ((UserApi) meetingPreviewActivity.userApi$delegate.getValue()).getClass();
                // Without a stored profile the user is asked to log in and nothing is fetched.
                if (UserApi.getProfile() == null) {
                    meetingPreviewActivity.showLoginRequiredDialog();
                    return;
                }
                meetingPreviewActivity.showMessageRes(2131952145);
                MKApp mKApp = MKApp.instance;
                // The fetch uses the user's groups and reports to a kind 2 MeetingPreviewCallback,
                // which reloads the meeting whether the fetch succeeds or fails.
                mKApp.getConferenceSync().fetchParticipantsIntegrated(UserApi.getUserGroups(), new MeetingPreviewCallback(meetingPreviewActivity, 2));
                return;
            case 2:
                int i4 = MeetingPreviewActivity.REQUEST_CODE;
                Intent intent2 = new Intent(meetingPreviewActivity, (Class<?>) MeetingActivity.class);
                intent2.putExtra("meeting", meetingPreviewActivity.meeting);
                PreviewBinding binding2 = meetingPreviewActivity.binding;
                transitions.TransitionHelper options = transitions.TransitionHelper.makeSceneTransition(meetingPreviewActivity, (ShapeableImageView) binding2.avatar);
                androidx.activity.result.ActivityResultLauncher activityResultLauncher = meetingPreviewActivity.launcher;
                // If the launcher has not been set, the click does nothing.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent2, options);
                    return;
                }
                return;
            case 3:
                Meeting meeting = meetingPreviewActivity.meeting;
                // Accepted meetings get one prompt and all others, a null meeting included,
                // another; confirming runs MeetingPreviewTask kind 2, which cancels an accepted
                // meeting and rejects any other.
                DialogUtils.showConfirmDialog(meetingPreviewActivity, null, meetingPreviewActivity.getString((meeting != null ? meeting.meetingStatus : null) == MeetingStatus2.STATUS_ACCEPTED ? 2131951861 : 2131951864), meetingPreviewActivity.getString(2131952357), meetingPreviewActivity.getString(2131952628), new MeetingPreviewTask(meetingPreviewActivity, 2), null, 977);
                return;
            case 4:
                int i5 = MeetingPreviewActivity.REQUEST_CODE;
                // Confirming runs MeetingPreviewTask kind 0, which accepts the meeting.
                DialogUtils.showConfirmDialog(meetingPreviewActivity, null, meetingPreviewActivity.getString(2131951859), meetingPreviewActivity.getString(2131952357), meetingPreviewActivity.getString(2131952628), new MeetingPreviewTask(meetingPreviewActivity, 0), null, 977);
                return;
            default:
                Meeting meeting2 = meetingPreviewActivity.meeting;
                MeetingPlace place = meeting2 != null ? meeting2.place : null;
                // The gallery opens only when isNotEmpty accepts the place photo; a null meeting
                // or place passes null to that check.
                if (AppHelpers.isNotEmpty(place != null ? place.photo : null)) {
                    PreviewBinding binding3 = meetingPreviewActivity.binding;
                    Bundle bundle2 = ((ActivityOptions) transitions.TransitionHelper.makeSceneTransition(meetingPreviewActivity, (ImageView) binding3.photo).options).toBundle();
                    Intent intent3 = new Intent(meetingPreviewActivity, (Class<?>) GalleryDetailActivity.class);
                    // The PhotoItem is given the place photo and sent under the photo key.
                    Item item = new PhotoItem();
                    Meeting meeting3 = meetingPreviewActivity.meeting;
                    MeetingPlace place2 = meeting3 != null ? meeting3.place : null;
                    item.photo = place2 != null ? place2.photo : null;
                    intent3.putExtra("photo", item);
                    meetingPreviewActivity.startActivity(intent3, bundle2);
                    meetingPreviewActivity.overridePendingTransition(2130772026, 2130772021);
                    return;
                }
                return;
        }
    }
}
