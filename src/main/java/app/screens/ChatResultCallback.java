/*
 * Handles the outcome of one of three chat requests for a ChatFragment, and kind picks which one.
 * Kind 0 answers a reply by creating a ChatReloadTask for the fragment. Kind 1 completes a
 * refresh. Any other kind completes sending a message. deliverData takes the success result and
 * deliverResult takes the ApiError, and both switch on the same kind, so one instance keeps its
 * success and failure handling paired. Every view update first reads the fragment's viewRef
 * binding and null-checks it, so a reply that arrives with no binding only changes the fragment's
 * flags.
 */
package app.screens;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;

import app.callback.ConferenceBinding;
import app.chat.ChatMessage;
import app.core.ResultCallback;
import app.util2.DialogUtils;
import app.network.ApiError;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ChatActivity;

/**
 * The kind is fixed at construction and chooses the branch in both callbacks. The values 0 and 1
 * have their own branches, and every other value takes the send-message branch.
 */
public final class ChatResultCallback implements ResultCallback {
    public final int kind;
    /**
     * This fragment's fields and views are what every branch reads and updates; the reference is
     * held for the life of this callback.
     */
    public final ChatFragment fragment;

    public ChatResultCallback(ChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.fragment = chatFragment;
    }

    @Override // app.core.ResultCallback
    public final void deliverData(Object result) {
        switch (this.kind) {
            case 0: {
                // The reply body is cast but never read, so only the arrival of a success matters
                // for kind 0.
                JSONObject response = (JSONObject) result;
                ChatFragment chatFragment = this.fragment;
                G9.B_2.w(androidx.lifecycle.S_2.f(chatFragment), null, new ChatReloadTask(chatFragment, null), 3);
                return;
            }
            case 1: {
                JSONObject response = (JSONObject) result;
                ChatFragment chatFragment = this.fragment;
                // With no host activity, nothing in the success path runs, including the
                // broadcast, the spinner stop and refreshJob.
                if (chatFragment.getActivity() != null) {
                    // The intent has no target class, so only receivers registered with this app's
                    // LocalBroadcastManager for the action "refresh-read" get it.
                    Intent intent = new Intent("refresh-read");
                    FragmentActivity activity = chatFragment.getActivity();
                    u9.h.b(activity);
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    // loading is set before it is copied into ChatActivity.resultSet, so a
                    // ChatActivity host always sees true here.
                    chatFragment.loading = true;
                    if (chatFragment.getActivity() instanceof ChatActivity) {
                        FragmentActivity hostActivity = chatFragment.getActivity();
                        // The host is fetched again and checked again, so a host that is not a
                        // ChatActivity leaves resultSet untouched.
                        ChatActivity chatActivity = hostActivity instanceof ChatActivity ? (ChatActivity) hostActivity : null;
                        if (chatActivity != null) {
                            chatActivity.resultSet = chatFragment.loading;
                        }
                    }
                    ConferenceBinding binding = (ConferenceBinding) chatFragment.viewRef;
                    if (binding != null) {
                        binding.swipeRefresh.setRefreshing(false);
                    }
                    // A pending refresh becomes a completed one: refreshPending true turns into
                    // refreshPending false and refreshed true. If refreshPending was false,
                    // refreshed keeps its old value.
                    if (chatFragment.refreshPending) {
                        chatFragment.refreshPending = false;
                        chatFragment.refreshed = true;
                    }
                    // refreshJob runs last, after the flags and the spinner have been updated.
                    chatFragment.refreshJob();
                }
                return;
            }
            default: {
                // Every kind other than 0 and 1 lands here. The result may be null, and each read
                // of chatMessage below is guarded.
                ChatMessage chatMessage = (ChatMessage) result;
                ChatFragment chatFragment = this.fragment;
                // The flags change before any view work, so they are reset even when the binding
                // is already gone.
                chatFragment.sending = false;
                chatFragment.scrolling = true;
                // Each view is reached through a fresh read of viewRef with its own null checks.
                // The input is cleared, the attach and send buttons are set to VISIBLE (0), and
                // progress is set to INVISIBLE (4), which keeps its layout space.
                ConferenceBinding inputBinding = (ConferenceBinding) chatFragment.viewRef;
                if (inputBinding != null) {
                    TextView input = inputBinding.input;
                    if (input != null) {
                        input.setText((CharSequence) null);
                    }
                }
                ConferenceBinding attachBinding = (ConferenceBinding) chatFragment.viewRef;
                if (attachBinding != null) {
                    View attachButton = attachBinding.attachButton;
                    if (attachButton != null) {
                        attachButton.setVisibility(0);
                    }
                }
                ConferenceBinding sendBinding = (ConferenceBinding) chatFragment.viewRef;
                if (sendBinding != null) {
                    View sendButton = sendBinding.sendButton;
                    if (sendButton != null) {
                        sendButton.setVisibility(0);
                    }
                }
                ConferenceBinding progressBinding = (ConferenceBinding) chatFragment.viewRef;
                if (progressBinding != null) {
                    View progress = progressBinding.progress;
                    if (progress != null) {
                        progress.setVisibility(4);
                    }
                }
                ConferenceBinding previewBinding = (ConferenceBinding) chatFragment.viewRef;
                if (previewBinding != null) {
                    ImageView preview = previewBinding.preview;
                    if (preview != null) {
                        preview.setImageDrawable(null);
                    }
                }
                // topic is cleared on every successful send, before any resubscription from the
                // reply.
                chatFragment.topic = null;
                // The room topic and token from the message are used only when the reply carries a
                // non-empty token; otherwise topic stays null.
                if (chatMessage != null && AppHelpers.isNotEmpty(chatMessage.token)) {
                    ChatFragment.subscribeToTopic(chatFragment, chatMessage.chatRoomTopic, chatMessage.token);
                }
                // A roomId of -1 means the chat has no room yet. The first successful send adopts
                // the reply's roomId, or 0 for a null reply, and also stores it in the static
                // lastTopicId. Example: roomId -1 and a reply with roomId 42 leave both roomId and
                // lastTopicId at 42, and later sends skip this block.
                if (chatFragment.roomId == -1) {
                    chatFragment.roomId = chatMessage != null ? chatMessage.roomId : 0;
                    ChatFragment.Companion companion = ChatFragment.Companion;
                    int topicId = chatMessage != null ? chatMessage.roomId : 0;
                    companion.getClass();
                    ChatFragment.lastTopicId = topicId;
                }
                chatFragment.refreshJob();
                return;
            }
        }
    }

    /**
     * This is the failure counterpart of deliverData, with the same dispatch on kind.
     */
    @Override // app.core.ResultCallback
    public final void deliverResult(ApiError error) {
        switch (this.kind) {
            // Kind 0 ignores failures and changes no state or view.
            case 0: {
                u9.h.e(error, "error");
                return;
            }
            // Kind 1 only stops the swipe spinner. Unlike on success, loading, refreshPending and
            // refreshJob are left alone and no broadcast is sent.
            case 1: {
                u9.h.e(error, "error");
                ConferenceBinding binding = (ConferenceBinding) this.fragment.viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
                return;
            }
            default: {
                u9.h.e(error, "error");
                ChatFragment chatFragment = this.fragment;
                // Unlike on success, the send button is re-enabled, while the input text, preview,
                // topic and roomId are kept, so the unsent message stays in the field.
                chatFragment.sending = false;
                ConferenceBinding enableBinding = (ConferenceBinding) chatFragment.viewRef;
                if (enableBinding != null) {
                    enableBinding.sendButton.setEnabled(true);
                }
                ConferenceBinding attachBinding = (ConferenceBinding) chatFragment.viewRef;
                if (attachBinding != null) {
                    attachBinding.attachButton.setVisibility(0);
                }
                ConferenceBinding sendBinding = (ConferenceBinding) chatFragment.viewRef;
                if (sendBinding != null) {
                    sendBinding.sendButton.setVisibility(0);
                }
                ConferenceBinding progressBinding = (ConferenceBinding) chatFragment.viewRef;
                if (progressBinding != null) {
                    progressBinding.progress.setVisibility(4);
                }
                // The error body is cast to JSONObject, so any other non-null body type throws
                // ClassCastException here.
                JSONObject response = (JSONObject) error.body;
                // The message dialog is shown only while the binding exists.
                if (((ConferenceBinding) chatFragment.viewRef) != null) {
                    String message;
                    // The checks run in order: a null body gives error_globals. Otherwise "952"
                    // and then "1008" are searched anywhere in the serialized JSON, and the first
                    // match wins, so a body containing both maps to error_820. Any other body
                    // gives error_global.
                    if (response == null) {
                        message = chatFragment.getString(R.string.error_globals);
                    } else if (response.toString().contains("952")) {
                        message = chatFragment.getString(R.string.error_820);
                    } else if (response.toString().contains("1008")) {
                        message = chatFragment.getString(R.string.error_821);
                    } else {
                        message = chatFragment.getString(R.string.error_global);
                    }
                    u9.h.b(message);
                    ConferenceBinding anchorBinding = (ConferenceBinding) chatFragment.viewRef;
                    // viewRef is read again for the anchor view, and null is passed if the binding
                    // went away after the earlier check.
                    DialogUtils.showMessage(chatFragment, message, anchorBinding != null ? anchorBinding.anchor : null, 2);
                }
                return;
            }
        }
    }
}
