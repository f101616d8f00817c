/*
 * Shows a paged contacts list in a RecyclerView with swipe-to-refresh and an empty-state text that
 * starts hidden. onCreateView binds the three required views into a ContactsBinding kept in
 * viewRef, or throws naming the first one missing. onViewCreated then builds a PageAdapter over
 * the items list and chains it after loader in one ConcatAdapter, with each view step re-reading
 * viewRef and skipping itself when it is null. onViewCreated ends with refreshJob and then
 * fetchContacts, which starts the refresh spinner and sends a contacts request for the user's
 * groups.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.adapters.PageAdapter;
import app.base.BaseFragment;
import app.callback.ContactsBinding;
import app.core.UserApi;
import app.sync.AppConfig;
import app.dispatch2.ActionHandler;
import pl.elnobex.mkonferencja.model.CurrentUser;
import application.MKAppCompanion;
import app.tasks.TaskRunnable;
import theme.ThemeColors;
import app.ui2.CheckedChangeListener;
import app.ui2.RequestCallback;
import app.ui2.ViewBinder;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class ContactsListFragment extends BaseFragment<ContactsBinding> {
    public static final ContactsListCompanion Companion = new ContactsListCompanion();

    /**
     * Built in onViewCreated and replaced by a new adapter each time the view is created.
     */
    public PageAdapter paginationHelper;

    /**
     * LoadContactsContinuation replaces this field with a fresh list read from the Contact table;
     * onViewCreated hands whatever it holds at that moment to the PageAdapter.
     */
    public ArrayList items;

    @Override
    public final kotlinx.coroutines.Job launchJob() {
        // Launches a new ContactsTaskContinuation bound to this fragment and returns its Job, so
        // the caller can track or cancel it.
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new ContactsTaskContinuation(this, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate;
        int i;
        String resourceName;
        u9.h.e(inflater, "inflater");
        viewInflate = inflater.inflate(R.layout.profile_stream_layout, container, false);
        // Views are checked in the order emptyView, recycler, swipe layout; the first lookup that
        // returns null stops the chain, and its ID is what the exception below reports.
        TextView textView = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.emptyView);
        if (textView != null) {
            ViewBinder emptyRef = new ViewBinder(20, textView);
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(viewInflate, 2131362733);
            if (recyclerView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(viewInflate, 2131362859);
                if (swipeRefreshLayout != null) {
                    RelativeLayout root = (RelativeLayout) viewInflate;
                    // viewRef is assigned only when all three views were found.
                    this.viewRef = new ContactsBinding(root, emptyRef, recyclerView, swipeRefreshLayout);
                    u9.h.d(root, "getRoot(...)");
                    return root;
                }
                i = 2131362859;
            } else {
                i = 2131362733;
            }
        } else {
            i = R.id.emptyView;
        }
        // Example: a layout without the recycler view fails with that view's resource name and
        // never reaches the swipe-layout check.
        resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        int iColor;
        int iColor2;
        u9.h.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ContactsBinding contactsBinding = (ContactsBinding) this.viewRef;
        if (contactsBinding != null) {
            TextView textView = (TextView) contactsBinding.emptyRef.target;
            // A pending message that converts from HTML to a non-null spannable wins; otherwise
            // the favorites hint is shown centered.
            SpannableString spannableStringHtmlToSpannable = AppHelpers.htmlToSpannable(null, pendingMessage);
            textView.setText(spannableStringHtmlToSpannable == null ? AppHelpers.centeredHtml(getString(R.string.favorites_list_hint)) : spannableStringHtmlToSpannable);
        }
        ContactsBinding contactsBinding2 = (ContactsBinding) this.viewRef;
        if (contactsBinding2 != null) {
            ((TextView) contactsBinding2.emptyRef.target).setVisibility(8);
        }
        ContactsBinding contactsBinding3 = (ContactsBinding) this.viewRef;
        if (contactsBinding3 != null) {
            ThemeColors.apply(contactsBinding3.recyclerView);
        }
        Context context = getContext();
        UserApi userApi = new UserApi(context);
        CurrentUser currentUser = UserApi.getProfile();
        // When no profile is stored, -1 is passed to the adapter as the user id.
        int i = currentUser != null ? currentUser.id : -1;
        MKAppCompanion companion = MKApp.Companion;
        companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // The brand color comes from the app config when one is loaded, else from the colorPrimary
        // resource; the same lookup is repeated below for the refresh spinner.
        AppConfig branding = mKApp.getConfig();
        if (branding != null) {
            iColor2 = branding.colorPrimary;
        } else {
            Context context2 = MKApp.instance;
            u9.h.b(context2);
            iColor2 = context2.getColor(R.color.colorPrimary);
        }
        ArrayList arrayList = this.items;
        ContactsCallback firstListener = new ContactsCallback(this, 0);
        ContactsCallback secondListener = new ContactsCallback(this, 1);
        ActionHandler actionHandler = new ActionHandler(userApi, this);
        // The two ContactsCallback listeners differ only by their mode, 0 and 1; the ActionHandler
        // gets the UserApi and this fragment.
        PageAdapter paginationHelper = this.paginationHelper = new PageAdapter(i, iColor2, arrayList, firstListener, secondListener, actionHandler);
        ContactsBinding contactsBinding4 = (ContactsBinding) this.viewRef;
        if (contactsBinding4 != null) {
            RecyclerView recyclerView = contactsBinding4.recyclerView;
            RecyclerView.Adapter[] adapters = {loader, paginationHelper};
            // ConcatAdapter shows loader's rows first and then the paged contacts, all in one
            // list.
            recyclerView.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(adapters));
        }
        ContactsBinding contactsBinding5 = (ContactsBinding) this.viewRef;
        if (contactsBinding5 != null) {
            SwipeRefreshLayout swipeRefreshLayout = contactsBinding5.swipeRefreshLayout;
            companion.getClass();
            MKApp mKApp2 = MKApp.instance;
            u9.h.b(mKApp2);
            AppConfig branding2 = mKApp2.getConfig();
            if (branding2 != null) {
                iColor = branding2.colorPrimary;
            } else {
                Context context3 = MKApp.instance;
                u9.h.b(context3);
                iColor = context3.getColor(R.color.colorPrimary);
            }
            swipeRefreshLayout.setColorSchemeColors(iColor);
        }
        ContactsBinding contactsBinding6 = (ContactsBinding) this.viewRef;
        if (contactsBinding6 != null) {
            // A pull gesture goes to CheckedChangeListener in mode 8 with this fragment.
            contactsBinding6.swipeRefreshLayout.setOnRefreshListener(new CheckedChangeListener(8, this));
        }
        refreshJob();
        fetchContacts();
    }

    public final void fetchContacts() {
        ContactsBinding contactsBinding = (ContactsBinding) this.viewRef;
        if (contactsBinding != null) {
            // post queues the runnable on the layout's message queue, so it runs after the current
            // UI pass rather than immediately.
            contactsBinding.swipeRefreshLayout.post(new TaskRunnable(6, this));
        }
        // The request handle is kept in firstSubscription; the user's group list scopes the
        // request, and RequestCallback mode 10 receives the outcome.
        firstSubscription = getSettings().fetchContactsIntegrated(UserApi.getUserGroups(), new RequestCallback(10, this));
    }
}
