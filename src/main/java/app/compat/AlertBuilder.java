/*
 * Overrides two MaterialAlertDialogBuilder setters so that they return AlertBuilder, which lets
 * chained calls stay typed as this class.
 */
package app.compat;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** The alert dialog builder SingleChoiceDialog uses; its setters return this type. */
public class AlertBuilder extends MaterialAlertDialogBuilder {
    public AlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertBuilder setTitle(CharSequence title) {
        // The superclass does the work. Returning this instead of its result keeps the chain typed
        // as AlertBuilder.
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        super.setItems(items, listener);
        return this;
    }
}
