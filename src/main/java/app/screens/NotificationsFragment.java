/*
 * Runs the notification list screen. It inflates the layout into a binding, wires a concatenated
 * list adapter, a swipe-to-refresh control and role-dependent buttons, and starts loading
 * notifications through the conference sync object. onCreateView must run first, because every
 * later step reads the binding from viewRef and skips its work when that is null. onViewCreated
 * triggers refreshJob and loadNotifications and registers notificationReceiver for the
 * notification.VIEW local broadcast; onDestroyView unregisters it, so registrations do not pile up
 * when the view is recreated. Colours come from the app configuration when it is present and from
 * built-in colour resources otherwise.
 */
package app.screens;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.adapters.EventListAdapter;
import app.base.BaseFragment;
import app.callback.CategoryListBinding;
import broadcast.LocalBroadcast;
import app.ui2.RequestCallback;
import kotlinx.coroutines.Job;
import app.sync.AppConfig;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.conference.LocalBroadcastListener;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.activity.result.ActivityResultLauncher;
import app.core.UserApi;
import styling.ColorUtils;

import pl.elnobex.mkonferencja.MKApp;

public final class NotificationsFragment extends BaseFragment<CategoryListBinding> {

    public static final NotificationsFragmentCompanion Companion = new NotificationsFragmentCompanion();
    /**
     * List adapter for the notifications. It is rebuilt on every onViewCreated and placed after
     * loader in the recycler.
     */
    public EventListAdapter summary;
    /**
     * Written by NotificationsLoader with the rows whose publish time has passed, newest first.
     */
    public ArrayList notifications;
    /**
     * Assigned in onViewCreated, so a new launcher is registered each time the view is created.
     */
    public ActivityResultLauncher permissionLauncher;
    public final LocalBroadcastListener notificationReceiver = new LocalBroadcastListener(12, this);

    @Override
    public final Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new LoadNotificationsBlock(this, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        // The layout is inflated without attaching it to the parent. The returned root is the
        // ConstraintLayout, which the binding keeps together with its six children.
        View view = layoutinflater.inflate(2131558562, viewgroup, false);
        // i always holds the id currently being fetched, so if a fetch comes back null the
        // exception names that view's resource.
        int i = 2131361939;
        MaterialButton materialbutton = (MaterialButton)com.bumptech.glide.c_2.s(view, 2131361939);
        if (materialbutton != null) {
            i = 2131362272;
            FloatingActionButton floatingactionbutton = (FloatingActionButton)com.bumptech.glide.c_2.s(view, 2131362272);
            if (floatingactionbutton != null) {
                i = 2131362318;
                FrameLayout framelayout = (FrameLayout)com.bumptech.glide.c_2.s(view, 2131362318);
                if (framelayout != null) {
                    i = 2131362540;
                    RecyclerView recyclerview = (RecyclerView)com.bumptech.glide.c_2.s(view, 2131362540);
                    if (recyclerview != null) {
                        i = 2131362869;
                        SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout)com.bumptech.glide.c_2.s(view, 2131362869);
                        if (swiperefreshlayout != null) {
                            i = 2131362986;
                            TextView textview = (TextView)com.bumptech.glide.c_2.s(view, 2131362986);
                            if (textview != null) {
                                ConstraintLayout layout = (ConstraintLayout)view;
                                viewRef = new CategoryListBinding(layout, materialbutton, floatingactionbutton, framelayout, recyclerview, swiperefreshlayout, textview);
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        LocalBroadcast.getInstance(requireActivity()).unregisterReceiver(notificationReceiver);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        permissionLauncher = registerForActivityResult(new androidx.fragment.app.e0(4), new NotificationsCallback(this));
        CategoryListBinding binding = (CategoryListBinding)viewRef;

        if (binding != null) {
            TextView titleView = binding.title;
            // When pendingMessage yields a spannable, it replaces the default centred title built
            // from a string resource.
            SpannableString string = AppHelpers.htmlToSpannable(null, pendingMessage);
            titleView.setText(string == null ? AppHelpers.centeredHtml(getString(2131951922)) : string);
        }
        EventListAdapter adapter = new EventListAdapter();
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        // The adapter receives the app configuration only when the active config has a slug;
        // otherwise appConfig keeps its default.
        if ((String)app.getActiveConfig().slug != null) {
            MKApp app1 = MKApp.instance;
            Intrinsics.checkNotNull(app1);
            adapter.appConfig = app1.getAppConfig();
        }
        // Place details are turned on for users that isAdminOrPusher accepts.
        adapter.showPlace = UserApi.isAdminOrPusher();
        summary = adapter;
        binding = (CategoryListBinding)viewRef;

        if (binding != null) {
            binding.recycler.setHasFixedSize(false);
        }
        binding = (CategoryListBinding)viewRef;

        if (binding != null) {
            RecyclerView recycler = binding.recycler;
            getContext();
            // Vertical list that is not reversed; 1 is LinearLayoutManager's vertical orientation
            // constant.
            recycler.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        }
        binding = (CategoryListBinding)viewRef;

        if (binding != null) {
            // ConcatAdapter shows loader's rows before the notification rows, following the array
            // order.
            binding.recycler.setAdapter(new ConcatAdapter(new Adapter[]{loader, summary}));
        }
        binding = (CategoryListBinding)viewRef;
        if (binding != null) {
            FloatingActionButton fab = binding.fab;
            MKApp app1 = MKApp.instance;
            Intrinsics.checkNotNull(app1);
            AppConfig appconfig = app1.getAppConfig();
            int k;
            // When a configuration is loaded, its colorAccent tints the button; with no
            // configuration, the fallback colour resource is used. The refresh spinner below makes
            // the same choice.
            if (appconfig != null)
            {
                k = appconfig.colorAccent;
            } else
            {
                Context context = MKApp.instance;
                Intrinsics.checkNotNull(context);
                k = context.getColor(2131099684);
            }
            ColorUtils.setFabColor(fab, k);
        }
        binding = (CategoryListBinding)viewRef;
        if (binding != null) {
            SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
            MKApp app1 = MKApp.instance;
            Intrinsics.checkNotNull(app1);
            AppConfig appconfig = app1.getAppConfig();
            int k;
            if (appconfig != null)
            {
                k = appconfig.colorAccent;
            } else
            {
                Context context = MKApp.instance;
                Intrinsics.checkNotNull(context);
                k = context.getColor(2131099684);
            }
            swipeRefresh.setColorSchemeColors(k);
        }
        binding = (CategoryListBinding)viewRef;
        if (binding != null) {
            // Pull-to-refresh is handled by a NotificationsCallback bound to this fragment, the
            // same class used for the permission result.
            binding.swipeRefresh.setOnRefreshListener(new NotificationsCallback(this));
        }
        // The add button is shown only to admins or to users whose role field equals ROLE_PUSHER.
        // Everyone else gets it hidden, with no click listener attached.
        if (!UserApi.isAdmin() && !TextUtils.equals(UserApi.getUserField("role"), "ROLE_PUSHER"))
        {
            binding = (CategoryListBinding)viewRef;
            if (binding != null) {
                binding.fab.hide();
            }
        } else
        {
            binding = (CategoryListBinding)viewRef;
            if (binding != null) {
                binding.fab.show();
            }
            binding = (CategoryListBinding)viewRef;
            if (binding != null) {
                binding.fab.setOnClickListener(new NotificationsClickListener(this, 0));
            }
        }
        // The refresh and the network load both start before the receiver is registered, so a
        // broadcast can reach this fragment only after loading has begun.
        refreshJob();
        loadNotifications();
        LocalBroadcast.getInstance(requireActivity()).registerReceiver(notificationReceiver, new IntentFilter("notification.VIEW"));
        binding = (CategoryListBinding)viewRef;
        if (binding != null) {
            // Hidden first (8 is GONE) so that the frame stays out of the layout when the module
            // check below fails.
            binding.contentFrame.setVisibility(8);
        }
        AppConfig session = getSession();
        // When module 113 is enabled, the action button gets the primary colour, becomes visible
        // (0 is VISIBLE) and receives click action 1, and the content frame is shown. Otherwise
        // the button is removed and the frame stays hidden.
        if (session != null && session.isModuleEnabled(113)) {
            binding = (CategoryListBinding)viewRef;
            if (binding != null) {
                MaterialButton actionButton = binding.actionButton;
                MKApp app1 = MKApp.instance;
                Intrinsics.checkNotNull(app1);
                AppConfig appconfig = app1.getAppConfig();
                int k;
                if (appconfig != null)
                {
                    k = appconfig.colorPrimary;
                } else
                {
                    Context context = MKApp.instance;
                    Intrinsics.checkNotNull(context);
                    k = context.getColor(2131100483);
                }
                ColorUtils.setButtonColor(actionButton, k);
            }
            binding = (CategoryListBinding)viewRef;
            if (binding != null) {
                binding.actionButton.setVisibility(0);
            }
            binding = (CategoryListBinding)viewRef;
            if (binding != null) {
                binding.actionButton.setOnClickListener(new NotificationsClickListener(this, 1));
            }
            binding = (CategoryListBinding)viewRef;
            if (binding != null) {
                binding.contentFrame.setVisibility(0);
                return;
            }
        } else
        {
            binding = (CategoryListBinding)viewRef;
            if (binding != null) {
                binding.actionButton.setVisibility(8);
                return;
            }
        }
    }

    /**
     * Turns on the refresh spinner and asks the conference sync for the notifications of the
     * user's groups, keeping the returned handle in firstSubscription. Nothing in this method
     * turns the spinner off again.
     */
    public final void loadNotifications() {
        CategoryListBinding categorylistbinding = (CategoryListBinding)viewRef;
        if (categorylistbinding != null) {
            categorylistbinding.swipeRefresh.setRefreshing(true);
        }
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        firstSubscription = app.getConferenceSync().fetchNotificationsIntegrated(UserApi.getUserGroups(), new RequestCallback(20, this));
    }
}
