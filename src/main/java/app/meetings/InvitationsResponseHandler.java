/*
 * Receives the results of three kinds of network request made by the hotel rooms screen and turns
 * them into dialogs or list updates. Kinds 0 and 1 follow a change to an invitation: on failure
 * the progress dialog is closed and an error message is chosen from the code text in the response
 * body; on success the list is reloaded through loadRooms. Any other kind handles the room and
 * invitation list download itself. It clears firstSubscription, stores the unavailable room ids in
 * rooms, rebuilds items from myInvitations, and refreshes the adapter, the empty view and the
 * pull-to-refresh spinner.
 */
package app.meetings;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ChatListAdapter;
import app.base.BaseFragment;
import app.callback.HotelRoomsBinding;
import app.core.ResultCallback;
import app.core.UserApi;
import app.meeting.storage.InvitationStatus;
import app.sync.AgendaDatabase;
import app.sync.DateFormats;

import kotlin.collections.CollectionsKt;

import comparators.SortComparator;

import app.util2.DialogUtils;

import app.model.Participant;

import java.util.ArrayList;

import pl.elnobex.mkonferencja.model.CurrentUser;

import app.network.ApiError;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.R;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringUtils;

public final class InvitationsResponseHandler implements ResultCallback {
  public final int kind;
  public final HotelRoomsFragment fragment;

  public InvitationsResponseHandler(HotelRoomsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void deliverResult(ApiError error) {
    switch (kind) {
      case 0:
        // dismissDialog runs before the error is shown, so the progress dialog does not stay open
        // behind the error dialog.
        Intrinsics.checkNotNullParameter(error, "error");
        HotelRoomsFragment fragment = this.fragment;
        fragment.dismissDialog();
        JSONObject body = (JSONObject) error.body;
        String defaultError;
        if (body != null) {
          // A null body is reported as a network error. With a body, only the presence of the
          // "1067" text selects the room-specific message, and anything else falls back to the
          // default meeting error.
          if (StringUtils.containsText(body, "toString(...)", "1067", false)) {
            defaultError = fragment.getString(R.string.error_matching_room_invalid);
            Intrinsics.checkNotNull(defaultError);
          } else {
            defaultError = fragment.getString(R.string.error_meeting_default);
            Intrinsics.checkNotNull(defaultError);
          }
        } else {
          defaultError = fragment.getString(R.string.error_network);
          Intrinsics.checkNotNull(defaultError);
        }

        DialogUtils.showError(fragment, defaultError, null, 6);
        break;
      case 1:
        Intrinsics.checkNotNullParameter(error, "error");
        fragment = this.fragment;
        fragment.dismissDialog();
        body = (JSONObject) error.body;
        if (body != null) {
          // The checks run in order and the first match wins; for example, a body containing both
          // "1065" and "1086" gets the update message.
          if (StringUtils.containsText(body, "toString(...)", "1065", false) || StringUtils.containsText(body, "toString(...)", "1066", false) || StringUtils.containsText(body, "toString(...)", "1068", false)) {
            defaultError = fragment.getString(R.string.error_meeting_update);
            Intrinsics.checkNotNull(defaultError);
          } else if (StringUtils.containsText(body, "toString(...)", "1086", false)) {
            defaultError = fragment.getString(R.string.error_meeting_invite_invalid);
            Intrinsics.checkNotNull(defaultError);
          } else if (StringUtils.containsText(body, "toString(...)", "1087", false)) {
            defaultError = fragment.getString(R.string.error_meeting_room_invalid);
            Intrinsics.checkNotNull(defaultError);
          } else {
            defaultError = fragment.getString(R.string.error_meeting_default);
            Intrinsics.checkNotNull(defaultError);
          }
        } else {
          defaultError = fragment.getString(R.string.error_network);
          Intrinsics.checkNotNull(defaultError);
        }

        DialogUtils.showError(fragment, defaultError, null, 6);
        break;
      default:
        Intrinsics.checkNotNullParameter(error, "error");
        BaseFragment fragment1 = this.fragment;

        // The running request (firstSubscription) is cleared on failure as well as on success, and the spinner stops if
        // the view exists.
        fragment1.firstSubscription = null;
        HotelRoomsBinding binding = (HotelRoomsBinding) fragment1.viewRef;
        if (binding != null) {
          SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
          if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
          }
        }
    }

  }

  @Override
  public final void deliverData(Object response) {
    switch (kind) {
      case 0:
        JSONObject body = (JSONObject) response;
        HotelRoomsFragment fragment = this.fragment;
        fragment.dismissDialog();
        // Both invitation updates handle success the same way: the dialog closes and the whole
        // room list is requested again, rather than the item being patched locally.
        fragment.loadRooms();
        break;
      case 1:
        body = (JSONObject) response;
        fragment = this.fragment;
        fragment.dismissDialog();
        fragment.loadRooms();
        break;
      default:
        JSONObject json = (JSONObject) response;

        HotelRoomsFragment fragment1 = this.fragment;
        // firstSubscription is cleared before the attachment check, so a response that arrives
        // after the fragment lost its activity still marks the request as finished.
        fragment1.firstSubscription = null;
        // Without an activity nothing else runs, and the list, empty view and spinner keep their
        // current state.
        if (fragment1.getActivity() != null) {
          ArrayList items = fragment1.items;
          // A null body shows the empty view but leaves the previous items and rooms untouched.
          if (json == null) {
            HotelRoomsBinding binding = (HotelRoomsBinding) fragment1.viewRef;
            if (binding != null) {
              ((TextView) binding.emptyLayout).setVisibility(View.VISIBLE);
            }
          } else {
            // After a load with a body, rooms is not null: a missing "unavailable" array becomes
            // an empty one. This matters because the room picker in OnClickDispatcher opens only
            // when rooms is non-null.
            fragment1.rooms = json.optJSONArray("unavailable");
            if (fragment1.rooms == null) {
              fragment1.rooms = new JSONArray();
            }

            JSONArray array = json.optJSONArray("myInvitations");
            // items is cleared only when there is a body, then refilled from "myInvitations"; a
            // missing array leaves the list empty.
            items.clear();
            if (array != null) {
              int count = array.length();

              for (int i = 0; i < count; ++i) {
                JSONObject invitationJson = array.optJSONObject(i);
                Participant invitation = new Participant();
                InvitationStatus unknownStatus = InvitationStatus.STATUS_UNKNOWN;
                invitation.status = unknownStatus;
                // optInt returns 0 for a missing key, so an invitation without "invited" or
                // "createdBy" uses id 0 for that side. Example: current user 5, invited 5,
                // createdBy 9 gives person 9.
                int invitedId = invitationJson.optInt("invited");
                int creatorId = invitationJson.optInt("createdBy");
                invitationJson.optInt("createdAt");
                invitation.id = invitationJson.optInt("id");
                FragmentActivity activity = fragment1.getActivity();
                Intrinsics.checkNotNull(fragment1.helper);
                CurrentUser participant = UserApi.getProfile();
                Intrinsics.checkNotNull(participant);
                // The other side of the invitation is shown: the creator when the current user was invited.
                if (participant.id == invitedId) {
                  invitedId = creatorId;
                }
                invitation.person = AgendaDatabase.findParticipant(activity, invitedId);
                // The status number is matched against each constant's ordinal. For example, a
                // "status" of 2 picks the constant with ordinal 2, while a number no constant has,
                // such as -1, ends the loop with found null and falls back to STATUS_UNKNOWN. A
                // missing "status" reads as 0 and maps to the first constant.
                InvitationStatus[] statuses = InvitationStatus.values();
                int statusCount = statuses.length;
                int index = 0;
                InvitationStatus found;
                while (true) {
                  if (index >= statusCount) {
                    found = null;
                    break;
                  }

                  found = statuses[index];
                  if (found.ordinal() == invitationJson.optInt("status")) {
                    break;
                  }

                  ++index;
                }

                if (found == null) {
                  found = unknownStatus;
                }

                invitation.status = found;
                invitation.createdBy = creatorId;
                DateFormats.formatEpoch(invitationJson.optInt("createdAt"), DateFormats.dateTimeShort);
                items.add(invitation);
              }
            }
            // Sorting with SortComparator(19) is skipped for zero or one item, where the order
            // cannot change.
            if (items.size() > 1) {
              CollectionsKt.sortWith(items, new SortComparator(19));
            }

            // The adapter is given the same list object as fragment items, not a copy, and
            // notifyDataSetChanged redraws it.
            ChatListAdapter adapter = fragment1.adapter;
            if (adapter != null) {
              adapter.items = items;
              adapter.notifyDataSetChanged();
            }
            // The loader gets photoId only when there is at least one invitation, and null
            // otherwise.
            fragment1.loader.update(items.isEmpty() ? null : fragment1.photoId);
            // The empty view is shown for an empty list and hidden otherwise, so it follows each
            // reload.
            if (items.isEmpty()) {
              HotelRoomsBinding binding = (HotelRoomsBinding) fragment1.viewRef;
              if (binding != null) {
                ((TextView) binding.emptyLayout).setVisibility(View.VISIBLE);
              }
            } else {
              HotelRoomsBinding binding = (HotelRoomsBinding) fragment1.viewRef;
              if (binding != null) {
                ((TextView) binding.emptyLayout).setVisibility(View.GONE);
              }
            }
          }

          // The spinner stops on every response that finds the fragment attached, with or without
          // a body.
          HotelRoomsBinding binding = (HotelRoomsBinding) fragment1.viewRef;
          if (binding != null) {
            binding.swipeRefresh.setRefreshing(false);
          }
        }

        break;
    }

  }
}
