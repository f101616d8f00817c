package app.dialogs;

import android.view.View;

/** The minus (kind 0) and plus (kind 1) buttons of AmountDialog: one increment down or up. */
public final class BaseItemAdapter implements View.OnClickListener {
    public final AmountDialog dialog;
    public final int kind;

    public BaseItemAdapter(AmountDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.addAmount(kind == 0 ? -dialog.increment : dialog.increment);
    }
}
