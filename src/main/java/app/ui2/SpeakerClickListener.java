/*
 * Handles the speaker screen's contact buttons. Each button first checks the screen's login gate
 * and, if that passes, starts a request or a dialog. Mode 0 shows progress and fetches the user
 * through a new UserApi. Mode 1 shows progress and loads meetings through the shared
 * MeetingRepository. Other modes offer the business card dialogs built from SpeakerCardAction. The
 * results of the two requests go to SpeakerCallback in the mode that matches the button.
 */
package app.ui2;

import android.view.View;

import app.core.UserApi;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;

/**
 * Speaker contact buttons; each mode first asks a signed-out user to log in.
 */
public final class SpeakerClickListener implements View.OnClickListener {
    public final int mode;
    public final SpeakerActivity activity;

    public SpeakerClickListener(SpeakerActivity speakerActivity, int i) {
        this.mode = i;
        this.activity = speakerActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    SpeakerActivity speakerActivity = this.activity;
                    // The login prompt is shown only when both conditions hold; otherwise the
                    // request below runs.
                    if (speakerActivity.profileLoader != null && !UserApi.isLoggedIn()) {
                        speakerActivity.showLoginRequiredDialog();
                    } else {
                        String string = speakerActivity.getString(2131952145);
                        u9.h.d(string, "getString(...)");
                        // The progress text is shown before the fetch starts, and mode 1 uses the
                        // same text resource.
                        speakerActivity.showProgress(string);
                        MKApp.Companion.getClass();
                        MKApp di = MKApp.di;
                        u9.h.b(di);
                        // SpeakerCallback mode 0 receives this fetch's outcome, so the callback
                        // mode must stay in step with this button.
                        new UserApi(speakerActivity).fetchUser(new SpeakerCallback(speakerActivity, 0));
                    }
                    return;
                }
            case 1:
                {
                    SpeakerActivity speakerActivity = this.activity;
                    if (speakerActivity.profileLoader != null && !UserApi.isLoggedIn()) {
                        speakerActivity.showLoginRequiredDialog();
                    } else {
                        String string = speakerActivity.getString(2131952145);
                        u9.h.d(string, "getString(...)");
                        speakerActivity.showProgress(string);
                        MKApp.Companion.getClass();
                        MKApp di = MKApp.di;
                        u9.h.b(di);
                        // Meeting loading reports to SpeakerCallback mode 1; changing either mode
                        // number alone would send the result to the wrong handler.
                        di.getMeetingRepository().loadMeetings(new SpeakerCallback(speakerActivity, 1));
                    }
                    return;
                }
            // Every mode other than 0 and 1 takes this path, including the business card flow.
            default:
                {
                    SpeakerActivity speakerActivity = this.activity;
                    if (speakerActivity.profileLoader != null && !UserApi.isLoggedIn()) {
                        speakerActivity.showLoginRequiredDialog();
                    } else if (!UserApi.isProfileComplete()) {
                        // Without a card, offer to create one first.
                        DialogUtils.showDialog(speakerActivity, null, speakerActivity.getString(2131951714),
                                speakerActivity.getString(2131951786), speakerActivity.getString(2131952381),
                                new SpeakerCardAction(speakerActivity, 0), null, 977);
                    } else {
                        // With a complete profile, the dialog offers to send the card, and its
                        // action is SpeakerCardAction mode 1, which calls sendBusinessCard.
                        DialogUtils.showDialog(speakerActivity, null, speakerActivity.getString(2131951740),
                                speakerActivity.getString(2131952357), speakerActivity.getString(2131952628),
                                new SpeakerCardAction(speakerActivity, 1), null, 977);
                    }
                    return;
                }
        }
    }
}
