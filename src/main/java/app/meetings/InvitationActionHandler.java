/*
 * Handles two callbacks from the hotel rooms screen, chosen by kind. Kind 0 asks the user to
 * confirm a change to an invitation's status. Any other kind opens the profile screen for a venue,
 * with a scene transition from the tapped image. Both branches receive untyped arguments through
 * Function2.invoke, cast them and return Unit.INSTANCE.
 */
package app.meetings;

import app.meeting.storage.InvitationStatus;
import app.ui2.DeferredAction;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util2.DialogUtils;

import kotlin.jvm.functions.Function2;

import app.model.Participant;

import kotlin.Unit;

import app.model.Venue;

import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

import transitions.TransitionHelper;

public final class InvitationActionHandler implements Function2 {
  public final int kind;
  public final HotelRoomsFragment fragment;

  public InvitationActionHandler(HotelRoomsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // kind is fixed at construction: 0 selects the confirmation dialog and every other value the
    // profile launch, so p1 and p2 must have the types that branch casts to, or invoke throws
    // ClassCastException.
    switch (kind) {
      case 0:
        {
          Participant matching = (Participant) p1;
          InvitationStatus status = (InvitationStatus) p2;
          Intrinsics.checkNotNullParameter(matching, "matching");
          Intrinsics.checkNotNullParameter(status, "status");
          // The text depends on the status ordinal: 2 uses the accept text, 4 the decline text,
          // and any other ordinal the generic confirm text. Reordering InvitationStatus constants
          // changes which text appears.
          int ordinal = status.ordinal();
          Fragment fragment = this.fragment;
          String message = ordinal != 2
              ? ordinal != 4
                  ? fragment.getString(R.string.message_invitation_confirm)
                  : fragment.getString(R.string.message_invitation_decline)
              : fragment.getString(R.string.message_invitation_accept);

          Intrinsics.checkNotNull(message);
          // DeferredAction receives the fragment, the invitation and the chosen status, so
          // everything needed to act on the answer travels with the dialog; the no text is passed
          // before the yes text.
          DialogUtils.showQuestion(fragment, null, message, fragment.getString(R.string.dialog_confirm_no), fragment.getString(R.string.dialog_confirm_yes), null, new DeferredAction(fragment, matching, status, 2), null, 465);
          return Unit.INSTANCE;
        }
      default:
        {
          View imageView = (View) p1;
          Venue participant = (Venue) p2;
          Intrinsics.checkNotNullParameter(imageView, "imageView");
          Intrinsics.checkNotNullParameter(participant, "participant");
          Fragment fragment = this.fragment;
          FragmentActivity activity = fragment.requireActivity();
          // requireActivity throws IllegalStateException when the fragment has no activity, so the
          // transition options are built only for an attached fragment.
          Bundle transitionBundle = ((ActivityOptions) TransitionHelper.makeSceneTransition(activity, imageView).options).toBundle();
          if (fragment.getActivity() != null) {
            FragmentActivity hostActivity = fragment.getActivity();
            Intrinsics.checkNotNull(hostActivity);
            Intent intent = new Intent(hostActivity, ProfileActivity.class);
            // The venue is passed under the "object" extra key, and whatever reads it must use the
            // same key.
            intent.putExtra("object", participant);
            fragment.startActivity(intent, transitionBundle);
            Activity activity1 = fragment.getActivity();
            if (activity1 != null) {
              // The left_in/right_out pair replaces the default window animation, the same pair
              // the screens opened from OnClickDispatcher use.
              activity1.overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
          }

          return Unit.INSTANCE;
        }
    }
  }
}
