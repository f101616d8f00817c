/*
 * Shows the participants' ranking in a list and reloads it on demand. onCreateView keeps the
 * binding in viewRef. onViewCreated installs an empty RankingAdapter on the list view, connects
 * pull-to-refresh and calls refresh once. refresh posts DeferredTask kind 14 to the refresh layout
 * and then starts the ranking request through the settings object.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.adapters.RankingAdapter;
import app.base.BaseFragment;
import app.callback.RankingListBinding;
import app.ui2.CheckedChangeListener;
import app.ui2.EmptyMarker;
import app.ui2.RequestCallback;
import app.view.DeferredTask;

/**
 * A ranking tab of the gamification screen (PartnerTabsFragment): the participants' ranking
 * (ranking/global.json), whose items RankingListCoroutine puts in the adapter (RequestCallback
 * kind 21). Pull-to-refresh loads it again (CheckedChangeListener kind 17).
 */
public final class RankingListFragment extends BaseFragment<RankingListBinding> {
    public static final EmptyMarker Companion = new EmptyMarker();

    /**
     * Public so RankingListCoroutine can fill it; null until onViewCreated.
     */
    public RankingAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        RankingListBinding binding = RankingListBinding.inflate(inflater, container, false);
        viewRef = binding;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RankingListBinding binding = (RankingListBinding) viewRef;
        adapter = new RankingAdapter(requireContext(), true, new ArrayList());
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new CheckedChangeListener(17, this));
        refresh();
    }

    public final void refresh() {
        RankingListBinding binding = (RankingListBinding) viewRef;
        if (binding != null) {
            // The post is skipped when the view is gone; the task then runs on the refresh
            // layout's message queue, after the current pass.
            binding.refreshLayout.post(new DeferredTask(14, this));
        }
        // The request is sent even without a view; its subscription replaces firstSubscription, so
        // an earlier one stored there is no longer referenced here.
        firstSubscription = getSettings().fetchParticipantRanking(new RequestCallback(21, this));
    }
}
