// androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener: implemented by the project's refresh listeners
package S2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    void b();

    @Override
    default void onRefresh() {
        b();
    }
}
