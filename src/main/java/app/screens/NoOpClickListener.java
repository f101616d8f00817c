/*
 * Accepts clicks and does nothing with them.
 */
package app.screens;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // no-op
    }
}
