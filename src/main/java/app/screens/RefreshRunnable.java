/*
 * Turns on the refresh spinner of an RssFeedFragment when run, and does nothing if the fragment's
 * binding or swipe layout is gone.
 */
package app.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.RefreshBinding;

// Starts the swipe-refresh indicator of RssFeedFragment; both modes do the same.
public final class RefreshRunnable implements Runnable {
    /**
     * Chooses the branch taken in run.
     */
    public final int mode;
    public final RssFeedFragment fragment;

    public RefreshRunnable(RssFeedFragment rssFeedFragment, int i) {
        this.mode = i;
        this.fragment = rssFeedFragment;
    }

    @Override
    public final void run() {
        RefreshBinding refreshBinding;
        SwipeRefreshLayout swipeRefreshLayout;
        switch (this.mode) {
            case 0:
                RssFeedFragment rssFeedFragment = this.fragment;
                refreshBinding = (RefreshBinding) rssFeedFragment.viewRef;
                // Both null checks let the runnable run after the view is torn down without
                // failing.
                if (refreshBinding != null && (swipeRefreshLayout = refreshBinding.swipeRefreshLayout) != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                return;
            default:
                RssFeedFragment rssFeedFragment2 = this.fragment;
                refreshBinding = (RefreshBinding) rssFeedFragment2.viewRef;
                if (refreshBinding != null && (swipeRefreshLayout = refreshBinding.swipeRefreshLayout) != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                return;
        }
    }
}
