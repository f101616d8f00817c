/*
 * Lists articles from the RSS feed chosen in a spinner, with pull-to-refresh, a search box in the
 * options menu and, for admins, a floating action button. The fragment runs in two states set by
 * loaded. Before feeds are known, onViewCreated starts refreshJob and loadFeeds requests articles
 * for the user's groups. Once loaded, onViewCreated parses feedsJson into spinner entries and
 * restores the URL stored under "rssSelectedUrl", and loadFeeds only reapplies that selection.
 * SelectionListener kind 0 writes each new spinner choice back to selectedUrl and the session,
 * then calls applySelectedFeed.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;
import androidx.activity.result.ActivityResultLauncher;
import net.garrobex.engine.CallbackDispatcher;
import app.recycler.AdapterPart;
import androidx.recyclerview.widget.ConcatAdapter;
import views.ViewUtils;
import kotlinx.coroutines.Job;
import app.base.BaseFragment;
import app.base.ClickDispatcher;
import app.callback.RefreshBinding;
import app.adapters.ScheduleAdapter;
import app.ui2.ViewBinder;
import app.ui2.RequestCallback;
import app.ui3.DividerDecoration;
import app.core.UserApi;
import app.util.AppHelpers;
import app.sync.AppConfig;

public final class RssFeedFragment extends BaseFragment<RefreshBinding> {

    public static final RssFeedFragmentCompanion Companion = new RssFeedFragmentCompanion();

    public String category;
    public ScheduleAdapter feedAdapter;
    public ArrayList feeds;
    /**
     * Result launcher registered in onViewCreated with a FeedRefreshListener as its callback.
     */
    public ActivityResultLauncher pickLauncher;
    /**
     * Starts as an empty string rather than null.
     */
    public String searchQuery;
    /**
     * Parsed form of feedsJson, rebuilt in onViewCreated; SelectionListener reads it to map a
     * spinner position to a feed URL.
     */
    public JSONArray feedsArray;
    public String feedName;
    /**
     * Switches onViewCreated and loadFeeds between the first-load path and showing an already
     * fetched feed list.
     */
    public boolean loaded;
    public String feedsJson;
    /**
     * URL of the current feed; applySelectedFeed does nothing while this is null.
     */
    public String selectedUrl;

    public RssFeedFragment() {
        this.searchQuery = "";
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up six views in order. n holds the id of the last lookup, so the exception names
        // the first view that is missing.
        View root = inflater.inflate(2131558557, container, false);
        int n = 2131362204;
        View view = com.bumptech.glide.c_2.s(root, n);
        if (view != null) {
            TextView textView = (TextView) view;
            ViewBinder viewBinder = new ViewBinder(20, textView);
            n = 2131362270;
            FloatingActionButton fab = (FloatingActionButton) com.bumptech.glide.c_2.s(root, n);
            if (fab != null) {
                n = 2131362535;
                RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(root, n);
                if (recyclerView != null) {
                    n = 2131362820;
                    Spinner spinner = (Spinner) com.bumptech.glide.c_2.s(root, n);
                    if (spinner != null) {
                        n = 2131362822;
                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.s(root, n);
                        if (linearLayout != null) {
                            n = 2131362865;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(root, n);
                            if (swipeRefreshLayout != null) {
                                viewRef = new RefreshBinding((RelativeLayout) root, viewBinder, fab, recyclerView, spinner, linearLayout, swipeRefreshLayout);
                                // Makes the fragment take part in the options menu, so
                                // onCreateOptionsMenu runs and installs the search listener.
                                this.setHasOptionsMenu(true);
                                RefreshBinding b = (RefreshBinding)this.viewRef;
                                return b != null ? b.root : null;
                            }
                        }
                    }
                }
            }
        }
        String s = root.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: " + s);
    }

    /**
     * Acts only once a feed URL is chosen. It posts RefreshRunnable kind 1 to the refresh layout's
     * message queue, then disables the spinner.
     */
    public final void applySelectedFeed() {
        if (this.selectedUrl != null) {
            RefreshBinding b = (RefreshBinding)this.viewRef;
            if (b != null) {
                b.refresh.post(new RefreshRunnable(this, 1));
            }
            b = (RefreshBinding)this.viewRef;
            if (b != null) {
                b.spinner.setEnabled(false);
            }
        }
    }

    @Override
    public final Job launchJob() {
        // Returns the Job obtained for a new RefreshFilterCoroutine bound to this fragment's
        // lifecycle scope.
        return G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(this), null, new RefreshFilterCoroutine(this, null), 3);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(2131689486, menu);
        // If the menu item is absent or its action view is not a SearchView, no query listener is
        // set.
        MenuItem item = menu.findItem(2131362638);
        View view = item != null ? item.getActionView() : null;
        SearchView searchView = view instanceof SearchView ? (SearchView) view : null;
        if (searchView != null) {
            searchView.setOnQueryTextListener(new ActivityDelegate(4, this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume; the loaded flag chooses between fetching and reapplying the
        // current selection.
        this.loadFeeds();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // FeedRefreshListener serves both as this launcher's callback and, further down, as the
        // swipe-to-refresh listener.
        this.pickLauncher = this.registerForActivityResult(new androidx.fragment.app.e0(4), new FeedRefreshListener(this));
        RefreshBinding b = (RefreshBinding)this.viewRef;
        if (b != null) {
            TextView textView = (TextView) b.title.target;
            // pendingMessage rendered from HTML takes precedence; when that yields null, the
            // centered default string is shown instead.
            SpannableString title = AppHelpers.htmlToSpannable(null, pendingMessage);
            textView.setText(title == null ? AppHelpers.centeredHtml(this.getString(2131951908)) : title);
        }
        CallbackDispatcher cb = new CallbackDispatcher(10, this);
        this.feedAdapter = new ScheduleAdapter(cb);
        RefreshBinding b3 = (RefreshBinding)this.viewRef;
        if (b3 != null) {
            b3.list.setHasFixedSize(true);
        }
        RefreshBinding b5 = (RefreshBinding)this.viewRef;
        if (b5 != null) {
            b5.list.addItemDecoration(new DividerDecoration(this.requireContext()));
        }
        RefreshBinding b7 = (RefreshBinding)this.viewRef;
        if (b7 != null) {
            b7.list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        }
        RefreshBinding b8 = (RefreshBinding)this.viewRef;
        if (b8 != null) {
            // loader comes first, so its rows sit above the feed items in the combined list.
            RecyclerView.Adapter[] parts = {this.loader, this.feedAdapter};
            b8.list.setAdapter(new ConcatAdapter(parts));
        }
        if (this.loaded) {
            // A null or malformed feedsJson is only logged. feedsArray then keeps whatever it held
            // before, and if that is null the whole spinner setup below is skipped.
            try {
                this.feedsArray = new JSONArray(this.feedsJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (this.feedsArray != null) {
                AppConfig session = this.getSession();
                // Without a session the stored URL is null, which matches no feed, so the first
                // entry is used.
                String sel = session != null ? session.getStringPref("rssSelectedUrl") : null;
                String[] labels = new String[this.feedsArray != null ? this.feedsArray.length() : 0];
                int len = this.feedsArray != null ? this.feedsArray.length() : 0;
                int selectIndex = 0;
                int i = 0;
                // Builds one label per feed from "name" and marks the feed whose "url" equals the
                // stored one. For example, feeds [{name A, url u1}, {name B, url u2}] with stored
                // u2 give labels [A, B], selectIndex 1 and selectedUrl u2. The loop never breaks
                // early, so with duplicate URLs the last match wins.
                while (i < len) {
                    String name = null;
                    JSONObject o = this.feedsArray != null ? this.feedsArray.optJSONObject(i) : null;
                    if (o != null) {
                        name = o.optString("name");
                    }

                    String url = null;
                    o = this.feedsArray != null ? this.feedsArray.optJSONObject(i) : null;
                    if (o != null) {
                        url = o.optString("url");
                    }

                    labels[i] = name;
                    if (TextUtils.equals(sel, url)) {
                        selectIndex = i;
                        this.selectedUrl = url;
                    }

                    ++i;
                }

                ArrayAdapter spinnerAdapter = new ArrayAdapter(this.requireActivity(), android.R.layout.simple_spinner_dropdown_item, labels);
                RefreshBinding b10 = (RefreshBinding)this.viewRef;
                if (b10 != null) {
                    b10.spinner.setAdapter(spinnerAdapter);
                }

                // The spinner row becomes visible only when there is at least one feed.
                if (labels.length != 0) {
                    RefreshBinding b11 = (RefreshBinding)this.viewRef;
                    if (b11 != null) {
                        b11.spinnerLayout.setVisibility(0);
                    }

                    // With no match and no URL already held, selectedUrl falls back to the first
                    // feed while selectIndex stays 0, so the spinner and the URL agree.
                    if (TextUtils.isEmpty(this.selectedUrl)) {
                        JSONObject first = this.feedsArray != null ? this.feedsArray.optJSONObject(0) : null;
                        this.selectedUrl = first != null ? first.optString("url") : null;
                    }
                }

                RefreshBinding b14 = (RefreshBinding)this.viewRef;
                if (b14 != null) {
                    // The initial position is set without animation, and before the selection
                    // listener is attached.
                    b14.spinner.setSelection(selectIndex, false);
                }

                RefreshBinding b15 = (RefreshBinding)this.viewRef;
                if (b15 != null) {
                    b15.spinner.setOnItemSelectedListener(new SelectionListener(0, this));
                }
            }
        }

        RefreshBinding b17 = (RefreshBinding)this.viewRef;
        if (b17 != null) {
            FloatingActionButton accent = b17.fab;
            AppConfig config = MKApp.di.getConfig();
            // The accent color comes from the app config when present, otherwise from a color
            // resource read through MKApp.di cast to Context. The refresh spinner colors repeat
            // the same choice below.
            int accentColor = config != null ? config.colorAccent : ((Context) MKApp.di).getColor(2131099684);
            ViewUtils.tint(accent, accentColor);
        }

        RefreshBinding b19 = (RefreshBinding)this.viewRef;
        if (b19 != null) {
            AppConfig accent = MKApp.di.getConfig();
            int accentColor = accent != null ? accent.colorAccent : ((Context) MKApp.di).getColor(2131099684);
            b19.refresh.setColorSchemeColors(accentColor);
        }

        RefreshBinding b21 = (RefreshBinding)this.viewRef;
        if (b21 != null) {
            b21.refresh.setOnRefreshListener(new FeedRefreshListener(this));
        }

        // The add button is shown and wired only for admins, and only before feeds are loaded.
        if (UserApi.isAdmin() && !this.loaded) {
            RefreshBinding b23 = (RefreshBinding)this.viewRef;
            if (b23 != null) {
                b23.fab.show();
            }

            b23 = (RefreshBinding)this.viewRef;
            if (b23 != null) {
                b23.fab.setOnClickListener(new ClickDispatcher(27, this));
            }
        }

        // Only the first-load state starts a refresh job from here.
        if (!this.loaded) {
            this.refreshJob();
        }
    }

    /**
     * Before loading, it posts RefreshRunnable kind 0 and stores the article request for the
     * user's groups in firstSubscription, with RequestCallback kind 17 as its callback. After
     * loading, it only reapplies the current selection.
     */
    public final void loadFeeds() {
        if (!this.loaded) {
            RefreshBinding b = (RefreshBinding)this.viewRef;
            if (b != null) {
                b.refresh.post(new RefreshRunnable(this, 0));
            }

            this.firstSubscription = this.getSettings().fetchArticlesIntegrated(UserApi.getUserGroups(), new RequestCallback(17, this));
        } else {
            this.applySelectedFeed();
        }
    }
}
