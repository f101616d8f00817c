/*
 * Serves the hotel rooms screen in two roles. As the pull-to-refresh listener, it reloads rooms
 * for a user with a profile. As an activity result callback, it takes the venue returned by
 * another screen and asks whether to send an invitation. The venue is stored in fragment.user
 * before the question appears.
 */
package app.meetings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.base.BaseActivity;
import app.callback.HotelRoomsBinding;
import app.conference.IntentCompat;
import app.core.UserApi;
import app.dispatch.SwitchTask;

import app.util2.DialogUtils;

import java.io.Serializable;

import app.model.Venue;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantResultHandler implements ActivityResultCallback, OnRefreshListener {
  public final HotelRoomsFragment fragment;

  public ParticipantResultHandler(HotelRoomsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    HotelRoomsFragment fragment = this.fragment;
    Context context = fragment.getActivity();
    Looper mainLooper = Looper.getMainLooper();
    new Handler(mainLooper);
    context.getApplicationContext();
    MKApp.Companion.getClass();
    Intrinsics.checkNotNull(MKApp.di);
    // Without a profile, the spinner started by the gesture is stopped at once and the login
    // dialog is offered instead of a request.
    if (UserApi.getProfile() == null) {
      HotelRoomsBinding binding = (HotelRoomsBinding) fragment.viewRef;
      if (binding != null) {
        binding.swipeRefresh.setRefreshing(false);
      }
      FragmentActivity activity = fragment.getActivity();
      BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
      if (baseActivity != null) {
        baseActivity.showLoginRequiredDialog();
      }
    } else {
      HotelRoomsBinding binding2 = (HotelRoomsBinding) fragment.viewRef;
      if (binding2 != null) {
        // The spinner is turned on before loadRooms; InvitationsResponseHandler turns it off when
        // a list response or error arrives.
        binding2.swipeRefresh.setRefreshing(true);
      }
      fragment.loadRooms();
    }
  }

  @Override
  public void onActivityResult(Object value) {
    ActivityResult activityResult = (ActivityResult) value;
    Intrinsics.checkNotNullParameter(activityResult, "it");
    // -1 is Activity.RESULT_OK, so a cancelled screen changes nothing, and neither does a result
    // without data.
    if (activityResult.getResultCode() == -1) {
      HotelRoomsFragment fragment = this.fragment;
      Intent data = activityResult.getData();
      if (data != null) {
        Serializable serializable;
        // From API level 33 the typed lookup in IntentCompat is used; older versions read the
        // "participant" extra and drop anything that is not a Venue.
        if (Build.VERSION.SDK_INT >= 33) {
          serializable = IntentCompat.getParticipantExtra(data);
        } else {
          Serializable extra = data.getSerializableExtra("participant");
          if (!(extra instanceof Venue)) {
            extra = null;
          }
          serializable = extra;
        }
        Venue venue = (Venue) serializable;
        if (venue != null) {
          // user is stored on the fragment before the dialog, and the same fragment is handed to
          // SwitchTask as the dialog's action.
          fragment.user = venue;
          String title = venue.getName();
          String message = fragment.getString(R.string.message_invitation_send, title);
          String yes = fragment.getString(R.string.dialog_confirm_yes);
          String no = fragment.getString(R.string.dialog_confirm_no);
          SwitchTask switchTask = new SwitchTask(26, fragment);
          DialogUtils.showQuestion(fragment, null, message, no, yes, null, switchTask, null, 465);
        }
      }
    }
  }
}
