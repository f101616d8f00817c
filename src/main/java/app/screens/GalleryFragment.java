/*
 * Shows gallery items in a RecyclerView that switches between a two-column grid and a
 * single-column list, and stores the choice under "galleryListType" in the session preferences.
 * onViewCreated builds a ConcatAdapter from the base loader, a header adapter over displayedItems
 * and a content adapter over allItems. setGalleryLayout then swaps the layout manager and item
 * decoration to match. A fresh fragment calls refreshJob and refreshData, which requests the
 * photos. When allItems survives from an earlier view, the fragment counts as loaded: it skips the
 * reload, hides the add button and disables pull-to-refresh.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.adapters.ConferenceAdapter;
import app.adapters.GalleryAdapter;
import app.base.BaseFragment;
import app.callback.GalleryBinding;
import app.core.UserApi;
import app.dispatch2.ActionHandler;
import app.sync.AppConfig;
import app.ui2.RequestCallback;
import app.ui3.GridSpacingDecoration;
import app.util.AppHelpers;
import app.view.DeferredTask;

import pl.elnobex.mkonferencja.MKApp;

public final class GalleryFragment extends BaseFragment<GalleryBinding> {
    public static final FragmentFactory Companion = new FragmentFactory();
    public GalleryAdapter contentAdapter;
    public ConferenceAdapter headerAdapter;
    /**
     * List behind contentAdapter. It outlives view destruction, and finding it non-null in
     * onViewCreated marks the fragment as already loaded.
     */
    public ArrayList allItems;
    /**
     * Replaced by a new empty list on every onViewCreated and handed to the header adapter.
     */
    public ArrayList displayedItems;
    public MenuItem galleryMenuItem;
    public int sortMode;
    /**
     * Set only when onViewCreated finds existing items. It suppresses the automatic reload and
     * turns off refresh and the add button.
     */
    public boolean isLoaded;
    public String searchQuery;
    public androidx.activity.result.ActivityResultLauncher resultLauncher;
    /**
     * Decoration currently attached to the recycler view, kept so setGalleryLayout can remove it
     * before it adds the next one.
     */
    public C2.d0_2 itemDecoration;

    public GalleryFragment() {
        this.sortMode = -2;
    }

    @Override
    public kotlinx.coroutines.Job launchJob() {
        // Returns the Job built from a GalleryLoadTask bound to this fragment.
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new GalleryLoadTask(this, null), 3);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        u9.h.e(menu, "menu");
        u9.h.e(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(0x7F0F0006, menu);
        this.galleryMenuItem = menu.findItem(0x7F0A0343);
        AppConfig session = this.getSession();
        // The icon follows the stored preference: one icon when galleryListType is true, and the
        // other when it is false or no session exists.
        if(session != null && session.preferences.getBoolean("galleryListType", false) && this.galleryMenuItem != null) {
            this.galleryMenuItem.setIcon(0x7F08014A);
            return;
        }
        if(this.galleryMenuItem != null) {
            this.galleryMenuItem.setIcon(0x7F080149);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        u9.h.e(layoutInflater, "inflater");
        this.viewRef = GalleryBinding.inflate(layoutInflater, viewGroup);
        this.setHasOptionsMenu(true);
        return this.viewRef == null ? null : ((GalleryBinding)this.viewRef).root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the binding is cleared here, every method re-reads viewRef and checks it for
        // null before touching views.
        this.viewRef = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        u9.h.e(menuItem, "item");
        if(menuItem.getItemId() == 0x7F0A0343) {
            // Toggle between grid and list presentation
            if(this.contentAdapter != null) {
                // XOR with true flips gridMode. With no adapter yet nothing flips, and the later
                // steps treat the mode as false.
                this.contentAdapter.gridMode ^= true;
            }
            AppConfig session = this.getSession();
            if(session != null) {
                // Persisting the new mode lets onCreateOptionsMenu and the next onViewCreated
                // start in the same layout.
                session.setFlag("galleryListType", this.contentAdapter == null ? false : this.contentAdapter.gridMode);
            }
            this.setGalleryLayout(this.contentAdapter == null ? false : this.contentAdapter.gridMode);
            GalleryAdapter adapter = this.contentAdapter;
            if((adapter != null ? adapter.gridMode : false) && this.galleryMenuItem != null) {
                this.galleryMenuItem.setIcon(0x7F08014A);
            }
            else if(this.galleryMenuItem != null) {
                this.galleryMenuItem.setIcon(0x7F080149);
            }
        }
        // Returns false even after handling the toggle, so normal menu processing still goes on.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        u9.h.e(view, "view");
        super.onViewCreated(view, bundle);
        // The same RefreshListener type serves both as the activity-result callback and, later, as
        // the swipe-to-refresh listener.
        this.resultLauncher = this.registerForActivityResult(new androidx.fragment.app.e0(4), new RefreshListener(this));
        GalleryBinding binding = (GalleryBinding)this.viewRef;
        if(binding != null) {
            binding.recyclerView.setHasFixedSize(true);
        }
        binding = (GalleryBinding)this.viewRef;
        if(binding != null) {
            TextView messageView = (TextView)binding.message;
            // A pending message from the base class takes priority. Without one, a string resource
            // passed through centeredHtml is shown.
            SpannableString spannable = AppHelpers.htmlToSpannable(null, this.pendingMessage);
            messageView.setText(spannable == null ? AppHelpers.centeredHtml(this.getString(0x7F13012B)) : spannable);
        }
        // A non-null list here means data from an earlier view can be shown again without
        // reloading.
        if(this.allItems == null) {
            this.allItems = new ArrayList();
        }
        else {
            this.isLoaded = true;
        }
        this.displayedItems = new ArrayList();
        this.headerAdapter = new ConferenceAdapter(this.displayedItems, new ActionHandler(23, this));
        boolean gridMode = false;
        AppConfig session = this.getSession();
        if(session != null) {
            gridMode = session.preferences.getBoolean("galleryListType", false);
        }
        this.contentAdapter = new GalleryAdapter(this.allItems, new ActivityDelegate(2, this), new GalleryClickListener(this, 0), gridMode);
        binding = (GalleryBinding)this.viewRef;
        if(binding != null) {
            // The order of adapters fixes the order on screen: loader row first, then header
            // items, then gallery items.
            binding.recyclerView.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(new RecyclerView.Adapter[]{this.loader, this.headerAdapter, this.contentAdapter}));
        }
        binding = (GalleryBinding)this.viewRef;
        if(binding != null) {
            FloatingActionButton floatingActionButton = binding.addButton;
            MKApp.Companion.getClass();
            AppConfig config = MKApp.instance.getConfig();
            // Uses the accent colour from the app config, or a colour resource when no config is
            // loaded. The refresh spinner below repeats the same choice.
            int appColor = config == null ? MKApp.instance.getColor(0x7F060024) : config.colorAccent;
            l5.b_2.L(floatingActionButton, appColor);
        }
        binding = (GalleryBinding)this.viewRef;
        if(binding != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
            MKApp.Companion.getClass();
            AppConfig config1 = MKApp.instance.getConfig();
            int appColor1 = config1 == null ? MKApp.instance.getColor(0x7F060024) : config1.colorAccent;
            swipeRefreshLayout.setColorSchemeColors(appColor1);
        }
        // The starting layout matches the gridMode the content adapter was built with.
        this.setGalleryLayout(gridMode);
        binding = (GalleryBinding)this.viewRef;
        if(binding != null) {
            binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        }
        // Admins may always add photos. Other users may only when the session grants upload, and
        // never when there is no session.
        boolean canAddPhoto = UserApi.isAdmin();
        if(!canAddPhoto) {
            AppConfig session3 = this.getSession();
            canAddPhoto = session3 != null && session3.userCanUploadPhoto;
        }
        if(canAddPhoto) {
            binding = (GalleryBinding)this.viewRef;
            if(binding != null) {
                binding.addButton.show();
            }
            binding = (GalleryBinding)this.viewRef;
            if(binding != null) {
                binding.addButton.setOnClickListener(new GalleryClickListener(this, 1));
            }
        }
        else {
            binding = (GalleryBinding)this.viewRef;
            if(binding != null) {
                binding.addButton.hide();
            }
        }
        // A view rebuilt from cached items hides the add button and disables pull-to-refresh, even
        // for users allowed to upload.
        if(this.isLoaded) {
            binding = (GalleryBinding)this.viewRef;
            if(binding != null) {
                binding.addButton.hide();
            }
            binding = (GalleryBinding)this.viewRef;
            if(binding != null) {
                binding.refreshLayout.setEnabled(false);
            }
        }
        // Only a fragment without cached items triggers refreshJob and refreshData.
        if(!this.isLoaded) {
            this.refreshJob();
            this.refreshData();
        }
    }

    public final void refreshData() {
        GalleryBinding binding = (GalleryBinding)this.viewRef;
        if(binding != null) {
            // Posting runs the DeferredTask later on the UI thread rather than inside this call.
            binding.refreshLayout.post(new DeferredTask(7, this));
        }
        // The returned subscription is kept in firstSubscription, and the RequestCallback receives
        // the photo response.
        this.firstSubscription = this.getSettings().fetchPhotosIntegrated(new RequestCallback(12, this));
    }

    public final void setGalleryLayout(boolean gridMode) {
        // Remove the previous decoration before switching layouts
        C2.d0_2 previous = this.itemDecoration;
        if(previous != null) {
            GalleryBinding binding = (GalleryBinding)this.viewRef;
            if(binding != null) {
                binding.recyclerView.removeItemDecoration(previous);
            }
        }
        C2.d0_2 decoration = null;
        if(gridMode) {
            // Grid with two columns; ViewTypeSelector supplies the span size for each position.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new ViewTypeSelector(this));
            GalleryBinding binding = (GalleryBinding)this.viewRef;
            if(binding != null) {
                binding.recyclerView.setLayoutManager(gridLayoutManager);
            }
            binding = (GalleryBinding)this.viewRef;
            if(binding != null) {
                RecyclerView recyclerView = binding.recyclerView;
                // Spacing comes from a dimension resource, and the cast truncates it to whole
                // pixels.
                int spacing = (int)recyclerView.getContext().getResources().getDimension(0x7F070277);
                GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(spacing);
                recyclerView.addItemDecoration(spacingDecoration);
                decoration = spacingDecoration;
            }
            // If the binding was gone, decoration stays null, so the next call has nothing to
            // remove.
            this.itemDecoration = decoration;
            return;
        }
        // Vertical orientation (1), not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        GalleryBinding binding = (GalleryBinding)this.viewRef;
        if(binding != null) {
            binding.recyclerView.setLayoutManager(linearLayoutManager);
        }
        GalleryBinding viewBinding = (GalleryBinding)this.viewRef;
        // The value b5.a_2.c returns for the recycler view is kept as the decoration to remove on
        // the next switch. Without a binding, null is stored.
        this.itemDecoration = viewBinding != null ? b5.a_2.c(viewBinding.recyclerView) : decoration;
    }
}
