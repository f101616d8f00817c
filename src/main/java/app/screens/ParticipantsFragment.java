/*
 * Shows the conference participant list with pull-to-refresh, a search field, a surname/full-name
 * ordering toggle and a tag filter menu. onCreateView binds the layout, onCreateOptionsMenu sets
 * up the menu, and onViewCreated decides whether tag filtering is allowed. onViewCreated then
 * restores the saved order, wires the list and starts loading. The order choice is saved in
 * session preferences under "participantsOrderType", and each toggle starts a new load through
 * refreshJob. refreshList shows the refresh spinner and asks the API client for participants of
 * the user's groups, keeping the request in firstSubscription.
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.adapters.RankingAdapter;
import app.base.BaseFragment;
import app.callback.DataCallback;
import app.callback.ParticipantsBinding;
import app.core.UserApi;
import app.dialogs.SingleChoiceDialog;
import app.model.NamedElement;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.view.DeferredTask;
import app.ui2.CheckedChangeListener;
import app.ui2.RequestCallback;
import app.ui2.ViewBinder;

public final class ParticipantsFragment extends BaseFragment<ParticipantsBinding> {
    /**
     * Shared factory instance used to create this fragment.
     */
    public static final ParticipantsFragmentFactory Companion = new ParticipantsFragmentFactory();
    public RankingAdapter adapter;
    /**
     * Starts true but is recomputed in onViewCreated; it controls both the order menu item and the
     * adapter's mode.
     */
    public boolean canFilterTags;
    public String filterTag;
    /**
     * A value of 1, like a non-null filterTag or tagsFiltered, turns tag filtering off for this
     * screen.
     */
    public int filterMode;
    public SearchView searchView;
    public String searchQuery;
    public AdapterView.OnItemClickListener itemClickListener;
    public boolean tagsFiltered;
    /**
     * 0 means order by surname and 1 by full name, as the toggle toasts show; the value is saved
     * in preferences.
     */
    public int orderType;
    public boolean refreshing;
    public ArrayList tagList;

    public ParticipantsFragment() {
        this.canFilterTags = true;
    }

    @Override 
    public kotlinx.coroutines.Job launchJob() {
        // Starts a ParticipantsLoader coroutine in this fragment's lifecycle scope, so the load is
        // bound to the fragment's lifecycle.
        return G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(this), null, new ParticipantsLoader(this, null), 3);
    }

    @Override 
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        View actionView;
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        // Items added to the menu by the host before this point are hidden, so only this screen's
        // own menu shows.
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            menu.getItem(i).setVisible(false);
        }
        menuInflater.inflate(R.menu.menu_participants, menu);
        MenuItem orderItem = menu.findItem(R.id.menu_order_by);
        if (orderItem != null) {
            AppConfig session = getSession();
            // The ordering toggle appears only when a session exists, module 106 is enabled and
            // this instance allows tag filtering.
            orderItem.setVisible(session != null && session.isModuleEnabled(106) && this.canFilterTags);
        }
        MenuItem tagsItem = menu.findItem(R.id.menu_tags);
        if (tagsItem != null) {
            ArrayList staticTags = AgendaDatabase.getStaticTags();
            Intrinsics.checkNotNullExpressionValue(staticTags, "getStaticTags(...)");
            // The tag filter is offered only when there is at least one static tag to choose from.
            tagsItem.setVisible(!staticTags.isEmpty());
        }
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // searchView ends up null when the search item is missing or its action view is not a
        // SearchView, and then no query listener is set.
        this.searchView = (searchItem == null || (actionView = searchItem.getActionView()) == null) ? null : actionView instanceof SearchView ? (SearchView) actionView : null;
        SearchView searchView = this.searchView;
        if (searchView != null) {
            searchView.setOnQueryTextListener(new ActivityDelegate(5, this));
        }
    }

    @Override 
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View rootView = layoutInflater.inflate(R.layout.fragment_users, viewGroup, false);
        // i holds the ID of the view whose lookup failed, so the exception below names it. If
        // list_view is missing, i becomes list_view; if only refreshLayout is missing, it becomes
        // refreshLayout.
        int i = R.id.empty_view;
        View emptyView = com.bumptech.glide.c_2.s(rootView, R.id.empty_view);
        if (emptyView != null) {
            ViewBinder emptyBinder = new ViewBinder(20, (TextView) emptyView);
            int i2 = R.id.list_view;
            ListView listView = (ListView) com.bumptech.glide.c_2.s(rootView, R.id.list_view);
            if (listView != null) {
                i2 = R.id.refreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(rootView, R.id.refreshLayout);
                if (swipeRefreshLayout != null) {
                    this.viewRef = new ParticipantsBinding((FrameLayout) rootView, emptyBinder, listView, swipeRefreshLayout);
                    // Without this call, onCreateOptionsMenu is never invoked for this fragment.
                    setHasOptionsMenu(true);
                    ParticipantsBinding binding = (ParticipantsBinding) this.viewRef;
                    return (View) (binding != null ? binding.root : null);
                }
            }
            i = i2;
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_order_by) {
            // Any value other than 0 switches back to 0, so the toggle always settles on one of
            // the two orders.
            if (this.orderType == 0) {
                this.orderType = 1;
                String string = getString(R.string.order_fullname);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                DialogUtils.showToast(this, string, null, null, 14);
            } else {
                this.orderType = 0;
                String string2 = getString(R.string.order_surname);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                DialogUtils.showToast(this, string2, null, null, 14);
            }
            AppConfig session = getSession();
            if (session != null) {
                int i = this.orderType;
                // Saved before reloading, so the new order is kept for the next time this screen
                // is created.
                session.preferences.putInt(i, "participantsOrderType");
            }
            refreshJob();
            return false;
        } else if (itemId != R.id.menu_tags) {
            // Every branch returns false, so the framework still offers unhandled selections to
            // other handlers.
            return false;
        } else {
            ArrayList staticTags = AgendaDatabase.getStaticTags();
            Intrinsics.checkNotNullExpressionValue(staticTags, "getStaticTags(...)");
            // names is built in the same order as staticTags, so an index chosen in the dialog
            // maps straight back to the tag at that position.
            String[] names = new String[staticTags.size()];
            int size = staticTags.size();
            for (int i = 0; i < size; i++) {
                names[i] = ((NamedElement) staticTags.get(i)).name;
            }
            DataCallback dataCallback = new DataCallback(names, 5, this);
            String title = getString(R.string.filter_tags);
            String negativeText = getString(R.string.all_entries);
            SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog();
            singleChoiceDialog.suggestions = dataCallback;
            singleChoiceDialog.title = title;
            // The negative button is labelled "all entries", separate from the listed tag names.
            singleChoiceDialog.negativeText = negativeText;
            singleChoiceDialog.items = names;
            singleChoiceDialog.show(getParentFragmentManager(), "Dialog");
            return false;
        }
    }

    @Override 
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ParticipantsBinding binding = (ParticipantsBinding) this.viewRef;
        if (binding != null) {
            TextView textView = (TextView) binding.emptyView.target;
            SpannableString htmlToSpannable = AppHelpers.htmlToSpannable(null, this.pendingMessage);
            // A pendingMessage that converts to HTML replaces the default centred "no data" text
            // in the empty view.
            textView.setText(htmlToSpannable == null ? AppHelpers.centeredHtml(getString(R.string.participants_no_data)) : htmlToSpannable);
        }
        AppConfig session = getSession();
        this.canFilterTags = session != null && session.isModuleEnabled(106);
        // A preset tag filter or filter mode 1 disables the screen's own tag filtering even when
        // module 106 is on.
        if (this.filterTag != null || this.tagsFiltered || this.filterMode == 1) {
            this.canFilterTags = false;
        }
        this.adapter = new RankingAdapter(getActivity(), this.canFilterTags, new ArrayList());
        AppConfig session2 = getSession();
        int i = 0;
        if (session2 != null) {
            // The saved order wins; without one, the default is full name (1) when tag filtering
            // is allowed and surname (0) when not, and with no session it stays 0.
            int defaultOrder = this.canFilterTags ? 1 : 0;
            i = session2.preferences.getInt(defaultOrder, "participantsOrderType");
        }
        this.orderType = i;
        ParticipantsBinding binding2 = (ParticipantsBinding) this.viewRef;
        if (binding2 != null) {
            binding2.listView.setAdapter(this.adapter);
        }
        AdapterView.OnItemClickListener onItemClickListener = this.itemClickListener;
        // A listener injected by the creator replaces the default ItemClickHandler.
        if (onItemClickListener == null) {
            ParticipantsBinding binding3 = (ParticipantsBinding) this.viewRef;
            if (binding3 != null) {
                binding3.listView.setOnItemClickListener(new ItemClickHandler(this, 0));
            }
        } else {
            ParticipantsBinding binding4 = (ParticipantsBinding) this.viewRef;
            if (binding4 != null) {
                binding4.listView.setOnItemClickListener(onItemClickListener);
            }
        }
        ParticipantsBinding binding5 = (ParticipantsBinding) this.viewRef;
        if (binding5 != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding5.refreshLayout;
            MKApp.Companion.getClass();
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AppConfig appSession = app.getConfig();
            int color;
            // The refresh spinner uses the app config's accent colour, and the primary colour
            // resource when no config is loaded.
            if (appSession != null) {
                color = appSession.colorAccent;
            } else {
                Context context = MKApp.instance;
                Intrinsics.checkNotNull(context);
                color = context.getColor(R.color.primary);
            }
            swipeRefreshLayout.setColorSchemeColors(color);
        }
        ParticipantsBinding binding6 = (ParticipantsBinding) this.viewRef;
        if (binding6 != null) {
            binding6.refreshLayout.setOnRefreshListener(new CheckedChangeListener(14, this));
        }
        // Both the coroutine load and the API fetch in refreshList are started when the view is
        // created.
        refreshJob();
        refreshList();
    }

    public final void refreshList() {
        ParticipantsBinding binding = (ParticipantsBinding) this.viewRef;
        if (binding != null) {
            // Posting to the refresh layout runs the task after the layout is attached, rather
            // than during onViewCreated.
            binding.refreshLayout.post(new DeferredTask(10, this));
        }
        // The returned handle is stored in firstSubscription.
        this.firstSubscription = getSettings().fetchParticipantsIntegrated(UserApi.getUserGroups(), new RequestCallback(18, this));
    }
}
