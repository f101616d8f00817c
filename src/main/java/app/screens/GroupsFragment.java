/*
 * Shows a pull-to-refresh list of conference groups and opens the group the user picks.
 * onCreateView builds the binding. onViewCreated wires the adapter, layout manager, theme colors,
 * refresh listener and a local broadcast receiver for "ACTION_REFRESH_GROUPS". onDestroyView
 * unregisters that receiver and clears viewRef. Every onResume calls loadGroups, which asks the
 * group repository for the group named by groupId and hands the result to groupsCallback. Picking
 * a group either asks for an access code, when the group is code-protected and not yet confirmed,
 * or goes straight to OpenSplashCoroutine.
 */
package app.screens;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.elnobex.mkonferencja.MKApp;

import app.base.BaseFragment;
import app.callback.DataCallback;
import app.callback.GroupsBinding;
import app.conference.LocalBroadcastListener;
import app.dialogs.TextInputDialog;
import app.adapters.ConferenceAdapter;
import app.dispatch2.ActionHandler;
import app.ui2.ViewBinder;
import app.ui2.CheckedChangeListener;
import app.ui2.GroupsCallback;
import app.sync.EncryptedPrefs;
import app.sync.GroupRepository;
import app.util.AppHelpers;
import theme.ThemeColors;
import broadcast.LocalBroadcast;
import kotlinx.coroutines.Job;
import app.text.StringUtils;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;

public final class GroupsFragment extends BaseFragment<GroupsBinding> {

    public static final GroupsFragmentCompanion Companion = new GroupsFragmentCompanion();

    /**
     * Id of the group to fetch; loadGroups starts no request while this is null.
     */
    public String groupId;
    public ConferenceAdapter adapter;
    public int mode;
    public boolean pending;
    public final GroupsCallback groupsCallback;
    /**
     * Preferences store named "publicConfig", opened once per fragment instance.
     */
    public final EncryptedPrefs prefs;
    /**
     * The same instance is passed to registerReceiver in onViewCreated and to unregisterReceiver
     * in onDestroyView, so the unregistration matches the registration.
     */
    public final LocalBroadcastListener refreshReceiver;

    public GroupsFragment() {
        this.prefs = new EncryptedPrefs("publicConfig", false);
        this.refreshReceiver = new LocalBroadcastListener(11, this);
        this.groupsCallback = new GroupsCallback(1, this);
    }

    /**
     * Opens a per-group preferences store whose name is built from "config_" and the group's slug.
     * A group marked securedByCode whose "accessCodeConfirmed" flag is false shows a
     * TextInputDialog, with DataCallback kind 4 bound to the group as its listener. Any other
     * group passes a new OpenSplashCoroutine for it to the fragment's lifecycle scope.
     */
    public final void onGroupSelected(ChatMessageInfo group) {
        EncryptedPrefs prefs = new EncryptedPrefs(StringUtils.concat("config_", group.slug), false);
        // The default of false means a group whose flag was never stored is always prompted.
        if (group.securedByCode && !prefs.getBoolean2("accessCodeConfirmed", false)) {
            // ask for the access code before opening a protected group
            DataCallback cb = new DataCallback(this, 4, group);
            String title = this.getString(2131951786);
            String hint = this.getString(2131952381);
            TextInputDialog dialog = new TextInputDialog();
            dialog.listener = cb;
            dialog.title = title;
            dialog.positiveText = hint;
            // The dialog is attached to the hosting activity's fragment manager under the tag
            // "DialogInput".
            dialog.show(this.requireActivity().getSupportFragmentManager(), "DialogInput");
        } else {
            G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(this), null, new OpenSplashCoroutine(this, group, null), 3);
        }
    }

    /**
     * Returns the Job obtained for a new ItemsReloadCoroutine bound to this fragment's lifecycle
     * scope.
     */
    @Override
    public final Job launchJob() {
        return G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(this), null, new ItemsReloadCoroutine(this, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up the title, list and refresh layout in turn. n always holds the id of the last
        // lookup, so when a view is missing the thrown exception names that view's resource.
        View root = inflater.inflate(2131558542, container, false);
        int n = 2131362204;
        View view = com.bumptech.glide.c_2.s(root, n);
        if (view != null) {
            TextView textView = (TextView) view;
            ViewBinder viewBinder = new ViewBinder(20, textView);
            n = 2131362530;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(root, n);
            if (recyclerView != null) {
                n = 2131362854;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(root, n);
                if (swipeRefreshLayout != null) {
                    // The binding keeps the root FrameLayout and wraps the title in ViewBinder
                    // kind 20; onViewCreated later reads the text view back through title.target.
                    FrameLayout r = (FrameLayout) root;
                    GroupsBinding b = new GroupsBinding(r, viewBinder, recyclerView, swipeRefreshLayout);
                    GroupsFragment.this.viewRef = b;
                    return r;
                }
            }
        }
        String s = root.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: " + s);
    }

    /**
     * Undoes the receiver registration from onViewCreated and drops viewRef. After this, every
     * method that reads viewRef finds null and skips its view work.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        LocalBroadcast.getInstance(this.requireActivity()).unregisterReceiver(this.refreshReceiver);
        this.viewRef = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first; loadGroups itself refuses to start a second
        // request while firstSubscription is set.
        this.loadGroups();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewRef is re-read and null-checked before each use because onDestroyView sets it to
        // null.
        GroupsBinding b = (GroupsBinding)this.viewRef;
        if (b != null) {
            ((TextView) b.title.target).setText(AppHelpers.centeredHtml(this.getString(2131952360)));
        }
        // ActionHandler kind 22, bound to this fragment, is the handler given to the list adapter.
        ActionHandler h = new ActionHandler(22, this);
        ConferenceAdapter groupsAdapter = new ConferenceAdapter(h);
        this.adapter = groupsAdapter;
        GroupsBinding b2 = (GroupsBinding)this.viewRef;
        if (b2 != null) {
            b2.list.setAdapter(groupsAdapter);
        }
        GroupsBinding b4 = (GroupsBinding)this.viewRef;
        if (b4 != null) {
            RecyclerView list = b4.list;
            list.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        }
        GroupsBinding b5 = (GroupsBinding)this.viewRef;
        if (b5 != null) {
            ThemeColors.apply(b5.list);
        }
        // Registers the same receiver instance that onDestroyView removes, so each view lifetime
        // registers it once.
        LocalBroadcast.getInstance(this.requireActivity()).registerReceiver(this.refreshReceiver, new IntentFilter("ACTION_REFRESH_GROUPS"));
        this.refreshJob();
        GroupsBinding b7 = (GroupsBinding)this.viewRef;
        if (b7 != null) {
            // The swipe listener is set last, after the adapter, layout manager, receiver and
            // first refreshJob call are in place.
            b7.refresh.setOnRefreshListener(new CheckedChangeListener(9, this));
        }
    }

    /**
     * Returns at once while firstSubscription is non-null, so repeated onResume calls do not stack
     * requests. Otherwise it turns on the refresh indicator before the request starts.
     */
    public final void loadGroups() {
        if (this.firstSubscription != null) {
            return;
        }
        GroupsBinding b = (GroupsBinding)this.viewRef;
        if (b != null) {
            b.refresh.setRefreshing(true);
        }
        GroupRepository repo = MKApp.di.getGroupRepository();
        String groupId = this.groupId;
        // With no groupId, no request is made and firstSubscription stays null.
        if (groupId != null) {
            this.firstSubscription = repo.fetchConferenceGroup(groupId, this.groupsCallback);
        }
    }
}
