/*
 * Handles the outcomes of three BusinessCardFragment requests, picked by mode. Mode 0's messages
 * concern saving a card, mode 1 reloads the card list, and any other value handles a card
 * exchange. Every path reaches views through viewRef cast to StreamBinding and null-checks it
 * first. Errors are reported through DialogUtils messages, while successes dismiss the dialog,
 * refresh the list or confirm the exchange. Mode 1 does nothing when the fragment has no activity,
 * so results that arrive after it detaches are dropped.
 */
package app.screens;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;

import app.adapters.ConferenceAdapter;
import app.callback.StreamBinding;
import lists.ListUtils;
import app.core.ResultCallback;
import app.util2.DialogUtils;
import app.meeting.storage.MeetingRepository;
import app.network.ApiError;
import app.text.StringUtils;
import pl.elnobex.mkonferencja.R;

// Result/error handler for BusinessCardFragment; `mode` selects the request it serves.
public final class ResponseCallback implements ResultCallback {
    /**
     * The same value steers both deliverResult and deliverData, so one instance serves one kind of
     * request.
     */
    public final int mode;
    public final BusinessCardFragment fragment;

    public ResponseCallback(BusinessCardFragment businessCardFragment, int i) {
        this.mode = i;
        this.fragment = businessCardFragment;
    }

    @Override
    public final void deliverResult(ApiError apiError) {
        StreamBinding streamBinding;
        View view;
        SwipeRefreshLayout swipeRefreshLayout;
        switch (this.mode) {
            case 0:
                u9.h.e(apiError, "error");
                BusinessCardFragment businessCardFragment = this.fragment;
                // The progress dialog is dismissed before either message is shown.
                businessCardFragment.dismissDialog();
                // An error carrying a JSON body gets the card-saving message; one without a body
                // gets the invalid-response message.
                if ((JSONObject) apiError.json != null) {
                    String string2 = businessCardFragment.getString(R.string.en_error_while_saving_card);
                    u9.h.d(string2, "getString(...)");
                    DialogUtils.showMessage(businessCardFragment, string2, null, null, 14);
                } else {
                    String string3 = businessCardFragment.getString(R.string.en_invalid_response_message);
                    u9.h.d(string3, "getString(...)");
                    DialogUtils.showMessage(businessCardFragment, string3, null, null, 14);
                }
                break;
            case 1:
                u9.h.e(apiError, "error");
                BusinessCardFragment businessCardFragment2 = this.fragment;
                // Skipped entirely when the fragment has no activity, leaving the views untouched.
                if (businessCardFragment2.getActivity() != null) {
                    // countOf on the current cards decides the empty view: a count of 0 shows it
                    // and any other count hides it; the refresh spinner is stopped either way.
                    if (ListUtils.countOf(businessCardFragment2.cards) == 0) {
                        streamBinding = (StreamBinding) businessCardFragment2.viewRef;
                        if (streamBinding != null && (view = streamBinding.emptyView) != null) {
                            view.setVisibility(0);
                        }
                    } else {
                        streamBinding = (StreamBinding) businessCardFragment2.viewRef;
                        if (streamBinding != null && (view = streamBinding.emptyView) != null) {
                            view.setVisibility(8);
                        }
                    }
                    streamBinding = (StreamBinding) businessCardFragment2.viewRef;
                    if (streamBinding != null && (swipeRefreshLayout = streamBinding.swipeRefreshLayout) != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                break;
            default:
                u9.h.e(apiError, "error");
                BusinessCardFragment businessCardFragment3 = this.fragment;
                businessCardFragment3.dismissDialog();
                JSONObject jSONObject = (JSONObject) apiError.json;
                // Only an error JSON that passes the containsText check against "1022" gets the
                // already-exchanged text; any other body, or none, gets the invalid-response text.
                if (jSONObject != null && StringUtils.containsText(jSONObject, "toString(...)", "1022", false)) {
                    String string4 = businessCardFragment3.getString(R.string.en_card_already_exchanged);
                    u9.h.d(string4, "getString(...)");
                    StreamBinding streamBinding3 = (StreamBinding) businessCardFragment3.viewRef;
                    // null is passed as the anchor when viewRef is not set.
                    DialogUtils.showAnchoredMessage(businessCardFragment3, string4, streamBinding3 != null ? streamBinding3.button : null, 2);
                } else {
                    String string5 = businessCardFragment3.getString(R.string.en_invalid_response_message);
                    u9.h.d(string5, "getString(...)");
                    StreamBinding streamBinding4 = (StreamBinding) businessCardFragment3.viewRef;
                    DialogUtils.showAnchoredMessage(businessCardFragment3, string5, streamBinding4 != null ? streamBinding4.button : null, 2);
                }
                break;
        }
    }

    @Override
    public final void deliverData(Object data) {
        StreamBinding streamBinding;
        app.adapters.ContentLoader loader;
        switch (this.mode) {
            case 0:
                JSONObject jSONObject = (JSONObject) data;
                BusinessCardFragment businessCardFragment = this.fragment;
                businessCardFragment.dismissDialog();
                // A successful save only closes the dialog and asks the fragment to update its
                // refresh state; the response JSON is not read.
                businessCardFragment.updateRefreshState();
                break;
            case 1:
                JSONObject jSONObject2 = (JSONObject) data;
                BusinessCardFragment businessCardFragment2 = this.fragment;
                if (businessCardFragment2.getActivity() != null) {
                    MeetingRepository meetingRepository = businessCardFragment2.dataSource;
                    // The list is re-read from the repository, not taken from the response, so the
                    // response body is ignored here.
                    businessCardFragment2.cards = meetingRepository != null ? meetingRepository.getBusinessCards() : null;
                    ArrayList arrayList = businessCardFragment2.cards;
                    u9.h.b(arrayList);
                    // Example: 0 cards shows the empty view; 3 cards hides it and hands all 3 to
                    // the adapter.
                    if (arrayList.size() == 0) {
                        streamBinding = (StreamBinding) businessCardFragment2.viewRef;
                        if (streamBinding != null) {
                            streamBinding.emptyView.setVisibility(0);
                        }
                    } else {
                        streamBinding = (StreamBinding) businessCardFragment2.viewRef;
                        if (streamBinding != null) {
                            streamBinding.emptyView.setVisibility(8);
                        }
                    }
                    ConferenceAdapter conferenceAdapter = businessCardFragment2.cardAdapter;
                    if (conferenceAdapter != null) {
                        // The adapter gets the fragment's list object and is told to redraw every
                        // row.
                        conferenceAdapter.items = businessCardFragment2.cards;
                        conferenceAdapter.notifyDataSetChanged();
                    }
                    loader = businessCardFragment2.loader;
                    ArrayList arrayList2 = businessCardFragment2.cards;
                    // loader receives photoId only when there is at least one card, and null for
                    // an empty or missing list.
                    loader.v((arrayList2 == null || arrayList2.isEmpty()) ? null : businessCardFragment2.photoId);
                    streamBinding = (StreamBinding) businessCardFragment2.viewRef;
                    if (streamBinding != null) {
                        streamBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
                break;
            default:
                JSONObject jSONObject3 = (JSONObject) data;
                BusinessCardFragment businessCardFragment3 = this.fragment;
                String string2 = businessCardFragment3.getString(R.string.en_card_exchanged_message);
                u9.h.d(string2, "getString(...)");
                StreamBinding streamBinding2 = (StreamBinding) businessCardFragment3.viewRef;
                // On success the exchanged message is shown anchored to the button before the
                // dialog is dismissed, the reverse of the error path's order.
                DialogUtils.showMessage(businessCardFragment3, string2, null, streamBinding2 != null ? streamBinding2.button : null, 6);
                businessCardFragment3.dismissDialog();
                break;
        }
    }
}
