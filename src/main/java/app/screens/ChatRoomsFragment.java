/*
 * Shows a pull-to-refresh list of rooms in a RecyclerView whose adapter chain puts the inherited
 * loader ahead of a GalleryAdapter built over the rooms field. onViewCreated sets up the list, the
 * empty text, the adapter and the refresh colour, then calls refreshJob and loadRooms. loadRooms
 * turns the spinner on, starts fetchMapPlans and keeps the returned handle in firstSubscription.
 * The binding lives in viewRef from onCreateView until onDestroyView clears it, so each step
 * re-reads it and skips view work when it is null.
 */
package app.screens;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.GalleryAdapter;
import app.base.BaseFragment;
import app.base.ClickDispatcher;
import app.databinding.RefreshListBinding;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import theme.ThemeColors;
import app.ui2.CheckedChangeListener;
import app.ui2.RequestCallback;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.R;

public final class ChatRoomsFragment extends BaseFragment<RefreshListBinding> {
    public static final ChatRoomsFragmentCompanion Companion = new ChatRoomsFragmentCompanion();
    /**
     * Read once, when the adapter is built in onViewCreated; LoadMapPlansJob assigns a new list
     * here.
     */
    public ArrayList rooms;
    public GalleryAdapter roomsAdapter;

    @Override
    public final kotlinx.coroutines.Job launchJob() {
        // Hands a new RefreshRoomsJob bound to this fragment to G9.B_2.w, together with
        // androidx.lifecycle.S_2.f(this).
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new RefreshRoomsJob(this, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RefreshListBinding binding = RefreshListBinding.inflate(layoutInflater, viewGroup);
        this.viewRef = binding;
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding here makes the null checks in the other methods skip view work once
        // the view is gone.
        this.viewRef = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RefreshListBinding binding = (RefreshListBinding)this.viewRef;
        if (binding != null) {
            binding.recyclerView.setHasFixedSize(true);
        }
        RefreshListBinding binding2 = (RefreshListBinding)this.viewRef;
        if (binding2 != null) {
            RecyclerView recyclerView0 = binding2.recyclerView;
            // Orientation 1 is vertical, and false means items are not laid out in reverse.
            LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(getContext(), 1, false);
            recyclerView0.setLayoutManager(linearLayoutManager0);
        }
        RefreshListBinding binding3 = (RefreshListBinding)this.viewRef;
        if (binding3 != null) {
            RecyclerView recyclerView1 = binding3.recyclerView;
            ThemeColors.applyTo(recyclerView1);
        }
        RefreshListBinding binding4 = (RefreshListBinding)this.viewRef;
        if (binding4 != null) {
            TextView textView = (TextView)binding4.emptyView.target;
            // Falls back to the default empty-items text when the converted pendingMessage comes
            // back null.
            SpannableString s = AppHelpers.htmlToSpannable(null, pendingMessage);
            if (s == null) {
                s = AppHelpers.centeredHtml(getString(R.string.empty_items_message));
            }
            textView.setText(s);
        }
        ArrayList roomsInfo = rooms;
        ActivityDelegate openTagCallback = new ActivityDelegate(3, this);
        ClickDispatcher deleteCallback = new ClickDispatcher(26, this);
        GalleryAdapter roomsAdapter1 = new GalleryAdapter(roomsInfo, openTagCallback, deleteCallback,  false);
        roomsAdapter = roomsAdapter1;
        RefreshListBinding binding5 = (RefreshListBinding)this.viewRef;
        if (binding5 != null) {
            // The loader adapter comes first, so its rows sit above the rooms.
            binding5.recyclerView.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(new RecyclerView.Adapter[]{loader, roomsAdapter1}));
        }
        RefreshListBinding binding6 = (RefreshListBinding)this.viewRef;
        if (binding6 != null) {
            // Opaque black (0xFF000000) is used when there is no session; otherwise the session's
            // accent colour is used.
            int color = -16777216;
            AppConfig session1 = getSession();
            if (session1 != null) {
                color = session1.colorAccent;
            }

            binding6.swipeContainer.setColorSchemeColors(color);
        }
        RefreshListBinding binding7 = (RefreshListBinding)this.viewRef;
        if (binding7 != null) {
            binding7.swipeContainer.setOnRefreshListener(new CheckedChangeListener(12, this));
        }
        this.refreshJob();
        this.loadRooms();
    }

    public final void loadRooms() {
        RefreshListBinding binding = (RefreshListBinding)this.viewRef;
        if (binding != null) {
            // The spinner is switched on before the request starts, and the reply is left to the
            // RequestCallback.
            binding.swipeContainer.setRefreshing(true);
        }
        firstSubscription = new ConferenceSync(getActivity()).fetchMapPlans(new RequestCallback(14, this));
    }
}
