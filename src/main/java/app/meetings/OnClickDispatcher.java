/*
 * Routes click events for several unrelated views through one listener, choosing the action by
 * kind and casting target to the type that action needs. Kind 0 starts hotel room matching for
 * HotelRoomsFragment, and kind 1 opens the meeting editor from MeetingsFragment2. The remaining
 * kinds drive picker fields, a picker dialog's popup and its options, and an animation pair. kind
 * and target must be given together, because a target of the wrong type makes onClick throw
 * ClassCastException.
 */
package app.meetings;

import androidx.activity.result.ActivityResultLauncher;

import app.adapters.ForecastAdapter;
import app.base.BaseActivity;
import app.callback.FragmentMeetingsBinding;
import app.core.UserApi;
import app.events.ScreenHost;
import app.meeting.storage.InvitationStatus;
import app.sync.AppConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import controls.AnimationPair;
import controls.DialogHolder;
import controls.ItemData;
import controls.ItemHolder;
import controls.PickerDialog;

import app.util2.DialogUtils;

import app.model.Participant;

import java.util.ArrayList;

import media.Item2;

import org.json.JSONArray;

import playback.CapabilityChecker;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ParticipantsActivity;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;
import pl.elnobex.mkonferencja.view.DateEditText;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

import kotlin.jvm.internal.Intrinsics;

import tracks.StateBuilder;
import tracks.StateBuilderImpl;

public final class OnClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public OnClickDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        {
          HotelRoomsFragment fragment = (HotelRoomsFragment) target;
          ArrayList items = fragment.items;
          int size = items.size();

          // Any invitation already in STATUS_ACCEPTED stops the flow with a message, before the
          // stored room or the login are checked.
          for (int i = 0; i < size; ++i) {
            Object item = items.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            if (((Participant) item).status == InvitationStatus.STATUS_ACCEPTED) {
              String message = fragment.getString(R.string.message_meeting_accepted);
              Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
              DialogUtils.showMessage(fragment, message, null, null, 14);
              return;
            }
          }

          // A non-null "hotelRoom" user field is inserted into the message, and in that case no
          // picker opens.
          if (UserApi.getUserField("hotelRoom") != null) {
            String roomMessage = fragment.getString(R.string.message_meeting_room_picked, new Object[]{UserApi.getUserField("hotelRoom")});
            Intrinsics.checkNotNullExpressionValue(roomMessage, "getString(...)");
            DialogUtils.showMessage(fragment, roomMessage, null, null, 14);
          } else {
            Intrinsics.checkNotNull(fragment.helper);
            // Without a profile, the login dialog appears only when the host is a BaseActivity;
            // otherwise the click does nothing.
            if (UserApi.getProfile() == null) {
              FragmentActivity activity = fragment.getActivity();
              BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
              if (baseActivity != null) {
                baseActivity.showLoginRequiredDialog();
              }
            } else if (fragment.rooms != null) {
              Intent intent = new Intent(fragment.getActivity(), ParticipantsActivity.class);
              // The picker is asked to filter and receives the unavailable room ids as the JSON
              // text of the array, for example "[3,7]".
              intent.putExtra("filtered", true);
              JSONArray rooms = fragment.rooms;
              Intrinsics.checkNotNull(rooms);
              intent.putExtra("ids", rooms.toString());
              AppConfig session = fragment.getSession();
              boolean useGroups;
              // Without a session, group matching is off.
              if (session != null) {
                useGroups = session.hotelMatchingUseGroups;
              } else {
                useGroups = false;
              }

              intent.putExtra("useGroups", useGroups);
              // If the fragment has no launcher the intent is not started, but the transition
              // override below still runs.
              ActivityResultLauncher launcher = fragment.activityLauncher;
              if (launcher != null) {
                launcher.launch(intent, null);
              }

              Activity activity = fragment.getActivity();
              if (activity != null) {
                activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
              }
            }
          }
          break;
        }
      case 1:
        {
          MeetingsFragment2 fragment = (MeetingsFragment2) target;
          Context context = fragment.getActivity();
          Looper mainLooper = Looper.getMainLooper();
          new Handler(mainLooper);
          context.getApplicationContext();
          MKApp.Companion.getClass();
          Intrinsics.checkNotNull(MKApp.di);
          // Only a logged-in user reaches MeetingActivity; other users get the login dialog when
          // the host is a BaseActivity.
          if (UserApi.isLoggedIn()) {
            Intent intent = new Intent(fragment.getActivity(), MeetingActivity.class);
            FragmentMeetingsBinding binding = (FragmentMeetingsBinding) fragment.viewRef;
            // The current pager page goes into TIME_SLOTS_POSITION, or null when the view binding
            // is gone.
            intent.putExtra("TIME_SLOTS_POSITION", binding != null ? Integer.valueOf(binding.pager.getCurrentItem()) : null);
            // The meeting screen is started through permissionLauncher, and nothing starts when
            // that launcher is null.
            ActivityResultLauncher launcher = fragment.permissionLauncher;
            if (launcher != null) {
              launcher.launch(intent, null);
            }

            Activity activity = fragment.getActivity();
            if (activity != null) {
              activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
          } else {
            FragmentActivity activity = fragment.getActivity();
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (baseActivity != null) {
              baseActivity.showLoginRequiredDialog();
            }
          }
          break;
        }
      case 2:
      case 3:
      case 5:
      case 7:
      default:
        AnimationPair animationPair;
        PickerDialog pickerDialog;
        DialogHolder dialogHolder;
        DateEditText dateEditText;
        SpinnerEditText spinnerEditText;
        ItemHolder itemHolder;
        // Kinds 2 to 7 and all others besides 0 and 1 are split again here; 4 and 6 reach this
        // switch through the outer default, and any kind outside 0 to 7 ends in the AnimationPair
        // branch.
        switch (kind) {
          case 2:
            dateEditText = (DateEditText) target;
            DateEditText.openDatePicker(dateEditText);
            break;
          case 3:
            spinnerEditText = (SpinnerEditText) target;
            SpinnerEditText.openItemPicker(spinnerEditText);
            break;
          case 4:
            pickerDialog = (PickerDialog) target;
            // Expansion is toggled by flipping the current expanded flag.
            pickerDialog.setExpanded(!pickerDialog.expanded);
            break;
          case 5:
            dialogHolder = (DialogHolder) target;
            pickerDialog = dialogHolder.dialog;
            Item2 host = pickerDialog.host;
            // The change is made only when the host exists and passes isAvailable(29); otherwise
            // nothing changes and the popup stays open.
            if (host != null && ((CapabilityChecker) host).isAvailable(29)) {
              StateBuilder stateBuilder = ((ScreenHost) pickerDialog.host).getState();
              Item2 screenHost = pickerDialog.host;
              stateBuilder.getClass();
              // The host's current state is copied into a StateBuilderImpl, adjusted, wrapped into
              // a new StateBuilder and set back, so the host's state object is replaced rather
              // than edited in place.
              StateBuilderImpl stateBuilderImpl = new StateBuilderImpl(stateBuilder);
              stateBuilderImpl.clearOverrides(1);
              stateBuilderImpl.enableType(1);
              StateBuilder builder = new StateBuilder(stateBuilderImpl);
              ((ScreenHost) screenHost).setState(builder);
              ForecastAdapter forecastAdapter = pickerDialog.labelsAdapter;
              String string = pickerDialog.getResources().getString(R.string.sizeMedium);
              ((String[]) forecastAdapter.labels)[1] = string;
              pickerDialog.popup.dismiss();
            }

            return;
          case 6:
            itemHolder = (ItemHolder) target;
            pickerDialog = itemHolder.owner;
            // Position 0 opens the primary item's popup, position 1 the secondary holder's popup,
            // and any other position only closes the popup.
            int position = itemHolder.currentPosition();
            View anchor = pickerDialog.anchorView;
            if (position == 0) {
              ItemData scIndex = pickerDialog.primaryItem;
              // anchor.getClass() throws NullPointerException here when no anchor view is set,
              // before showPopup runs.
              anchor.getClass();
              pickerDialog.showPopup(scIndex, anchor);
            } else if (position == 1) {
              dialogHolder = pickerDialog.secondaryHolder;
              anchor.getClass();
              pickerDialog.showPopup(dialogHolder, anchor);
            } else {
              pickerDialog.popup.dismiss();
            }

            return;
          case 7:
            dialogHolder = (DialogHolder) target;
            pickerDialog = dialogHolder.dialog;
            host = pickerDialog.host;
            // The same guard and copy, adjust and replace steps as kind 5 are used, with different
            // settings applied to the builder.
            if (host != null && ((CapabilityChecker) host).isAvailable(29)) {
              StateBuilder stateBuilder = ((ScreenHost) pickerDialog.host).getState();
              Item2 screenHost = pickerDialog.host;
              stateBuilder.getClass();
              StateBuilderImpl stateBuilderImpl = new StateBuilderImpl(stateBuilder);
              stateBuilderImpl.clearOverrides(3);
              stateBuilderImpl.ignoredFlags = -3;
              stateBuilderImpl.setLanguages(new String[0]);
              stateBuilderImpl.selectUndetermined = false;
              StateBuilder builder = new StateBuilder(stateBuilderImpl);
              ((ScreenHost) screenHost).setState(builder);
              pickerDialog.popup.dismiss();
            }

            return;
          default:
            animationPair = (AnimationPair) target;
            // reset runs on every click; vTrack then starts the first animator and vProgress the
            // second, while any other view is only reset.
            animationPair.reset();
            if (v.getId() == R.id.vTrack) {
              animationPair.firstAnimator.start();
            } else if (v.getId() == R.id.vProgress) {
              animationPair.secondAnimator.start();
            }
        }

        return;
    }
  }
}
