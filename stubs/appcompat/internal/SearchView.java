// androidx.appcompat.widget.SearchView's private state (query field, views, listener), as its own text
// watcher reads it; MultiTextWatcher kind 7 stands for that watcher, and nothing constructs that kind
package appcompat.internal;

import android.view.View;
import android.widget.EditText;

public class SearchView {
    public EditText Xh;
    public CharSequence Fi;
    public boolean Di;
    public boolean wi;
    public View ci;
    public View ei;
    public QueryListener si;
    public CharSequence Ei;

    public void v(boolean hasText) {
    }

    public void r() {
    }

    public void u() {
    }

    public interface QueryListener {
        boolean i(String newText);
    }
}
