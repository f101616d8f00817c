/*
 * Two factories that fill a new dialog's public fields and return it without showing it.
 */
package app.base;

import app.dialogs.ConfirmDialog;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogFactory {
    /**
     * Callback order differs from button order: action0 is the neutral callback, action02 the
     * positive one and action03 the cancel one. The message goes through String.valueOf, so a null
     * charSequence becomes the text "null".
     */
    public static MessageDialog createConfirmDialog(String title, CharSequence charSequence, String str2, String str3, String str4, Function0 action0, Function0 action02, Function0 action03) {
        MessageDialog dialog = new MessageDialog();
        dialog.title = title;
        dialog.htmlMessage = String.valueOf(charSequence);
        dialog.positiveText = str2;
        dialog.negativeText = str3;
        dialog.neutralText = str4;
        dialog.onPositiveCallback = action02;
        dialog.onNeutralCallback = action0;
        dialog.onCancelCallback = action03;
        return dialog;
    }

    /**
     * A ConfirmDialog asking message, with a cancel and a confirm button; confirming runs action.
     */
    public static ConfirmDialog newInstance(ConfirmDialog.Companion companion, String message, String negativeText, String positiveText, Object action) {
        // Fields are set directly, and action is kept as a plain Object.
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.message = message;
        dialog.negativeText = negativeText;
        dialog.positiveText = positiveText;
        dialog.action = action;
        return dialog;
    }
}
