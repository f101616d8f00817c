/*
 * After each edit, writes the field's whole text into the language option selected at that moment,
 * so each option holds its own texts.
 */
package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

import admin.callbacks.LanguageOption;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

/**
 * Copies the push form's text into the language option chosen in the language picker: kind 0 the
 * message (the option's note), kind 1 the title (its label).
 */
public final class ChangeWatcher implements TextWatcher {
    public final AdminPushActivity activity;
    public final int kind;

    public ChangeWatcher(AdminPushActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SpinnerEditText picker = activity.binding.categorySpinner;
        List items = picker.items;
        int position = picker.selectedItemPosition;
        // Nothing is stored when the list is null or the position falls outside it, for example at
        // -1; the edit then stays only in the field.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        LanguageOption option = (LanguageOption) items.get(position);
        // Any kind other than 0 writes the label.
        if (kind == 0) {
            option.note = s.toString();
        } else {
            option.label = s.toString();
        }
    }
}
