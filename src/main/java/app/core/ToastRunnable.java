/*
 * Shows a long toast with one of two string resources chosen by kind: 0 picks the first, and any
 * other value the second.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final UserApi menuHandler;

    public ToastRunnable(UserApi menuHandler, int i) {
        this.kind = i;
        this.menuHandler = menuHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = this.menuHandler.context;
                String string = context.getString(2131952009);
                // The string is resolved from menuHandler.context, but the toast itself uses the
                // application context; 1 is the long duration.
                Toast.makeText(context.getApplicationContext(), string, 1).show();
                return;
            default:
                Context context2 = this.menuHandler.context;
                String string2 = context2.getString(2131951937);
                Toast.makeText(context2.getApplicationContext(), string2, 1).show();
                return;
        }
    }
}
