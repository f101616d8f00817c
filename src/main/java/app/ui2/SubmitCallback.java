/*
 * Reports a submitted request's outcome to the screen that sent it, with kind choosing how target
 * is cast. On either outcome the screen's dialog is dismissed first. Success then reloads or moves
 * on, and failure shows a message. extra and value are read only by kind 3.
 */
package app.ui2;

import app.core.ResultCallback;
import app.network.ApiError;
import app.screens.PhoneVerificationFragment;
import app.screens.WallFragment;
import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity;

/**
 * The outcome of a submitted change, by kind: 0 a question's new status (AgendaQuestionsActivity,
 * which reloads its questions), 3 a requested verification code (PhoneVerificationFragment, which
 * then asks for the code), 4 a moderated wall entry (WallFragment, which reloads the wall).
 */
public final class SubmitCallback implements ResultCallback {
    public final Object target;
    public final Object extra;
    public final Object value;
    public final int kind;

    public SubmitCallback(Object target, Object extra, Object value, int kind) {
        this.target = target;
        this.extra = extra;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void deliverData(Object data) {
        // Only kinds 0 and 3 have their own branch. Every other kind takes the default branch and
        // casts target to WallFragment.
        switch (kind) {
            case 0: {
                AgendaQuestionsActivity activity = (AgendaQuestionsActivity) target;
                activity.dismissDialog();
                activity.loadQuestions();
                return;
            }
            case 3: {
                PhoneVerificationFragment fragment = (PhoneVerificationFragment) target;
                fragment.dismissDialog();
                // Kind 3 hands extra as an Integer and value as a String to the confirm dialog,
                // unchanged.
                PhoneVerificationFragment.showConfirmDialog(fragment, (Integer) extra, (String) value);
                return;
            }
            default: {
                WallFragment fragment = (WallFragment) target;
                fragment.dismissDialog();
                fragment.refreshWall();
            }
        }
    }

    @Override
    public final void deliverResult(ApiError error) {
        switch (kind) {
            case 0: {
                AgendaQuestionsActivity activity = (AgendaQuestionsActivity) target;
                activity.dismissDialog();
                // Kind 0 and the default branch show the same string resource and ignore error.
                // Kind 3 passes error to showErrorMessage instead.
                activity.showMessageRes(2131951930);
                return;
            }
            case 3: {
                PhoneVerificationFragment fragment = (PhoneVerificationFragment) target;
                fragment.dismissDialog();
                PhoneVerificationFragment.showErrorMessage(fragment, error);
                return;
            }
            default: {
                WallFragment fragment = (WallFragment) target;
                fragment.dismissDialog();
                fragment.showMessageRes(2131951930);
            }
        }
    }
}
