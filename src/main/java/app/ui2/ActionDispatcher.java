package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.screens.SearchFragment;

/**
 * Kind 24: pulling the conference search list down fetches the conferences again.
 */
public final class ActionDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        ((SearchFragment) this.target).refreshItems();
    }
}
