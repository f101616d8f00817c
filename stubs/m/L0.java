// androidx.appcompat.widget.SearchView.OnQueryTextListener: implemented by the project's search listeners
// (their handlers return nothing; the search view's default handling stays on)
package m;

import androidx.appcompat.widget.SearchView;

public interface L0 extends SearchView.OnQueryTextListener {
    void i(String newText);

    void l(String query);

    @Override
    default boolean onQueryTextChange(String newText) {
        i(newText);
        return false;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        l(query);
        return false;
    }
}
