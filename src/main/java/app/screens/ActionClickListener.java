/*
 * Handles clicks for three ChatFragment controls, chosen by the action code given at construction.
 * Code 0 sends the typed message or the pending file, 1 opens the media source chooser, and any
 * other value scrolls the chat to its end. Actions 0 and 1 first ask the fragment's AppConfig for
 * a curfew notice; when one is returned, it is shown over the input bar and the action does not
 * run. The view binding, topic and sending flag all belong to the fragment, so the listener holds
 * only the code and the fragment.
 */
package app.screens;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;

import app.callback.ConferenceBinding;
import app.sync.AppConfig;
import app.util2.DialogUtils;
import app.media.MediaPicker;
import app.text.StringUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 have their own cases, and every other value
     * falls to the scroll branch.
     */
    public final int action;
    public final ChatFragment fragment;

    public ActionClickListener(ChatFragment chatFragment, int i) {
        this.action = i;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatFragment chatFragment = this.fragment;
                Context context2 = chatFragment.getContext();
                AppConfig sessionM;
                String string;
                // Without a context or a session no notice is fetched, so the string stays null
                // and the send goes ahead as if no notice applied.
                if (context2 != null && (sessionM = chatFragment.getSession()) != null) {
                    string = sessionM.getCurfewNotice(context2, 2);
                } else {
                    string = null;
                }
                // A null or empty notice lets the send proceed. A non-empty one blocks it and is
                // shown instead in the else branch.
                if (TextUtils.isEmpty(string)) {
                    ConferenceBinding conferenceBinding = (ConferenceBinding) chatFragment.viewRef;
                    // Messages longer than 1024 characters (ignoring surrounding blanks) are rejected.
                    if (StringUtils.textOf(conferenceBinding != null ? conferenceBinding.messageInput : null).trim().length() > 1024) {
                        // In the over-limit case a string resource is shown anchored to the input
                        // bar, and the method returns without sending anything.
                        String limitCatchIn = chatFragment.getString(2131951986);
                        ConferenceBinding conferenceBinding2 = (ConferenceBinding) chatFragment.viewRef;
                        DialogUtils.showMessage(chatFragment, limitCatchIn, conferenceBinding2 != null ? conferenceBinding2.inputBar : null, 2);
                        return;
                    }
                    // A non-empty topic is used as a file path, and that file is sent in place of
                    // the typed text. The length check above has already been applied to the text
                    // even in this case.
                    if (!TextUtils.isEmpty(chatFragment.topic)) {
                        String limit = chatFragment.topic;
                        chatFragment.sendMessage(new File(limit));
                    } else {
                        ConferenceBinding conferenceBinding3 = (ConferenceBinding) chatFragment.viewRef;
                        // Text is sent only when the input holds something and no send is in
                        // progress, so taps during a send are ignored. With a null binding the
                        // text reads as null and nothing is sent.
                        if (!TextUtils.isEmpty(conferenceBinding3 != null ? conferenceBinding3.messageInput.getText() : null) && !chatFragment.sending) {
                            chatFragment.sendMessage(null);
                        }
                    }
                } else {
                    String notifyContainer = string;
                    if (notifyContainer == null) {
                        notifyContainer = "";
                    }
                    ConferenceBinding conferenceBinding4 = (ConferenceBinding) chatFragment.viewRef;
                    DialogUtils.showNotice(chatFragment, notifyContainer, null, conferenceBinding4 != null ? conferenceBinding4.inputBar : null, 6);
                }
                return;
            case 1:
                ChatFragment chatFragment2 = this.fragment;
                Context context3 = chatFragment2.getContext();
                AppConfig sessionM2;
                String string2;
                if (context3 != null && (sessionM2 = chatFragment2.getSession()) != null) {
                    string2 = sessionM2.getCurfewNotice(context3, 2);
                } else {
                    string2 = null;
                }
                // Same notice check as action 0: a notice blocks opening the chooser.
                if (!TextUtils.isEmpty(string2)) {
                    String notifyContainer2 = string2;
                    if (notifyContainer2 == null) {
                        notifyContainer2 = "";
                    }
                    ConferenceBinding conferenceBinding5 = (ConferenceBinding) chatFragment2.viewRef;
                    DialogUtils.showNotice(chatFragment2, notifyContainer2, null, conferenceBinding5 != null ? conferenceBinding5.inputBar : null, 6);
                } else {
                    // With no notice, the chooser is opened through the fragment's MediaPicker.
                    MediaPicker sourceDialog = chatFragment2.getViewModel();
                    sourceDialog.showSourceDialog();
                }
                return;
            default:
                // Any action code other than 0 and 1 lands here and scrolls the chat to its end
                // before the button is considered.
                this.fragment.scrollToEnd(true);
                // Only an ExtendedFloatingActionButton is hidden. Other views are only scrolled.
                ExtendedFloatingActionButton tryCatch = view instanceof ExtendedFloatingActionButton ? (ExtendedFloatingActionButton) view : null;
                if (tryCatch != null) {
                    tryCatch.hide();
                }
                return;
        }
    }
}
