/*
 * Shows a ListView backed by a RankingAdapter, with an HTML empty-state text and a swipe-refresh
 * spinner tinted in the brand color. onCreateView binds the three required views into a
 * ListBinding kept in viewRef, or throws naming the first one missing. onViewCreated then works
 * through that binding, and each step skips itself when viewRef is null. The adapter always starts
 * from a new empty list, while LoadStreamsContinuation fills the separate items field from the
 * database. Setup ends with refreshJob, and a pull gesture goes to CheckedChangeListener in mode
 * 18.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.adapters.RankingAdapter;
import app.base.BaseFragment;
import app.callback.ListBinding;
import app.sync.AppConfig;
import app.ui2.CheckedChangeListener;
import app.ui2.ViewBinder;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

// List fragment: sets up the ranking adapter, the empty-state text and the swipe-refresh
// configuration.
public final class ListViewFragment extends BaseFragment<ListBinding> {
    public static final ListFragmentCompanion Companion = new ListFragmentCompanion();

    /**
     * Rebuilt with an empty list on each onViewCreated, so earlier contents are not carried over.
     */
    public RankingAdapter adapter;

    /**
     * Written by LoadStreamsContinuation with the database result; onViewCreated does not read it.
     */
    public ArrayList items;

    @Override
    public final kotlinx.coroutines.Job launchJob() {
        // Launches a new ListTaskContinuation bound to this fragment and returns its Job.
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new ListTaskContinuation(this, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle state) {
        View viewInflate;
        int missingId;
        u9.h.e(layoutInflater, "inflater");
        viewInflate = layoutInflater.inflate(R.layout.profile_stream_fragment, container, false);
        // Views are looked up in the order emptyView, list, swipe layout; the first null stops the
        // chain, and its ID is reported below.
        TextView textView = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.emptyView);
        if (textView != null) {
            ViewBinder emptyRef = new ViewBinder(20, textView);
            ListView listView = (ListView) com.bumptech.glide.c_2.s(viewInflate, 2131362533);
            if (listView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(viewInflate, 2131362861);
                if (swipeRefreshLayout != null) {
                    ConstraintLayout root = (ConstraintLayout) viewInflate;
                    this.viewRef = new ListBinding(root, emptyRef, listView, swipeRefreshLayout);
                    u9.h.d(root, "getRoot(...)");
                    return root;
                }
                missingId = 2131362861;
            } else {
                missingId = 2131362533;
            }
        } else {
            missingId = R.id.emptyView;
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        // Example: a layout with no swipe layout fails with that view's resource name after the
        // other two views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle state) {
        int i;
        u9.h.e(view, "view");
        super.onViewCreated(view, state);
        // The adapter gets getActivity() as is, the flag true, and a fresh empty list as its
        // starting data.
        RankingAdapter rankingAdapter = this.adapter = new RankingAdapter(getActivity(), true, new ArrayList());
        ListBinding listBinding = (ListBinding) this.viewRef;
        if (listBinding != null) {
            listBinding.listView.setAdapter(rankingAdapter);
        }
        ListBinding listBinding2 = (ListBinding) this.viewRef;
        if (listBinding2 != null) {
            TextView textView = (TextView) listBinding2.emptyRef.target;
            SpannableString spannableStringHtmlToSpannable = AppHelpers.htmlToSpannable(null, pendingMessage);
            // A pending HTML message wins; with none, the all-list hint is shown centered, and
            // unlike the contacts screen the text is left visible.
            textView.setText(spannableStringHtmlToSpannable == null ? AppHelpers.centeredHtml(getString(R.string.all_list_hint)) : spannableStringHtmlToSpannable);
        }
        ListBinding listBinding3 = (ListBinding) this.viewRef;
        if (listBinding3 != null) {
            SwipeRefreshLayout swipeRefreshLayout = listBinding3.swipeRefreshLayout;
            MKApp.Companion.getClass();
            MKApp mKApp = MKApp.instance;
            u9.h.b(mKApp);
            // Uses the config's brand color when a config is loaded, else the colorPrimary
            // resource.
            AppConfig branding = mKApp.getConfig();
            if (branding != null) {
                i = branding.colorPrimary;
            } else {
                Context context = MKApp.instance;
                u9.h.b(context);
                i = context.getColor(R.color.colorPrimary);
            }
            swipeRefreshLayout.setColorSchemeColors(i);
        }
        ListBinding listBinding4 = (ListBinding) this.viewRef;
        if (listBinding4 != null) {
            listBinding4.swipeRefreshLayout.setOnRefreshListener(new CheckedChangeListener(18, this));
        }
        refreshJob();
    }
}
