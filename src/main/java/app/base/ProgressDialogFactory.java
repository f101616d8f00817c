package app.base;

public final class ProgressDialogFactory {
    /**
     * str becomes the message, str2 the button label (null meaning no button), and actionCallback
     * the click action.
     */
    public static ProgressDialog createProgressDialog(String str, String str2, ActionCallback actionCallback) {
        ProgressDialog dialog = new ProgressDialog();
        dialog.message = str;
        dialog.title = str2;
        dialog.callback = actionCallback;
        return dialog;
    }
}
