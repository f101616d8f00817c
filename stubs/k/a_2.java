// androidx.appcompat.view.ActionMode.Callback: implemented by the project's DataCallback
package k;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/**
 * Unlike appcompat's ActionMode.Callback, whose methods are abstract, each default here forwards
 * to a one-letter method.
 */
public interface a_2 extends ActionMode.Callback {
    boolean b(ActionMode mode, MenuItem item);

    boolean i(ActionMode mode, Menu menu);

    boolean l(ActionMode mode, Menu menu);

    void q(ActionMode mode);

    @Override
    default boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return b(mode, item);
    }

    @Override
    default boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return i(mode, menu);
    }

    @Override
    default boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return l(mode, menu);
    }

    @Override
    default void onDestroyActionMode(ActionMode mode) {
        q(mode);
    }
}
