package dialogs;

import android.app.Dialog;

import java.util.List;

import app.ui3.Labeled;
import handlers.SelectionHandler;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

/**
 * Kind 4: an item was picked in the list dialog of a SpinnerEditText. The dialog closes, the field
 * shows the item and its selection listener (itemLabelProvider) gets the position and the item.
 */
public final class DialogItemCallback implements SelectionHandler {
    public final SpinnerEditText text;
    public final int kind;
    public final Dialog dialog;

    public DialogItemCallback(SpinnerEditText text, int kind, Dialog dialog) {
        this.text = text;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void select(Labeled item) {
        dialog.dismiss();
        if (item == null) {
            return;
        }
        List items = text.items;
        int position = items != null ? items.indexOf(item) : -1;
        text.setSelectedItemPosition(position);
        text.setText(item.toString());
        if (text.itemLabelProvider != null) {
            text.itemLabelProvider.invoke(position, item);
        }
    }
}
