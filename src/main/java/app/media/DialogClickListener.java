/*
 * Click listener for one option of the source chooser dialog. A mode number fixed at construction
 * decides which option code is passed to the dialog's clickHandler, together with the dialog
 * itself. If the dialog has no clickHandler when the click happens, nothing is reported.
 */
package app.media;

import android.view.View;

import handlers.ItemClickHandler;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the code to send: 0, 1, 2 and 3 each have their own code, and any other value falls
     * through to 4101.
     */
    public final int mode;
    public final SourceChooserDialog dialog;

    public DialogClickListener(SourceChooserDialog sourceChooserDialog, int i2) {
        this.mode = i2;
        this.dialog = sourceChooserDialog;
    }

    // Reports the chosen option code to the dialog's click handler.
    @Override
    public final void onClick(View view) {
        SourceChooserDialog owner = this.dialog;
        // The handler is read at click time rather than at construction, so a handler assigned to
        // the dialog later still receives clicks.
        switch (this.mode) {
            case 0:
                ItemClickHandler itemClickHandler = owner.clickHandler;
                if (itemClickHandler != null) {
                    itemClickHandler.onItemClick(owner, 1101);
                    return;
                }
                return;
            case 1:
                ItemClickHandler itemClickHandler2 = owner.clickHandler;
                if (itemClickHandler2 != null) {
                    itemClickHandler2.onItemClick(owner, 2101);
                    return;
                }
                return;
            case 2:
                ItemClickHandler itemClickHandler3 = owner.clickHandler;
                if (itemClickHandler3 != null) {
                    itemClickHandler3.onItemClick(owner, 111101);
                    return;
                }
                return;
            case 3:
                ItemClickHandler itemClickHandler4 = owner.clickHandler;
                if (itemClickHandler4 != null) {
                    itemClickHandler4.onItemClick(owner, 3101);
                    return;
                }
                return;
            default:
                ItemClickHandler itemClickHandler5 = owner.clickHandler;
                if (itemClickHandler5 != null) {
                    itemClickHandler5.onItemClick(owner, 4101);
                    return;
                }
                return;
        }
    }
}
