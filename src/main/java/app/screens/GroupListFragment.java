/*
 * Shows a list screen whose layout holds an empty-state text, a ListView, a card, a spinner and a
 * swipe-refresh layout. onCreateView checks those views into a GroupListBinding kept in viewRef.
 * onViewCreated fills that binding with a RankingAdapter, an empty-state message, an accent colour
 * and listeners, then calls loadGroups. loadGroups queues a DeferredTask on the refresh layout and
 * requests participants for the user's groups through getSettings(). Every step after inflation
 * re-reads viewRef and does nothing when it is null.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.RankingAdapter;
import app.base.BaseFragment;
import app.callback.GroupListBinding;
import app.core.UserApi;
import app.sync.AppConfig;
import app.ui2.CheckedChangeListener;
import app.ui2.RequestCallback;
import app.ui2.ViewBinder;
import app.util.AppHelpers;
import app.view.DeferredTask;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.GroupKt;

public final class GroupListFragment extends BaseFragment<GroupListBinding> {

    public static final GroupListFragmentCompanion Companion = new GroupListFragmentCompanion();
    public List items;
    public RankingAdapter adapter;
    public boolean firstLoad = true;
    public GroupKt group;
    public ArrayList groups;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131558550, container, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception below names exactly that view; each nested else copies the failing id back
        // into i.
        int i = 2131362204;
        View emptyView = c_2.s(inflate, 2131362204);
        if (emptyView != null) {
            TextView textView = (TextView) emptyView;
            ViewBinder emptyState = new ViewBinder(20, textView);
            int i2 = 2131362533;
            ListView listView = (ListView) c_2.s(inflate, 2131362533);
            if (listView != null) {
                int i3 = 2131362561;
                // The card must be present for inflation to succeed, though the binding built
                // below does not keep it.
                MaterialCardView materialCardView = (MaterialCardView) c_2.s(inflate, 2131362561);
                if (materialCardView != null) {
                    int i4 = 2131362820;
                    AppCompatSpinner appCompatSpinner = (AppCompatSpinner) c_2.s(inflate, 2131362820);
                    if (appCompatSpinner != null) {
                        int i5 = 2131362861;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) c_2.s(inflate, 2131362861);
                        if (swipeRefreshLayout != null) {
                            this.viewRef = new GroupListBinding((ConstraintLayout) inflate, emptyState, listView, appCompatSpinner, swipeRefreshLayout);
                            return inflate;
                        }
                        i = i5;
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Reached only when a required view is missing; for example, a missing spinner leaves i at
        // the spinner's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty; it is stored in a field as well as set on the ListView.
        RankingAdapter adapter = new RankingAdapter(getActivity(), true, new ArrayList());
        this.adapter = adapter;
        GroupListBinding binding = (GroupListBinding) this.viewRef;
        if (binding != null) {
            binding.listView.setAdapter(adapter);
        }
        GroupListBinding binding2 = (GroupListBinding) this.viewRef;
        if (binding2 != null) {
            TextView textView = (TextView) binding2.emptyState.target;
            // Shows pendingMessage converted from HTML; when that conversion gives null, the fixed
            // string resource is shown as centered HTML instead.
            SpannableString span = AppHelpers.htmlToSpannable(null, pendingMessage);
            if (span == null) {
                span = AppHelpers.centeredHtml(getString(2131951908));
            }
            textView.setText(span);
        }
        GroupListBinding binding3 = (GroupListBinding) this.viewRef;
        if (binding3 != null) {
            SwipeRefreshLayout refreshLayout = binding3.refreshLayout;
            int colorAccent = 0;
            MKApp application = MKApp.instance;
            u9.h.b(application);
            AppConfig config = application.getConfig();

            // The refresh colour is the app config's accent, or the app's colour resource when
            // getConfig returns null.
            if (config != null) {
                colorAccent = config.colorAccent;
            } else {
                Context context = MKApp.instance;
                u9.h.b(context);
                int color = context.getColor(2131099684);
                colorAccent = color;
            }
            refreshLayout.setColorSchemeColors(colorAccent);
        }
        GroupListBinding binding4 = (GroupListBinding) this.viewRef;
        if (binding4 != null) {
            binding4.refreshLayout.setOnRefreshListener(new CheckedChangeListener(20, this));
        }
        // The first load starts here, before the spinner's selection listener is set.
        loadGroups();
        GroupListBinding binding5 = (GroupListBinding) this.viewRef;
        if (binding5 != null) {
            binding5.spinner.setOnItemSelectedListener(new SelectionListener(1, this));
        }
    }

    @Override
    public final kotlinx.coroutines.Job launchJob() {
        // Returns the Job that G9.B_2.w gives for a new GroupListCoroutine bound to this fragment.
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new GroupListCoroutine(this, null), 3);
    }

    public final void loadGroups() {
        GroupListBinding binding = (GroupListBinding) this.viewRef;
        if (binding != null) {
            // A DeferredTask for this fragment is queued on the refresh layout's thread; it is
            // skipped when the view binding is null.
            binding.refreshLayout.post(new DeferredTask(17, this));
        }
        // The request covers the user's groups and goes through getSettings(); its handle is kept
        // in firstSubscription, and the RequestCallback bound to this fragment is passed in to
        // take the reply.
        this.firstSubscription = getSettings().fetchParticipantsIntegrated(UserApi.getUserGroups(), new RequestCallback(24, this));
    }
}
