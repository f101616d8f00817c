/*
 * Shows the chat rooms fetched for the current user's groups in a swipe-to-refresh list, with the
 * inherited loader adapter placed ahead of the chat list and a floating button above it.
 * onCreateView builds the binding kept in viewRef. onViewCreated wires the list, colours, button
 * and observers, then calls refreshJob and refreshData. refreshData runs the fetch through the
 * app's WallChatSync, and RequestCallback receives the result. A local broadcast receiver listens
 * for "refresh-read" only between onResume and onPause, and a missing profile or login stops the
 * fetch and asks a BaseActivity host to show its login-required dialog.
 */
package app.screens;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import app.adapters.ChatListAdapter;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.ClickDispatcher;
import app.callback.FragmentMaterialsBinding;
import app.conference.LocalBroadcastListener;
import app.core.UserApi;
import pl.elnobex.mkonferencja.model.CurrentUser;
import app.sync.AppConfig;
import app.sync.WallChatSync;
import app.ui2.RequestCallback;
import app.ui2.ViewBinder;
import app.util.AppHelpers;
import app.view.DeferredTask;
import views.ViewUtils;

public final class MaterialsFragment extends BaseFragment<FragmentMaterialsBinding> {
    public static final MaterialsCompanion Companion = new MaterialsCompanion();
    /**
     * Built in onViewCreated and placed after the loader in a ConcatAdapter, so its rows come
     * below any loader rows.
     */
    public ChatListAdapter adapter;
    /**
     * Registered in onViewCreated with a MaterialsRefreshCallback, the same callback type used for
     * pull-to-refresh.
     */
    public ActivityResultLauncher activityLauncher3;
    /**
     * Set to true in refreshData just before the fetch starts; nothing in this class sets it back.
     */
    public boolean loading;
    /**
     * Stays null until a profile exists; onViewCreated and refreshData are the only places that
     * assign it.
     */
    public WallChatSync repository;
    /**
     * Must be the same instance in onResume and onPause so that unregisterReceiver removes exactly
     * what was registered.
     */
    public final LocalBroadcastListener refreshReceiver = new LocalBroadcastListener(10, this);

    /**
     * Without a profile it stops the spinner, asks for login and returns with no fetch and no
     * change to loading. Otherwise it queues a DeferredTask, shows the spinner and stores the
     * fetch in firstSubscription. If the app still gives no WallChatSync, firstSubscription
     * becomes null and no fetch runs.
     */
    public final void refreshData() {
        Context context = getActivity();
        Handler handler = new Handler(Looper.getMainLooper());
        context.getApplicationContext();
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        Intrinsics.checkNotNull(mKApp);
        CurrentUser profile = UserApi.getProfile();
        BaseActivity baseActivity2 = null;
        if (profile == null) {
            FragmentMaterialsBinding fragmentMaterialsBinding = (FragmentMaterialsBinding) this.viewRef;
            if (fragmentMaterialsBinding != null) {
                fragmentMaterialsBinding.refreshLayout.setRefreshing(false);
            }
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseActivity) {
                baseActivity2 = (BaseActivity) activity;
            }
            if (baseActivity2 != null) {
                baseActivity2.showLoginRequiredDialog();
            }
            return;
        }
        FragmentMaterialsBinding fragmentMaterialsBinding2 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding2 != null) {
            // Posted rather than run directly, so it runs on the UI thread after the refresh
            // layout's pending work.
            fragmentMaterialsBinding2.refreshLayout.post(new DeferredTask(5, this));
        }
        this.loading = true;
        FragmentMaterialsBinding fragmentMaterialsBinding3 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding3 != null) {
            fragmentMaterialsBinding3.refreshLayout.setRefreshing(true);
        }
        // repository is set in onViewCreated only if a profile existed then; otherwise it is taken
        // here now that a profile exists.
        if (this.repository == null) {
            this.repository = mKApp.getChatSync();
        }
        WallChatSync wallChatSync = this.repository;
        // The user's groups select which rooms are fetched; the callback is tagged 9 and bound to
        // this fragment.
        this.firstSubscription = wallChatSync != null ? wallChatSync.fetchChatRooms(UserApi.getUserGroups(), new RequestCallback(9, this)) : null;
    }

    /**
     * Returns the job built around a new MaterialsLaunchBlock bound to this fragment.
     */
    @Override
    public kotlinx.coroutines.Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new MaterialsLaunchBlock(this, null), 3);
    }

    /**
     * Each required child is looked up in turn, and the binding is stored only when all four
     * exist. i always holds the id that failed. For example, if the button is missing, i4 is still
     * R.id.fab, so the exception names the fab resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View v10 = inflater.inflate(R.layout.fragment_materials, container, false);
        int i = R.id.placeholder;
        View viewS = c_2.s(v10, R.id.placeholder);
        if (viewS != null) {
            ViewBinder viewBinder = new ViewBinder(20, (TextView) viewS);
            int i4 = R.id.fab;
            FloatingActionButton floatingActionButton = (FloatingActionButton) c_2.s(v10, R.id.fab);
            if (floatingActionButton != null) {
                i4 = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) c_2.s(v10, R.id.recycler_view);
                if (recyclerView != null) {
                    i4 = R.id.refresh_layout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) c_2.s(v10, R.id.refresh_layout);
                    if (swipeRefreshLayout != null) {
                        this.viewRef = new FragmentMaterialsBinding((RelativeLayout) v10, viewBinder, floatingActionButton, recyclerView, swipeRefreshLayout);
                        return v10;
                    }
                }
            }
            // Carries the id of the first missing child into the exception message. When the
            // placeholder itself is missing, i keeps R.id.placeholder.
            i = i4;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v10.getResources().getResourceName(i)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so refresh broadcasts are ignored while the
        // fragment is not resumed.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.refreshReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, and the login check below runs after it. The dialog can
        // therefore appear again each time the screen returns while the user is logged out.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        localBroadcastManager.registerReceiver(this.refreshReceiver, new IntentFilter("refresh-read"));
        Context context = getActivity();
        Handler handler = new Handler(Looper.getMainLooper());
        context.getApplicationContext();
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        Intrinsics.checkNotNull(mKApp);
        if (UserApi.isLoggedIn()) {
            return;
        }
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity2 = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity2 != null) {
            baseActivity2.showLoginRequiredDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentMaterialsBinding fragmentMaterialsBinding = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding != null) {
            TextView textView = (TextView) fragmentMaterialsBinding.placeholder.target;
            String str = this.pendingMessage;
            // A null pendingMessage, or a conversion that gives null, falls back to the centred
            // empty_materials text.
            SpannableString spannableStringHtmlToSpannable = str != null ? AppHelpers.htmlToSpannable(null, str) : null;
            if (spannableStringHtmlToSpannable == null) {
                spannableStringHtmlToSpannable = AppHelpers.centeredHtml(getString(R.string.empty_materials));
            }
            textView.setText(spannableStringHtmlToSpannable);
        }
        FragmentMaterialsBinding fragmentMaterialsBinding2 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding2 != null) {
            ((TextView) fragmentMaterialsBinding2.placeholder.target).setVisibility(8);
        }
        FragmentActivity activity = getActivity();
        UserApi userApi = new UserApi(activity);
        // The repository is taken only when a profile exists at view creation; logging in later
        // leaves it null until refreshData takes it.
        if (UserApi.getProfile() != null) {
            MKApp.Companion.getClass();
            MKApp mKApp = MKApp.instance;
            Intrinsics.checkNotNull(mKApp);
            this.repository = mKApp.getChatSync();
        }
        this.adapter = new ChatListAdapter(new ChatOpenCallback(this, 0));
        // Registration happens in onViewCreated, which comes before the fragment reaches STARTED,
        // as the Activity Result API requires.
        this.activityLauncher3 = registerForActivityResult(new androidx.fragment.app.e0(4), new MaterialsRefreshCallback(this));
        FragmentMaterialsBinding fragmentMaterialsBinding3 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding3 != null) {
            fragmentMaterialsBinding3.recyclerView.setHasFixedSize(true);
        }
        getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        // Items stack from the bottom, so a short list sits at the bottom and a long one opens at
        // its last item.
        linearLayoutManager.setStackFromEnd(true);
        FragmentMaterialsBinding fragmentMaterialsBinding4 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding4 != null) {
            fragmentMaterialsBinding4.recyclerView.setLayoutManager(linearLayoutManager);
        }
        FragmentMaterialsBinding fragmentMaterialsBinding5 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding5 != null) {
            RecyclerView recyclerView = fragmentMaterialsBinding5.recyclerView;
            RecyclerView.Adapter[] adapters = {this.loader, this.adapter};
            // Adapter order matters: loader rows first, chat rows after.
            recyclerView.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(adapters));
        }
        FragmentMaterialsBinding fragmentMaterialsBinding6 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding6 != null) {
            SwipeRefreshLayout swipeRefreshLayout = fragmentMaterialsBinding6.refreshLayout;
            MKApp.Companion.getClass();
            MKApp mKApp2 = MKApp.instance;
            Intrinsics.checkNotNull(mKApp2);
            AppConfig appConfig = mKApp2.getAppConfig();
            // Uses the configured accent colour when an AppConfig exists, otherwise the
            // accent_default resource; the button below uses the same rule.
            swipeRefreshLayout.setColorSchemeColors(appConfig != null ? appConfig.colorAccent : mKApp2.getColor(R.color.accent_default));
        }
        FragmentMaterialsBinding fragmentMaterialsBinding7 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding7 != null) {
            fragmentMaterialsBinding7.refreshLayout.setOnRefreshListener(new MaterialsRefreshCallback(this));
        }
        FragmentMaterialsBinding fragmentMaterialsBinding8 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding8 != null) {
            FloatingActionButton fab = fragmentMaterialsBinding8.fab;
            MKApp.Companion.getClass();
            MKApp mKApp3 = MKApp.instance;
            Intrinsics.checkNotNull(mKApp3);
            AppConfig appConfig2 = mKApp3.getAppConfig();
            ViewUtils.setTint(fab, appConfig2 != null ? appConfig2.colorAccent : mKApp3.getColor(R.color.accent_default));
        }
        FragmentMaterialsBinding fragmentMaterialsBinding9 = (FragmentMaterialsBinding) this.viewRef;
        if (fragmentMaterialsBinding9 != null) {
            // The UserApi built from the activity above goes to the click handler together with
            // this fragment.
            fragmentMaterialsBinding9.fab.setOnClickListener(new ClickDispatcher(this, userApi));
        }
        AppConfig session = getSession();
        // The button is hidden only when the session defines chat groups and the user belongs to
        // none of allowChatForGroups. With no session or no chat groups, it stays visible for
        // everyone.
        if (session != null && session.hasChatGroups()) {
            AppConfig session2 = getSession();
            // Users outside the groups allowed to chat do not get the button.
            if (!UserApi.hasAnyGroup(session2 != null ? session2.allowChatForGroups : null)) {
                FragmentMaterialsBinding fragmentMaterialsBinding10 = (FragmentMaterialsBinding) this.viewRef;
                if (fragmentMaterialsBinding10 != null) {
                    fragmentMaterialsBinding10.fab.hide();
                }
            }
        }
        // The job is restarted before the fetch, so both run on every view creation.
        refreshJob();
        refreshData();
        MKApp.Companion.getClass();
        MKApp mKApp4 = MKApp.instance;
        Intrinsics.checkNotNull(mKApp4);
        ActivityDelegate activityDelegate = mKApp4.activityDelegate;
        // An unset activityDelegate throws with the message "chatRepository" rather than failing
        // later on a null.
        if (activityDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatRepository");
            throw null;
        }
        LiveData liveData = (androidx.lifecycle.MutableLiveData) activityDelegate.lifecycleData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ChatOpenCallback callback = new ChatOpenCallback(this, 1);
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view gets a fresh observer.
        liveData.observe(viewLifecycleOwner, new LiveDataObserver(callback, 1));
    }
}
