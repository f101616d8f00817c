/*
 * Shows the partner list with pull-to-refresh, a search action and an empty-state message, filled
 * from a participant fetch for the user's groups. onCreateView inflates the layout and stores a
 * SearchListBinding in viewRef. onViewCreated picks the adapter by filterMode, wires the list,
 * spinner colors and refresh listener, then calls refreshJob and loadData. loadData posts a
 * DeferredTask on the refresh layout and keeps the fetch handle in firstSubscription. launchJob
 * creates a PartnerFilterLoadTask for this fragment.
 */
package app.screens;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import pl.elnobex.mkonferencja.R;
import app.base.BaseFragment;
import app.base.ClickDispatcher;
import app.callback.SearchListBinding;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.core.UserApi;
import app.ui2.ApiCallback;
import app.ui2.CheckedChangeListener;
import app.ui2.ViewBinder;
import app.view.DeferredTask;
import app.adapters.DetailAdapter;
import app.adapters.RowAdapter;
import app.util.AppHelpers;

public final class PartnerFilter extends BaseFragment<SearchListBinding> {
    public static final PartnerFilterCompanion Companion = new PartnerFilterCompanion();
    /** The sort order of the menu entry that last opened the partner list. */
    public static int lastOrder;
    /**
     * This is a RowAdapter or a DetailAdapter depending on filterMode. It is assigned only in
     * onViewCreated, so it is null before the view exists.
     */
    public BaseAdapter adapter;
    public ArrayList items;
    /**
     * A value of 0 selects RowAdapter with clickDispatcher. Any other value selects DetailAdapter,
     * with taps handled by an ItemClickHandler.
     */
    public int filterMode;
    public String filterValue;
    public String filterLabel;
    /** How items filters the partner types: "==" keeps those ids, "!=" leaves them out. */
    public String operator;

    /**
     * Created with the fragment, so the RowAdapter receives a dispatcher already bound to this
     * fragment.
     */
    public final ClickDispatcher clickDispatcher = new ClickDispatcher(28, this);

    @Override
    public kotlinx.coroutines.Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new PartnerFilterLoadTask(this, null), 3);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        u9.h.e(menu, "menu");
        u9.h.e(inflater, "inflater");
        // The partners_filter menu is inflated after the base items. The query listener is
        // attached only when the search item exists and its action view is a SearchView.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.partners_filter, menu);
        MenuItem menuItemFindItem = menu.findItem(R.id.action_search);
        View actionView = menuItemFindItem != null ? menuItemFindItem.getActionView() : null;
        SearchView searchView = actionView instanceof SearchView ? (SearchView) actionView : null;
        if (searchView != null) {
            searchView.setOnQueryTextListener(new ActivityDelegate(6, this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        u9.h.e(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.partner_filter, container, false);
        // missingId always holds the id of the view being looked up. Each lookup runs only after
        // the previous one succeeded, so the exception names the first required view that was not
        // found.
        int missingId = R.id.emptyView;
        TextView textView = (TextView) com.bumptech.glide.c_2.s(inflate, R.id.emptyView);
        if (textView != null) {
            ViewBinder emptyBinding = new ViewBinder(20, textView);
            missingId = 2131362551;
            ListView listView = (ListView) com.bumptech.glide.c_2.s(inflate, 2131362551);
            if (listView != null) {
                missingId = 2131362868;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(inflate, 2131362868);
                if (swipeRefreshLayout != null) {
                    // The root is cast to FrameLayout, so the layout's root must be one.
                    this.viewRef = new SearchListBinding((FrameLayout) inflate, emptyBinding, listView, swipeRefreshLayout);
                    // The options menu is requested only after a successful bind, and
                    // onCreateOptionsMenu is not called without it.
                    setHasOptionsMenu(true);
                    SearchListBinding binding = (SearchListBinding) this.viewRef;
                    if (binding != null) {
                        return binding.root;
                    }
                    return null;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        u9.h.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SearchListBinding textBinding = (SearchListBinding) this.viewRef;
        if (textBinding != null) {
            TextView textView = (TextView) textBinding.empty.target;
            String str = this.pendingMessage;
            // pendingMessage is shown as HTML. If the conversion returns null, the centered
            // default empty_msg_partner text is shown instead.
            SpannableString spannable = AppHelpers.htmlToSpannable(null, str);
            if (spannable == null) {
                spannable = AppHelpers.centeredHtml(getString(R.string.empty_msg_partner));
            }
            textView.setText(spannable);
        }
        if (this.filterMode == 0) {
            this.adapter = new RowAdapter(getContext(), this.clickDispatcher);
        } else {
            this.adapter = new DetailAdapter(getContext(), null);
            SearchListBinding clickBinding = (SearchListBinding) this.viewRef;
            if (clickBinding != null) {
                // Only the detail layout gets an item click listener here. In mode 0 none is set,
                // and clickDispatcher goes to the adapter instead.
                clickBinding.list.setOnItemClickListener(new ItemClickHandler(this, 1));
            }
        }
        SearchListBinding adapterBinding = (SearchListBinding) this.viewRef;
        if (adapterBinding != null) {
            adapterBinding.list.setAdapter(this.adapter);
        }
        SearchListBinding colorBinding = (SearchListBinding) this.viewRef;
        if (colorBinding != null) {
            SwipeRefreshLayout swipeRefreshLayout = colorBinding.swipeRefresh;
            AppConfig session = getSession();
            // The spinner uses the session's primary color. With no session it falls back to
            // MEASURED_STATE_MASK, which read as a color is opaque black.
            swipeRefreshLayout.setColorSchemeColors(session != null ? session.colorPrimary : ViewCompat.MEASURED_STATE_MASK);
        }
        SearchListBinding refreshBinding = (SearchListBinding) this.viewRef;
        if (refreshBinding != null) {
            refreshBinding.swipeRefresh.setOnRefreshListener(new CheckedChangeListener(15, this));
        }
        refreshJob();
        loadData();
    }

    public final void loadData() {
        SearchListBinding binding = (SearchListBinding) this.viewRef;
        if (binding != null) {
            // View.post queues the task on the UI thread instead of running it now. Nothing is
            // posted when the binding is gone, but the fetch below still starts.
            binding.swipeRefresh.post(new DeferredTask(12, this));
        }
        ConferenceSync conferenceSync = new ConferenceSync(getActivity());
        // Each call replaces firstSubscription with the new request's handle. The ApiCallback gets
        // the same ConferenceSync that made the request.
        this.firstSubscription = conferenceSync.fetchParticipantsIntegrated(UserApi.getUserGroups(), new ApiCallback(this, 6, conferenceSync));
    }
}
