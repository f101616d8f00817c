/*
 * Shows the participant ranking in a list through a GamificationAdapter and starts loading it as
 * soon as the view exists. refresh shows the spinner and issues the ranking request. It stores the
 * request in firstSubscription, and pull-to-refresh calls it again.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapters.GamificationAdapter;
import app.base.BaseFragment;
import app.callback.GamificationBinding;
import app.ui2.CheckedChangeListener;
import app.ui2.EmptyMarker;
import app.ui2.RequestCallback;
import app.view.DeferredTask;

/**
 * A ranking tab of the gamification screen (PartnerTabsFragment): the groups' ranking, shown by
 * GamificationAdapter once loaded (RequestCallback kind 23). Pull-to-refresh loads it again
 * (CheckedChangeListener kind 19).
 */
public final class GamificationFragment extends BaseFragment<GamificationBinding> {
    public static final EmptyMarker Companion = new EmptyMarker();

    public GamificationAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        GamificationBinding binding = GamificationBinding.inflate(inflater, container, false);
        // viewRef must be set here, because onViewCreated and refresh read the binding from it.
        viewRef = binding;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        GamificationBinding binding = (GamificationBinding) viewRef;
        // Each view creation makes a new adapter, so a recreated view never reuses the old one.
        adapter = new GamificationAdapter(requireContext());
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new CheckedChangeListener(19, this));
        refresh();
    }

    public final void refresh() {
        GamificationBinding binding = (GamificationBinding) viewRef;
        // refresh can run without a view; then only the request is sent.
        if (binding != null) {
            // The DeferredTask case 16 work is posted to the refresh layout's queue, so it runs
            // after the current pass rather than at once.
            binding.refreshLayout.post(new DeferredTask(16, this));
        }
        // Each call overwrites firstSubscription; an earlier request is not cancelled here.
        firstSubscription = getSettings().fetchParticipantRanking(new RequestCallback(23, this));
    }
}
