/*
 * Runs the wall screen: a feed of entries in a RecyclerView with pull-to-refresh, a text input
 * with post and cancel buttons, a search box and an options menu. onCreateView builds the
 * PostEditorBinding and stores it in both viewRef and binding. onViewCreated sets up the pickers,
 * the adapter chain, colours and listeners, then starts a job and a fetch. refreshWall asks the
 * wall sync object for data through a ResponseHandler, or prompts for login. The static isActive
 * flag and a local "refresh-wall" receiver follow the attach, resume, pause and detach calls, and
 * the menu toggle stores a per-config wall flag and subscribes to or unsubscribes from a push
 * topic.
 */
package app.screens;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.DialogClickListener;
import app.base.ProgressDialog;
import app.callback.PostEditorBinding;
import app.conference.LocalBroadcastListener;
import app.core.UserApi;
import admin.callbacks.CancelDialogListener;
import androidx.recyclerview.widget.ConcatAdapter;
import app.adapters.ContentLoader;
import application.MKAppCompanion;
import app.media.MediaPicker;
import app.media.MediaPickerFactory;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.model.CurrentUser;
import pl.elnobex.mkonferencja.model.FileInfo;
import okhttp3.Call;
import app.sync.AppConfig;
import app.sync.EncryptedPrefs;
import app.sync.PushHelper;
import app.sync.WallChatSync;
import theme.ThemeColors;
import app.ui2.ViewBinder;
import app.util.AppHelpers;
import app.view.DeferredTask;
import app.alerts.DialogBuilder;
import androidx.activity.result.ActivityResultLauncher;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.PushMessagingService;
import pl.elnobex.mkonferencja.view.RichEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class WallFragment extends BaseFragment<PostEditorBinding> {
    /**
     * Set true in onAttach and onResume and false in onPause and onDetach. Because it is static,
     * all instances share it and it only reflects the most recent of those calls.
     */
    public static boolean isActive;

    /**
     * Created in onViewCreated. refreshWall runs its login check only when this is non-null.
     */
    public UserApi userApi;

    /**
     * Registered in onViewCreated, with a SurveyResultListener receiving the result.
     */
    public ActivityResultLauncher pickerLauncher;

    /**
     * Reset to 0 on every view creation.
     */
    public int page;

    public MediaPicker imagePicker;
    public MultiTypeAdapter wallAdapter;

    public String wallTitle;

    public boolean isRequesting;

    public boolean isLoaded;
    public String wallSubtitle;

    /**
     * The profile read from UserApi.getProfile in onViewCreated.
     */
    public CurrentUser settings;

    public FileInfo preferences;
    /**
     * Set when the menu is created; its icon mirrors the stored wall flag. It is null before the
     * menu exists, so every use checks it first.
     */
    public MenuItem favoriteItem;

    /**
     * Taken from the app in onViewCreated. While it is null, refreshWall stores null in
     * firstSubscription instead of starting a fetch.
     */
    public WallChatSync wallRepository;
    // viewRef under the name the wall's callbacks read it by; set and cleared with it.
    public PostEditorBinding binding;
    public ProgressDialog wallCallback;

    public static final WallFragmentCompanion Companion = new WallFragmentCompanion();

    /**
     * Handed to each new adapter in onViewCreated. Because the list belongs to the fragment, it
     * outlasts a destroyed view and is shown again on the next one.
     */
    public ArrayList items = new ArrayList<>();

    public String searchQuery = "";

    /**
     * A ResponseHandler built with mode 0 and kept as a field. refreshWall builds its own handler
     * with mode 1 on each call.
     */
    public final ResponseHandler loadCallback = new ResponseHandler(this, 0);

    /**
     * Registered for the "refresh-wall" local broadcast in onAttach and unregistered in onDetach.
     * Keeping it in a final field lets onDetach remove the exact instance that was added.
     */
    public final LocalBroadcastListener refreshReceiver = new LocalBroadcastListener(15, this);

    /**
     * Always shows the refresh spinner first. Then it either stops the spinner after prompting for
     * login, or keeps the Call returned by fetchWall in firstSubscription.
     */
    public final void refreshWall() {
        PostEditorBinding binding = (PostEditorBinding) this.viewRef;
        if (binding != null) {
            binding.refreshLayout.setRefreshing(true);
        }
        UserApi api = this.userApi;
        BaseActivity baseActivity = null;
        Call noRequest = null;
        // The login check needs userApi. Before onViewCreated creates it, a call goes straight on
        // to the fetch.
        if (api != null && !UserApi.isLoggedIn()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseActivity) {
                baseActivity = (BaseActivity) activity;
            }
            // Only a BaseActivity host can show the login prompt. With any other host the spinner
            // is simply stopped.
            if (baseActivity != null) {
                baseActivity.showLoginRequiredDialog();
            }
            PostEditorBinding binding2 = (PostEditorBinding) this.viewRef;
            if (binding2 != null) {
                binding2.refreshLayout.setRefreshing(false);
            }
            return;
        }
        WallChatSync wallChatSync = this.wallRepository;
        this.firstSubscription = wallChatSync != null ? wallChatSync.fetchWall(new ResponseHandler(this, 1)) : noRequest;
    }

    @Override
    public final kotlinx.coroutines.Job launchJob() {
        // Hands a new LoadWallJob bound to this fragment to the launch helper, scoped through this
        // fragment, and returns the resulting Job.
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new LoadWallJob(this, null), 3);
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Registered on the activity's LocalBroadcastManager; onDetach unregisters from the same
        // manager.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        IntentFilter intentFilter = new IntentFilter("refresh-wall");
        broadcastManager.registerReceiver(this.refreshReceiver, intentFilter);
        isActive = true;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        // Every item already in the menu is hidden before this fragment's own menu is inflated, so
        // only the wall's items stay visible.
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            menu.getItem(i).setVisible(false);
        }
        menuInflater.inflate(2131689487, menu);
        this.favoriteItem = menu.findItem(2131362630);
        // Without a session, wallEnabled stays false. Otherwise it is the stored flag for the
        // active config's slug, and it picks which of two icons the favourite item shows.
        boolean wallEnabled = false;
        if (getSession() != null) {
            MKApp.Companion.getClass();
            MKApp appContext = MKApp.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(appContext);
            wallEnabled = AppConfig.isWallEnabled((String) appContext.getActiveConfig().slug);
        }
        if (wallEnabled) {
            MenuItem menuItem = this.favoriteItem;
            if (menuItem != null) {
                menuItem.setIcon(2131231179);
            }
        } else {
            MenuItem menuItem2 = this.favoriteItem;
            if (menuItem2 != null) {
                menuItem2.setIcon(2131231180);
            }
        }
        MenuItem searchItem = menu.findItem(2131362638);
        View actionView = searchItem != null ? searchItem.getActionView() : null;
        SearchView searchView = actionView instanceof SearchView ? (SearchView) actionView : null;
        // The search box is wired only when the item exists and its action view really is a
        // SearchView. Query text then goes to a WallItemListener.
        if (searchView != null) {
            searchView.setOnQueryTextListener(new WallItemListener(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(2131558576, container, false);
        // As in the other binding code, missingId is updated before each lookup so the throw below
        // names the first view that was absent.
        int missingId = 2131362198;
        RichEditText richEditText = (RichEditText) com.bumptech.glide.c_2.s(viewInflate, 2131362198);
        if (richEditText != null) {
            missingId = 2131362204;
            View titleView = com.bumptech.glide.c_2.s(viewInflate, 2131362204);
            if (titleView != null) {
                TextView textView = (TextView) titleView;
                // The title TextView is wrapped in a ViewBinder instead of being stored directly;
                // onViewCreated reads it back through target.
                ViewBinder viewBinder = new ViewBinder(20, textView);
                missingId = 2131362308;
                // This FrameLayout is only checked for presence and is not kept in the binding.
                if ((FrameLayout) com.bumptech.glide.c_2.s(viewInflate, 2131362308) != null) {
                    missingId = 2131362379;
                    MaterialButton materialButton = (MaterialButton) com.bumptech.glide.c_2.s(viewInflate, 2131362379);
                    if (materialButton != null) {
                        missingId = 2131362380;
                        MaterialButton materialButton2 = (MaterialButton) com.bumptech.glide.c_2.s(viewInflate, 2131362380);
                        if (materialButton2 != null) {
                            missingId = 2131362435;
                            ImageView imageView = (ImageView) com.bumptech.glide.c_2.s(viewInflate, 2131362435);
                            if (imageView != null) {
                                missingId = 2131362525;
                                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.s(viewInflate, 2131362525);
                                if (linearLayout != null) {
                                    missingId = 2131362709;
                                    ProgressBar progressBar = (ProgressBar) com.bumptech.glide.c_2.s(viewInflate, 2131362709);
                                    if (progressBar != null) {
                                        missingId = 2131362739;
                                        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(viewInflate, 2131362739);
                                        if (recyclerView != null) {
                                            missingId = 2131362872;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(viewInflate, 2131362872);
                                            if (swipeRefreshLayout != null) {
                                                this.viewRef = this.binding = new PostEditorBinding((RelativeLayout) viewInflate, richEditText, viewBinder, materialButton, materialButton2, imageView, linearLayout, progressBar, recyclerView, swipeRefreshLayout);
                                                // Makes the host call onCreateOptionsMenu and
                                                // onOptionsItemSelected for this fragment.
                                                setHasOptionsMenu(true);
                                                PostEditorBinding binding = (PostEditorBinding) this.viewRef;
                                                if (binding != null) {
                                                    return binding.root;
                                                }
                                                return null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The exception carries the resource name of the id
        // in missingId.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewRef = this.binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Mirrors onAttach: the same receiver is removed from the same activity-scoped manager.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.refreshReceiver);
        isActive = false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toggle reads the current flag, stores its negation, and then updates the icon, the
        // push topic and the message according to the old value.
        if (menuItem.getItemId() == 2131362630) {
            boolean wallEnabled = false;
            if (getSession() != null) {
                MKApp.Companion.getClass();
                MKApp appContext = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext);
                wallEnabled = AppConfig.isWallEnabled((String) appContext.getActiveConfig().slug);
            }
            // Without a session nothing is stored, yet the icon, topic and message below still
            // change.
            boolean newState = !wallEnabled;
            if (getSession() != null) {
                MKApp.Companion.getClass();
                MKApp appContext2 = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext2);
                String userId = (String) appContext2.getActiveConfig().slug;
                if (userId != null) {
                    // With slug "abc", for example, the flag goes to EncryptedPrefs "config_abc"
                    // under the key "abc_wall". A null slug skips the write.
                    new EncryptedPrefs("config_" + userId, false).putBoolean(userId + "_wall", newState);
                }
            }
            // wallEnabled holds the value before the toggle, so true means the wall was on and is
            // now being switched off.
            if (wallEnabled) {
                MenuItem menuItem2 = this.favoriteItem;
                if (menuItem2 != null) {
                    menuItem2.setIcon(2131231180);
                }
                PushHelper companion = PushMessagingService.Companion;
                MKApp.Companion.getClass();
                MKApp appContext3 = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext3);
                String topicUserId = (String) appContext3.getActiveConfig().slug;
                MKApp appContext4 = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext4);
                companion.getClass();
                // The topic is the slug plus "_wall_" plus the config language, for example
                // "abc_wall_en". The subscribe branch builds the same name, so the two calls pair
                // up.
                PushHelper.unsubscribeTopic(topicUserId + "_wall_" + ((String) appContext4.getActiveConfig().language));
                String message = getString(2131952377);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                PostEditorBinding binding = (PostEditorBinding) this.viewRef;
                // The confirmation is tied to emptyView when a binding exists, and gets null once
                // the view is gone.
                DialogUtils.showMessage(this, message, null, binding != null ? binding.emptyView : null, 6);
            } else {
                MenuItem menuItem3 = this.favoriteItem;
                if (menuItem3 != null) {
                    menuItem3.setIcon(2131231179);
                }
                PushHelper companion2 = PushMessagingService.Companion;
                MKApp.Companion.getClass();
                MKApp appContext5 = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext5);
                String topicUserId2 = (String) appContext5.getActiveConfig().slug;
                MKApp appContext6 = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext6);
                companion2.getClass();
                PushHelper.subscribeTopic(topicUserId2 + "_wall_" + ((String) appContext6.getActiveConfig().language));
                String message2 = getString(2131952378);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                PostEditorBinding binding2 = (PostEditorBinding) this.viewRef;
                DialogUtils.showMessage(this, message2, null, binding2 != null ? binding2.emptyView : null, 6);
            }
        } else if (menuItem.getItemId() == 2131362632) {
            // These four strings become the dialog's list. A choice is handled by a
            // DialogClickListener built with this fragment and 8, and the negative button uses a
            // CancelDialogListener.
            CharSequence[] charSequenceArr = {getString(2131952616), getString(2131952617), getString(2131952549), getString(2131952550)};
            DialogBuilder dialogBuilder = new DialogBuilder(requireActivity(), 0);
            dialogBuilder.setTitle(getString(2131952548));
            dialogBuilder.setNegativeButton(getString(2131951786), new CancelDialogListener(1));
            dialogBuilder.setItems(charSequenceArr, new DialogClickListener(this, 8));
            dialogBuilder.create().show();
        }
        // Returns false for every item, whether or not it was handled here.
        return false;
    }

    /** Opens the photo of a wall entry in the full-screen gallery viewer. */
    public final void openPhoto(Context context, String photo, boolean single) {
        // Returns early when there is no context or when AppHelpers.isEmpty reports the photo as
        // empty.
        if (context == null || AppHelpers.isEmpty(photo)) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(context, pl.elnobex.mkonferencja.activities.GalleryDetailActivity.class);
        // The photo is wrapped in a PhotoItem and passed under the "photo" extra. The activity is
        // started through this fragment, not through the given context.
        pl.elnobex.mkonferencja.model.Item item = new app.model.PhotoItem();
        item.photo = photo;
        intent.putExtra("photo", item);
        startActivity(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume sets the flag again, so between them it is true only while this screen is
        // resumed.
        isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isActive = true;
        AppConfig session = getSession();
        View emptyView;
        // When the session marks the wall as blocked and the user is not an admin, emptyView is
        // set to GONE (8); otherwise it is set to VISIBLE (0). Without a binding or emptyView,
        // nothing changes.
        if (session != null && session.wallBlocked && !UserApi.isAdmin()) {
            PostEditorBinding binding = (PostEditorBinding) this.viewRef;
            if (binding == null || (emptyView = binding.emptyView) == null) {
                return;
            }
            emptyView.setVisibility(8);
            return;
        }
        PostEditorBinding binding2 = (PostEditorBinding) this.viewRef;
        if (binding2 == null || (emptyView = binding2.emptyView) == null) {
            return;
        }
        emptyView.setVisibility(0);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.pickerLauncher = registerForActivityResult(new androidx.fragment.app.e0(4), new SurveyResultListener(this));
        // The image picker writes to "wall_temp.jpeg" and reports results to a WallItemListener;
        // the remaining arguments are passed as given.
        this.imagePicker = MediaPickerFactory.createForFragmentWithDefaults(MediaPicker.Companion, this, "wall_temp.jpeg", 0, 0, new WallItemListener(this), 24);
        PostEditorBinding binding = (PostEditorBinding) this.viewRef;
        if (binding != null) {
            TextView textView = (TextView) binding.titleBinder.target;
            // pendingMessage is rendered as HTML for the title. When that yields null, a centred
            // HTML default string is shown instead.
            SpannableString spannable = AppHelpers.htmlToSpannable(null, this.pendingMessage);
            textView.setText(spannable == null ? AppHelpers.centeredHtml(getString(2131951924)) : spannable);
        }
        // Paging restarts at 0, and a new UserApi and profile are taken on every view creation.
        this.page = 0;
        FragmentActivity activity = getActivity();
        this.userApi = new UserApi(activity);
        this.settings = UserApi.getProfile();
        PostEditorBinding binding2 = (PostEditorBinding) this.viewRef;
        if (binding2 != null) {
            binding2.recyclerView.setHasFixedSize(false);
        }
        getContext();
        // A vertical, non-reversed list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        PostEditorBinding binding3 = (PostEditorBinding) this.viewRef;
        if (binding3 != null) {
            binding3.recyclerView.setLayoutManager(linearLayoutManager);
        }
        PostEditorBinding binding4 = (PostEditorBinding) this.viewRef;
        if (binding4 != null) {
            ThemeColors.apply(binding4.recyclerView);
        }
        MKAppCompanion companion = MKApp.Companion;
        companion.getClass();
        MKApp appContext = MKApp.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appContext);
        this.wallRepository = appContext.getWallSync();
        WallItemListener wallItemListener = new WallItemListener(this);
        MultiTypeAdapter newAdapter = this.wallAdapter = new MultiTypeAdapter(wallItemListener);
        PostEditorBinding binding5 = (PostEditorBinding) this.viewRef;
        // The loader adapter comes before the wall adapter in the ConcatAdapter, so its rows
        // appear above the entries.
        ContentLoader loader = this.loader;
        if (binding5 != null) {
            RecyclerView recyclerView = binding5.recyclerView;
            RecyclerView.Adapter[] adapters = {loader, newAdapter};
            recyclerView.setAdapter(new ConcatAdapter(adapters));
        }
        MultiTypeAdapter multiTypeAdapter = this.wallAdapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.setItems(this.items);
        }
        // The loader is given photoId as text only when items already exist; with an empty list it
        // is given null.
        loader.setText(!this.items.isEmpty() ? this.photoId : null);
        PostEditorBinding binding6 = (PostEditorBinding) this.viewRef;
        if (binding6 != null) {
            Drawable background = binding6.input.getBackground();
            if (background != null) {
                AppConfig session = getSession();
                // The input background is tinted with the session accent using SRC_ATOP, which
                // replaces its colour where it draws. Without a session it falls back to
                // -16777216, which is opaque black as an ARGB int (0xFF000000).
                background.setColorFilter(new PorterDuffColorFilter(session != null ? session.colorAccent : -16777216, PorterDuff.Mode.SRC_ATOP));
            }
        }
        PostEditorBinding binding7 = (PostEditorBinding) this.viewRef;
        if (binding7 != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding7.refreshLayout;
            AppConfig session2 = getSession();
            // The refresh spinner colours use the same accent, or black when there is no session.
            swipeRefreshLayout.setColorSchemeColors(session2 != null ? session2.colorAccent : -16777216);
        }
        PostEditorBinding binding8 = (PostEditorBinding) this.viewRef;
        if (binding8 != null) {
            binding8.refreshLayout.setOnRefreshListener(new SurveyResultListener(this));
        }
        PostEditorBinding binding9 = (PostEditorBinding) this.viewRef;
        if (binding9 != null) {
            Drawable indeterminateDrawable = binding9.progressBar.getIndeterminateDrawable();
            if (indeterminateDrawable != null) {
                AppConfig session3 = getSession();
                // MULTIPLY blends the accent with the spinner drawable's own colours instead of
                // replacing them.
                indeterminateDrawable.setColorFilter(new PorterDuffColorFilter(session3 != null ? session3.colorAccent : -16777216, PorterDuff.Mode.MULTIPLY));
            }
        }
        PostEditorBinding binding10 = (PostEditorBinding) this.viewRef;
        if (binding10 != null) {
            // 4 is INVISIBLE: the bar is hidden but still keeps its layout space.
            binding10.progressBar.setVisibility(4);
        }
        PostEditorBinding binding11 = (PostEditorBinding) this.viewRef;
        if (binding11 != null) {
            MaterialButton materialButton = binding11.postButton;
            companion.getClass();
            MKApp appContext2 = MKApp.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(appContext2);
            // The post and cancel icons read the MKApp settings and fall back to a colour
            // resource, whereas the tints above read getSession and fall back to black.
            AppConfig settings = appContext2.getSettings();
            int color;
            if (settings != null) {
                color = settings.colorAccent;
            } else {
                Context context = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                color = context.getColor(2131099684);
            }
            materialButton.setIconTint(ColorStateList.valueOf(color));
        }
        PostEditorBinding binding12 = (PostEditorBinding) this.viewRef;
        if (binding12 != null) {
            // PostClickListener is built with 0 for the post button and 1 for the cancel button.
            binding12.postButton.setOnClickListener(new PostClickListener(this, 0));
        }
        PostEditorBinding binding13 = (PostEditorBinding) this.viewRef;
        if (binding13 != null) {
            MaterialButton materialButton2 = binding13.cancelButton;
            companion.getClass();
            MKApp appContext3 = MKApp.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(appContext3);
            AppConfig settings2 = appContext3.getSettings();
            int color2;
            if (settings2 != null) {
                color2 = settings2.colorAccent;
            } else {
                Context appContext4 = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext4);
                color2 = appContext4.getColor(2131099684);
            }
            materialButton2.setIconTint(ColorStateList.valueOf(color2));
        }
        PostEditorBinding binding14 = (PostEditorBinding) this.viewRef;
        if (binding14 != null) {
            binding14.cancelButton.setOnClickListener(new PostClickListener(this, 1));
        }
        if (this.userApi != null && UserApi.isLoggedIn()) {
            PostEditorBinding binding15 = (PostEditorBinding) this.viewRef;
            if (binding15 != null) {
                // The deferred task is queued on the view's message loop rather than run now, and
                // only for a logged-in user.
                binding15.refreshLayout.post(new DeferredTask(23, this));
            }
        }
        PostEditorBinding binding16 = (PostEditorBinding) this.viewRef;
        if (binding16 != null) {
            // Keyboard input events from the RichEditText go to a SurveyResultListener.
            binding16.input.setKeyBoardInputCallbackListener(new SurveyResultListener(this));
        }
        // Both calls run on every view creation, refreshJob before refreshWall. userApi is set by
        // now, so a logged-out user gets the login prompt instead of a fetch.
        refreshJob();
        refreshWall();
    }
}
