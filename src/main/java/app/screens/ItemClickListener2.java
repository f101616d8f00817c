/*
 * Passes the string stored at construction to the fragment's openLink on click. The type value
 * does not change the outcome, because type 0 and every other type make the same openLink call.
 */
package app.screens;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final AgendaFragmentCompanion fragment;
    public final String value;
    public final int type;

    public ItemClickListener2(AgendaFragmentCompanion fragment, String value, int type) {
        this.type = type;
        this.fragment = fragment;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.openLink(this.value);
                return;
            default:
                this.fragment.openLink(this.value);
                return;
        }
    }
}
