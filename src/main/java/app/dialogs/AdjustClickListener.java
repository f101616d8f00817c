package app.dialogs;

import android.view.View;

// Click handler for the AdjustPanelFragment buttons
public final class AdjustClickListener implements View.OnClickListener {
    public final int action; // 0 and 1 are passed on to the callback, any other value passes -1
    public final AdjustPanelFragment dialog;

    public AdjustClickListener(AdjustPanelFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                this.dialog.onAdjust.invoke(0);
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.onAdjust.invoke(1);
                this.dialog.dismiss();
                break;
            // Any action other than 0 or 1 ends here, including 2 from the increase button.
            default:
                this.dialog.onAdjust.invoke(-1);
                this.dialog.dismiss();
        }

    }
}
