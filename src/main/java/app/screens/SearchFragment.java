/*
 * Lists the agenda items fetched for the user's groups through a ConferenceAdapter, with the
 * inherited loader adapter ahead of it, dividers and pull-to-refresh. onCreateView builds the
 * ContentBinding and turns on the options menu. onCreateOptionsMenu attaches an ActivityDelegate
 * as the query listener of the menu's search view. onViewCreated wires the list and then calls
 * refreshJob and refreshItems. refreshItems starts the fetch through getSettings, and
 * RequestCallback receives the result. Showing the fragment again after it was hidden restarts
 * only the job, not the fetch.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.c_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.R;
import app.adapters.ConferenceAdapter;
import app.base.BaseFragment;
import app.callback.ContentBinding;
import app.core.UserApi;
import net.garrobex.engine.CallbackDispatcher;
import app.sync.AppConfig;
import app.ui2.ActionDispatcher;
import app.ui2.RequestCallback;
import app.ui2.ViewBinder;
import app.ui3.DividerDecoration;
import app.util.AppHelpers;
import app.view.DeferredTask;

public final class SearchFragment extends BaseFragment<ContentBinding> {
    /**
     * Static, so the value is shared by every instance and outlives any one fragment.
     */
    public static int listMode;
    public static final SearchCompanion Companion = new SearchCompanion();
    public ArrayList items;
    public String query;
    public ArrayList filteredItems;
    public String filterOperator;
    public ConferenceAdapter adapter;

    @Override
    public kotlinx.coroutines.Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new SearchLaunchBlock(this, null), 3);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131689486, menu);
        SearchView searchView = null;
        // If the menu has no such item, or its action view is not a SearchView, no query listener
        // is attached and searching does nothing.
        MenuItem itemFindItem = menu.findItem(R.id.action_timetable_icon);
        View actionView = itemFindItem != null ? itemFindItem.getActionView() : null;
        if (actionView instanceof SearchView) {
            searchView = (SearchView) actionView;
        }
        if (searchView != null) {
            searchView.setOnQueryTextListener(new ActivityDelegate(10, this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View v10 = inflater.inflate(2131558570, container, false);
        int i = R.id.placeholder;
        View viewS = c_2.s(v10, R.id.placeholder);
        if (viewS != null) {
            ViewBinder viewBinder = new ViewBinder(20, (TextView) viewS);
            int i4 = 2131362542;
            RecyclerView recyclerView = (RecyclerView) c_2.s(v10, 2131362542);
            if (recyclerView != null) {
                i4 = 2131362871;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) c_2.s(v10, 2131362871);
                if (swipeRefreshLayout != null) {
                    this.viewRef = new ContentBinding((FrameLayout) v10, viewBinder, recyclerView, swipeRefreshLayout);
                    // Enabled only after the binding exists, so onCreateOptionsMenu is called for
                    // this fragment.
                    setHasOptionsMenu(true);
                    ContentBinding contentBinding = (ContentBinding) this.viewRef;
                    if (contentBinding != null) {
                        return contentBinding.rootView;
                    }
                    return null;
                }
            }
            i = i4;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v10.getResources().getResourceName(i)));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        this.query = this.query;
        refreshJob();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ContentBinding contentBinding = (ContentBinding) this.viewRef;
        if (contentBinding != null) {
            TextView textView = (TextView) contentBinding.placeholder.target;
            SpannableString spannableStringHtmlToSpannable = AppHelpers.htmlToSpannable(null, this.pendingMessage);
            // When the conversion gives null, the fixed string resource is shown instead. Unlike
            // the materials screen, the placeholder is not hidden here.
            textView.setText(spannableStringHtmlToSpannable == null ? AppHelpers.centeredHtml(getString(2131951908)) : spannableStringHtmlToSpannable);
        }
        this.adapter = new ConferenceAdapter(new CallbackDispatcher(11, this));
        ContentBinding contentBinding2 = (ContentBinding) this.viewRef;
        if (contentBinding2 != null) {
            contentBinding2.recyclerView.setHasFixedSize(true);
        }
        ContentBinding contentBinding3 = (ContentBinding) this.viewRef;
        if (contentBinding3 != null) {
            RecyclerView recyclerView = contentBinding3.recyclerView;
            Context contextRequireContext = requireContext();
            // A new decoration is added on each view creation, and each one goes on the newly
            // inflated RecyclerView.
            recyclerView.addItemDecoration(new DividerDecoration(contextRequireContext));
        }
        ContentBinding contentBinding4 = (ContentBinding) this.viewRef;
        if (contentBinding4 != null) {
            RecyclerView recyclerView2 = contentBinding4.recyclerView;
            getContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        }
        ContentBinding contentBinding5 = (ContentBinding) this.viewRef;
        if (contentBinding5 != null) {
            RecyclerView recyclerView3 = contentBinding5.recyclerView;
            RecyclerView.Adapter[] adapters = {this.loader, this.adapter};
            // The loader's rows appear before the agenda rows.
            recyclerView3.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(adapters));
        }
        ContentBinding contentBinding6 = (ContentBinding) this.viewRef;
        if (contentBinding6 != null) {
            SwipeRefreshLayout swipeRefreshLayout = contentBinding6.refreshLayout;
            AppConfig session = getSession();
            // With no session, a fixed colour is used instead of the configured accent.
            swipeRefreshLayout.setColorSchemeColors(session != null ? session.colorAccent : -16777216);
        }
        ContentBinding contentBinding7 = (ContentBinding) this.viewRef;
        if (contentBinding7 != null) {
            // Pull-to-refresh is handled by ActionDispatcher tagged 24 rather than by a direct
            // call to refreshItems.
            contentBinding7.refreshLayout.setOnRefreshListener(new ActionDispatcher(24, this));
        }
        // The job is restarted before the fetch, as on the materials screen.
        refreshJob();
        refreshItems();
    }

    /**
     * Queues a DeferredTask on the refresh layout, then starts the fetch and keeps it in
     * firstSubscription. Unlike refreshData on the materials screen, there is no profile or login
     * check before fetching.
     */
    public final void refreshItems() {
        ContentBinding contentBinding = (ContentBinding) this.viewRef;
        if (contentBinding != null) {
            contentBinding.refreshLayout.post(new DeferredTask(20, this));
        }
        this.firstSubscription = getSettings().fetchAgendaUpdate(UserApi.getUserGroups(), new RequestCallback(29, this));
    }
}
