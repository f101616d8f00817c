package app.appcompat;

import android.content.DialogInterface;

/** What a DialogBuilder applies when it creates the dialog: cancelable, and a main button. */
public final class DialogParams {
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
