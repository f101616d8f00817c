// androidx.fragment.app.DialogFragment: base of the project's MessageDialog
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class x_2 extends DialogFragment {
    public Dialog g() {
        return super.onCreateDialog(null);
    }

    /**
     * Final, unlike DialogFragment; the bundle never reaches g.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return g();
    }
}
