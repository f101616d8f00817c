// Stand-in for androidx.core.widget.TextViewCompat's private OreoCallback: an ActionMode.Callback wrapped for a TextView on API 26-27, handing every call to the wrapped one.
package app.textwidget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public final class WrappedCallback implements ActionMode.Callback {
    public final ActionMode.Callback delegate;
    public final TextView textView;

    public WrappedCallback(ActionMode.Callback delegate, TextView textView) {
        this.delegate = delegate;
        this.textView = textView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return delegate.onCreateActionMode(mode, menu);
    }

    /**
     * Unlike appcompat's callback, which first rebuilds the menu's process-text items on API
     * 26-27, this stub only forwards to the delegate.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return delegate.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return delegate.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        delegate.onDestroyActionMode(mode);
    }
}
