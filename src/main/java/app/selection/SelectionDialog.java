package app.selection;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;

/**
 * A bottom sheet of options (SelectionHolder lists them); the item picked goes to onSelect, and
 * the sheet closes.
 */
public final class SelectionDialog {
    public BottomSheetDialog sheet;
    public Function1 onSelect;
    public Object selected;

    public static void selectItem(SelectionDialog dialog, Object item) {
        dialog.selected = item;
        if (dialog.onSelect != null) {
            dialog.onSelect.invoke(item);
        }
    }
}
