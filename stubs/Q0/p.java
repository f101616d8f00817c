// androidx.core.view.MenuProvider: implemented by the project's menu providers
package Q0;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface p extends androidx.core.view.MenuProvider {
    boolean a(MenuItem menuItem);

    void c(Menu menu, MenuInflater menuInflater);

    default void d(Menu menu) {
    }

    @Override
    default boolean onMenuItemSelected(MenuItem menuItem) {
        return a(menuItem);
    }

    @Override
    default void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        c(menu, menuInflater);
    }

    @Override
    default void onPrepareMenu(Menu menu) {
        d(menu);
    }
}
