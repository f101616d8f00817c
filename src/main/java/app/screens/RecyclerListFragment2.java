/*
 * Shows hotels in a RecyclerView, with a loader adapter ahead of the EventAdapter, pull-to-refresh
 * and an empty-state message. onCreateView binds the layout into a RecyclerListBinding stored in
 * viewRef. onViewCreated builds the EventAdapter from the hotels field and an accent color, joins
 * both adapters through a ConcatAdapter, wires the refresh, then calls refreshJob and fetchData.
 * fetchData turns the spinner on and requests hotels for the user's groups through getSettings,
 * with replies going to a RequestCallback bound to this fragment. launchJob creates a
 * RecyclerListLoadTask for this fragment.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import app.base.BaseFragment;
import app.adapters.EventAdapter;
import app.callback.RecyclerListBinding;
import app.dispatch2.ActionHandler;
import app.model.Hotel;
import app.core.UserApi;
import app.recycler.AdapterPart;
import androidx.recyclerview.widget.ConcatAdapter;
import app.sync.AppConfig;
import theme.ThemeColors;
import app.ui2.CheckedChangeListener;
import app.ui2.RequestCallback;
import app.ui2.ViewBinder;
import app.util.AppHelpers;

public final class RecyclerListFragment2 extends BaseFragment<RecyclerListBinding> {
    public static final RecyclerListFragment2Companion Companion = new RecyclerListFragment2Companion();
    public EventAdapter adapter;
    public ArrayList items;
    /** The stored hotels the menu entry's ids (items) pick, which the list shows. */
    public ArrayList<Hotel> hotels;
    public ArrayList tags;
    /** Set by MainActivity from the menu entry: how items filters ("==" or "!=") and the entry's order. */
    public String operator;
    public int order;

    @Override
    public kotlinx.coroutines.Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new RecyclerListLoadTask(this, null), 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        u9.h.e(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.recycler_list_fragment_2, container, false);
        // The three required views are looked up in turn, and missingId follows them, so the
        // exception names the first one not found.
        int missingId = R.id.emptyView;
        TextView textView = (TextView) com.bumptech.glide.c_2.s(inflate, R.id.emptyView);
        if (textView != null) {
            ViewBinder emptyBinding = new ViewBinder(20, textView);
            missingId = 2131362734;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(inflate, 2131362734);
            if (recyclerView != null) {
                missingId = 2131362862;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(inflate, 2131362862);
                if (swipeRefreshLayout != null) {
                    this.viewRef = new RecyclerListBinding((FrameLayout) inflate, emptyBinding, recyclerView, swipeRefreshLayout);
                    u9.h.d(inflate, "getRoot(...)");
                    // The inflated view itself is returned, and it is the same object stored as
                    // the binding's root.
                    return inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        u9.h.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerListBinding textBinding = (RecyclerListBinding) this.viewRef;
        if (textBinding != null) {
            TextView textView = (TextView) textBinding.empty.target;
            String str = this.pendingMessage;
            // pendingMessage is shown as HTML. If the conversion returns null, the centered
            // default empty_msg text is used.
            SpannableString spannable = AppHelpers.htmlToSpannable(null, str);
            if (spannable == null) {
                spannable = AppHelpers.centeredHtml(getString(R.string.empty_msg));
            }
            textView.setText(spannable);
        }
        MKApp.Companion.getClass();
        MKApp app = MKApp.instance;
        u9.h.b(app);
        AppConfig config = app.getConfig();
        int color;
        // The accent color comes from the app config. When no config is loaded, default_bg is read
        // through the app instance as the context.
        if (config != null) {
            color = config.colorAccent;
        } else {
            Context context = MKApp.instance;
            u9.h.b(context);
            color = context.getColor(R.color.default_bg);
        }
        // hotels is read once, when the view is created, and it is passed to the adapter even if
        // it is still null.
        ArrayList arrayList = this.hotels;
        ActionHandler handler = new ActionHandler(24, this);
        this.adapter = new EventAdapter(color, arrayList, handler);
        RecyclerListBinding listBinding = (RecyclerListBinding) this.viewRef;
        if (listBinding != null) {
            ThemeColors.setUp(listBinding.list);
        }
        RecyclerListBinding adapterBinding = (RecyclerListBinding) this.viewRef;
        if (adapterBinding != null) {
            RecyclerView recyclerView = adapterBinding.list;
            // loader comes first in the array, so its rows appear above the hotel rows in the
            // combined list.
            RecyclerView.Adapter[] adapterPartArr = {this.loader, this.adapter};
            recyclerView.setAdapter(new ConcatAdapter(adapterPartArr));
        }
        RecyclerListBinding colorBinding = (RecyclerListBinding) this.viewRef;
        if (colorBinding != null) {
            SwipeRefreshLayout swipeRefreshLayout = colorBinding.swipeRefresh;
            AppConfig session = getSession();
            // With no session, the spinner color falls back to MEASURED_STATE_MASK, which read as
            // a color is opaque black.
            swipeRefreshLayout.setColorSchemeColors(session != null ? session.colorPrimary : ViewCompat.MEASURED_STATE_MASK);
        }
        RecyclerListBinding refreshBinding = (RecyclerListBinding) this.viewRef;
        if (refreshBinding != null) {
            refreshBinding.swipeRefresh.setOnRefreshListener(new CheckedChangeListener(10, this));
        }
        refreshJob();
        fetchData();
    }

    public final void fetchData() {
        RecyclerListBinding binding = (RecyclerListBinding) this.viewRef;
        if (binding != null) {
            // The spinner is switched on directly rather than through a posted task, and this is
            // skipped when the binding is gone.
            binding.swipeRefresh.setRefreshing(true);
        }
        // Each call replaces firstSubscription with the handle of the newest hotel request.
        this.firstSubscription = getSettings().fetchHotels(UserApi.getUserGroups(), new RequestCallback(13, this));
    }
}
