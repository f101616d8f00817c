package app.alerts;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import app.appcompat.DialogParams;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's alert dialog builder: a material one whose params (cancelable, main button) are applied
 * when the dialog is created, with OK and Cancel buttons in the system's words.
 */
public class DialogBuilder extends MaterialAlertDialogBuilder {

    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context, int theme) {
        super(context, theme);
    }

    public DialogBuilder setOkButton(DialogInterface.OnClickListener listener) {
        setPositiveButton(android.R.string.ok, listener);
        return this;
    }

    public DialogBuilder setCancelButton() {
        setNegativeButton(android.R.string.cancel, null);
        return this;
    }

    @Override
    public AlertDialog create() {
        setCancelable(params.cancelable);
        if (params.positiveText != null) {
            setPositiveButton(params.positiveText, params.positiveListener);
        }
        return super.create();
    }
}
