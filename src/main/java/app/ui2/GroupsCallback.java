package app.ui2;

import app.network.ApiError;
import app.screens.GroupsFragment;
import app.sync.ResultListener;
import pl.elnobex.mkonferencja.model.ConferenceGroup;

/**
 * Kind 1: the group of a GroupsFragment was fetched (GroupRepository.fetchConferenceGroup, which
 * stores its events). The fetch is over, the refresh indicator stops, and on success the list
 * shows the group's stored events.
 */
public final class GroupsCallback implements ResultListener {
    public final int kind;
    public final GroupsFragment fragment;

    public GroupsCallback(int kind, GroupsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private void finish() {
        fragment.firstSubscription = null;
        app.callback.GroupsBinding binding = (app.callback.GroupsBinding) fragment.viewRef;
        if (binding != null) {
            binding.refresh.setRefreshing(false);
        }
    }

    @Override
    public final void onResult(ConferenceGroup group) {
    }

    @Override
    public final void deliverData(Object data) {
        finish();
        // The list reloads the group's stored events as it first loads them, in the order picked.
        fragment.refreshJob();
    }

    @Override
    public final void deliverResult(ApiError error) {
        finish();
    }
}
