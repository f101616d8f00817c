/*
 * Run as a task, it casts its target to the contacts list fragment and, while that fragment's view
 * binding is set, turns on the swipe-refresh spinner.
 */
package app.tasks;

import app.callback.ContactsBinding;
import app.screens.ContactsListFragment;

/**
 * Kind 6: shows the contacts list's refresh spinner while the list is fetched.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ContactsListFragment fragment = (ContactsListFragment) this.target;
        ContactsBinding binding = (ContactsBinding) fragment.viewRef;
        // A null binding leaves nothing to update, so the task does nothing.
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
    }
}
