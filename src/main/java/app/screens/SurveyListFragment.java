/*
 * Lists surveys in a RecyclerView with pull-to-refresh, an empty-state text and two buttons shown
 * only to speakers and admins. onViewCreated builds the list, attaches listeners, calls refreshJob
 * and loadSurveys, and registers a local receiver for "survey.PUBLISH" that onDestroyView
 * unregisters. loadSurveys fetches surveys for the user's groups through a SurveySyncRepository,
 * guarded by the loading flag. The surveys and filter fields are what GroupLoader reads to choose
 * its database query.
 */
package app.screens;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import app.base.BaseFragment;
import app.callback.SurveyListBinding;
import app.conference.LocalBroadcastListener;
import app.core.UserApi;
import views.ViewUtils;
import app.sync.AppConfig;
import app.sync.SurveySyncRepository;
import app.ui2.ViewBinder;
import app.ui3.DividerDecoration;
import app.util.AppHelpers;
import app.view.DeferredTask;

public final class SurveyListFragment extends BaseFragment<SurveyListBinding> {

    public static final SpareMarker Companion = new SpareMarker();
    public MultiTypeAdapter surveyAdapter;
    /**
     * Set by loadSurveys; while true, further calls to loadSurveys return at once.
     */
    public boolean loading;
    public androidx.activity.result.ActivityResultLauncher resultLauncher;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it receives broadcasts
     * only while a view exists.
     */
    public final LocalBroadcastListener publishReceiver = new LocalBroadcastListener(14, this);
    /**
     * GroupLoader queries all surveys when this is null or empty, and otherwise passes it with
     * filter to querySurveys.
     */
    public ArrayList surveys;
    public String filter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131558574, container, false);
        // Each required view's id is kept in a counter, so the exception names the first one
        // missing. The frame layout branch reuses i4: a missing frame layout keeps its own id
        // there, while a missing recycler view or refresh layout overwrites i4 with i5 or i6
        // before i = i4.
        int i = 2131361987;
        MaterialButton button = (MaterialButton) c_2.s(inflate, 2131361987);
        if (button != null) {
            int i2 = 2131361988;
            MaterialButton button2 = (MaterialButton) c_2.s(inflate, 2131361988);
            if (button2 != null) {
                int i3 = 2131362204;
                View emptyView = c_2.s(inflate, 2131362204);
                if (emptyView != null) {
                    TextView textView = (TextView) emptyView;
                    ViewBinder emptyState = new ViewBinder(20, textView);
                    int i4 = 2131362304;
                    FrameLayout frameLayout = (FrameLayout) c_2.s(inflate, 2131362304);
                    if (frameLayout != null) {
                        int i5 = 2131362738;
                        RecyclerView recyclerView = (RecyclerView) c_2.s(inflate, 2131362738);
                        if (recyclerView != null) {
                            int i6 = 2131362854;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) c_2.s(inflate, 2131362854);
                            if (swipeRefreshLayout != null) {
                                // The frame layout must exist but is not kept in the binding.
                                this.viewRef = new SurveyListBinding((ConstraintLayout) inflate, button, button2, emptyState, recyclerView, swipeRefreshLayout);
                                return inflate;
                            }
                            i4 = i6;
                        } else {
                            i4 = i5;
                        }
                    }
                    i = i4;
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final kotlinx.coroutines.Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new SurveyListCoroutine(this, null), 3);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // viewRef is cleared before the receiver is removed; requireActivity throws if the
        // fragment is no longer attached.
        this.viewRef = null;
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireActivity());
        broadcastManager.unregisterReceiver(this.publishReceiver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SurveyListBinding binding = (SurveyListBinding) this.viewRef;
        if (binding != null) {
            TextView textView = (TextView) binding.emptyState.target;
            // A null pendingMessage is not converted; it and any null conversion result fall back
            // to the string resource shown as centered HTML.
            SpannableString span = pendingMessage != null ? AppHelpers.htmlToSpannable(null, pendingMessage) : null;
            if (span == null) {
                span = AppHelpers.centeredHtml(getString(2131951908));
            }
            textView.setText(span);
        }
        SurveyListBinding binding2 = (SurveyListBinding) this.viewRef;
        if (binding2 != null) {
            binding2.recyclerView.setHasFixedSize(true);
        }
        SurveyListBinding binding3 = (SurveyListBinding) this.viewRef;
        if (binding3 != null) {
            RecyclerView recyclerView = binding3.recyclerView;
            Context context = requireContext();
            recyclerView.addItemDecoration(new DividerDecoration(context));
        }
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        SurveyListBinding binding4 = (SurveyListBinding) this.viewRef;
        if (binding4 != null) {
            binding4.recyclerView.setLayoutManager(linearLayoutManager);
        }
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new ArrayList(), new SurveyListListener(this));
        this.surveyAdapter = multiTypeAdapter;
        SurveyListBinding binding5 = (SurveyListBinding) this.viewRef;
        if (binding5 != null) {
            RecyclerView recyclerView = binding5.recyclerView;
            // The ConcatAdapter puts this.loader's items ahead of the survey items in one list.
            RecyclerView.Adapter[] adapters = {this.loader, multiTypeAdapter};
            recyclerView.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(adapters));
        }
        SurveyListBinding binding6 = (SurveyListBinding) this.viewRef;
        if (binding6 != null) {
            // SurveyListListener instances serve as the item listener, the refresh listener and
            // the activity result callback, each bound to this fragment.
            binding6.refreshLayout.setOnRefreshListener(new SurveyListListener(this));
        }
        // refreshJob runs before loadSurveys, and the receiver is registered after both calls.
        refreshJob();
        loadSurveys();
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireActivity());
        IntentFilter intentFilter = new IntentFilter("survey.PUBLISH");
        broadcastManager.registerReceiver(this.publishReceiver, intentFilter);
        // Both buttons become visible (0 is View.VISIBLE) only for the "ROLE_SPEAKER" role or an
        // admin; SurveyButtonListener gets index 0 for the first button and 1 for the second.
        if (TextUtils.equals(UserApi.getUserField("role"), "ROLE_SPEAKER") || UserApi.isAdmin()) {
            SurveyListBinding binding7 = (SurveyListBinding) this.viewRef;
            if (binding7 != null) {
                binding7.firstButton.setVisibility(0);
            }
            SurveyListBinding binding8 = (SurveyListBinding) this.viewRef;
            if (binding8 != null) {
                binding8.secondButton.setVisibility(0);
            }
            SurveyListBinding binding9 = (SurveyListBinding) this.viewRef;
            if (binding9 != null) {
                binding9.firstButton.setOnClickListener(new SurveyButtonListener(this, 0));
            }
            SurveyListBinding binding10 = (SurveyListBinding) this.viewRef;
            if (binding10 != null) {
                binding10.secondButton.setOnClickListener(new SurveyButtonListener(this, 1));
            }
        }
        AppConfig appConfig = getSession();
        // Without a session the refresh colours and first button tint keep their defaults; the
        // second button is not tinted in this method.
        if (appConfig != null) {
            SurveyListBinding binding11 = (SurveyListBinding) this.viewRef;
            if (binding11 != null) {
                binding11.refreshLayout.setColorSchemeColors(appConfig.colorAccent);
            }
            SurveyListBinding binding12 = (SurveyListBinding) this.viewRef;
            if (binding12 != null) {
                ViewUtils.buttonBackgroundColor(binding12.firstButton, appConfig.colorAccent);
            }
        }
        // The launcher is kept in resultLauncher; its results go to a new SurveyListListener.
        this.resultLauncher = registerForActivityResult(new androidx.fragment.app.e0(4), new SurveyListListener(this));
    }

    public final void loadSurveys() {
        // Returns at once while loading is true, so repeated calls do not start parallel fetches.
        if (this.loading) {
            return;
        }
        this.loading = true;
        SurveyListBinding binding = (SurveyListBinding) this.viewRef;
        if (binding != null) {
            // A DeferredTask for this fragment is queued on the refresh layout, and skipped when
            // the view binding is null.
            binding.refreshLayout.post(new DeferredTask(22, this));
        }
        // The fetch uses the user's groups and an ArrayCallback for this fragment; its handle is
        // kept in firstSubscription.
        this.firstSubscription = new SurveySyncRepository(getActivity()).fetchSurveys(UserApi.getUserGroups(), new ArrayCallback(2, this));
    }
}
