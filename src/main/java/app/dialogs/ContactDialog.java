/*
 * Reads the last-used address from the "publicConfig" EncryptedPrefs and builds four text fields
 * in a vertical layout. The fields are kept in builder so the OK listener can read them. field
 * creates one input with its hint, starting text and input type and appends it, so the fields
 * appear on screen in the order they are made.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;

import app.base.DialogClickListener;
import app.sync.EncryptedPrefs;
import kotlin.jvm.functions.Function4;
import pl.elnobex.mkonferencja.R;

/**
 * Asks for a delivery address: street, postal code, city and phone, filled with the ones given
 * last time. OK hands the four texts to onConfirm (DialogClickListener mode 5).
 */
public final class ContactDialog extends DialogFragment {
    public Function4 onConfirm;
    public Fields builder;

    /**
     * The four fields, first to fourth.
     */
    public static final class Fields {
        public TextInputEditText first;
        public TextInputEditText second;
        public TextInputEditText third;
        public TextInputEditText fourth;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Each key is read with an empty-string default, so on first use the fields start empty.
        EncryptedPrefs prefs = new EncryptedPrefs("publicConfig", false);
        builder = new Fields();
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels: at density 2.0 this is 32 px, and at 1.5 it is 24 px; the
        // cast drops any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // No bottom padding, so the dialog's buttons follow the last field directly.
        layout.setPadding(padding, padding, padding, 0);
        builder.first = field(layout, R.string.address_street, prefs.getString2("street", ""), InputType.TYPE_CLASS_TEXT);
        builder.second = field(layout, R.string.address_postcode, prefs.getString2("postcode", ""), InputType.TYPE_CLASS_TEXT);
        builder.third = field(layout, R.string.address_city, prefs.getString2("city", ""), InputType.TYPE_CLASS_TEXT);
        // Only the phone field uses the phone input type, which brings up a dial-pad keyboard; the
        // other three take plain text.
        builder.fourth = field(layout, R.string.address_phone, prefs.getString2("phone", ""), InputType.TYPE_CLASS_PHONE);
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 5))
                .create();
    }

    /**
     * One builder serves all four inputs; the order of calls to it is the order on screen.
     */
    public final TextInputEditText field(LinearLayout layout, int hint, String text, int inputType) {
        TextInputEditText field = new TextInputEditText(requireContext());
        field.setHint(hint);
        field.setText(text);
        field.setInputType(inputType);
        layout.addView(field);
        return field;
    }
}
