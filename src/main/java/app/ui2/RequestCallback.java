/*
 * Routes the outcome of a network request back to the screen that started it, using an integer
 * kind to decide which activity or fragment the stored target is and how that screen should react.
 * deliverResult handles a failed request, given as an ApiError whose body may hold a JSON object
 * with numeric codes. deliverData handles a successful one, given as an Object that every case
 * casts to JSONObject. Most fragment cases follow one path: clear the stored subscription field,
 * stop the swipe-refresh spinner if the view binding is still set, and call refreshJob when the
 * fragment is attached and the payload is not null. Kinds 0 to 28 each name one screen and any
 * other kind falls through to SearchFragment, so the kind and the target's class must be paired
 * correctly at construction.
 */
package app.ui2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.AnswerAdapter;
import app.adapters.GamificationAdapter;
import app.alerts.FragmentAlerts;
import app.analytics.Analytics;
import G8.c_2;
import app.callback.AgendaBinding;
import app.callback.CategoryListBinding;
import app.callback.ContactsBinding;
import app.callback.ContentBinding;
import app.callback.SearchListBinding;
import app.callback.EmptyStateBinding;
import app.callback.GamificationBinding;
import app.callback.GroupListBinding;
import app.callback.LanguageBinding;
import app.callback.ListBinding;
import app.callback.GalleryBinding; import app.databinding.RefreshListBinding;
import app.callback.LoginBinding;
import app.callback.ParticipantsBinding;
import app.callback.FragmentPartnerTabsBinding;
import app.callback.ProductListBinding;
import app.callback.RankingBinding;
import app.callback.RankingListBinding;
import app.callback.RecyclerListBinding;
import app.callback.RefreshBinding;
import app.compare.KeyComparator;
import app.core.ResultCallback;
import app.core.UserApi;
import app.coroutines.SortKeySelector;
import model.AgendaFilter;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.database.QueryTask;
import app.dialogs.TwoFieldInputDialog;
import app.shop.Product;
import app.network.ApiError;
import Q4.p;
import app.screens.ActivitiesFragment;
import app.screens.AgendaFragment;
import app.screens.UnreadStateLoader;
import app.screens.ChatRoomsFragment;
import app.screens.ContactsListFragment;
import app.screens.PartnerFilter;
import app.screens.GalleryFragment;
import app.screens.GamificationFragment;
import app.screens.GroupListFragment;
import app.screens.SettingsFragment;
import app.screens.ListViewFragment;
import app.screens.LoginFragment;
import app.screens.MaterialListFragment;
import app.screens.MaterialsFragment;
import app.screens.NotificationsFragment;
import app.screens.ParticipantsFragment;
import app.screens.PartnerTabsFragment;
import app.screens.ProductListFragment;
import app.screens.RankingFragment;
import app.screens.PointsUpdater;
import app.screens.RankingListCoroutine;
import app.screens.RankingListFragment;
import app.screens.RecyclerListFragment2;
import app.screens.RssFeedFragment;
import app.screens.SearchFragment;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.sync.EncryptedPrefs;
import app.sync.SurveySyncRepository;
import app.text.StringUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.activities.BusinessCardActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.NewsDetailActivity;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.activities.SurveyResultChartActivity;
import pl.elnobex.mkonferencja.activities.SurveyResultsActivity;
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;
import pl.elnobex.mkonferencja.manager.product.ProductDatabase;
import pl.elnobex.mkonferencja.model.GroupKt;
import pl.elnobex.mkonferencja.model.QuestionResultResponse;
import pl.elnobex.mkonferencja.model.SurveysResultsResponse;

/**
 * One instance serves one request for one screen. The kind is fixed at construction and both
 * callbacks switch on it, so whichever of deliverResult or deliverData the caller invokes, the
 * reaction goes to the same screen through the same target.
 */
public final class RequestCallback implements ResultCallback {
    /**
     * Selects the case in both switch statements. Values 0 to 28 are matched explicitly; any other
     * value, for example -1 or 29, is handled as a SearchFragment by the default branches.
     */
    public final int kind;
    /**
     * Screen that receives the outcome. Each case casts it without a check to the type its kind
     * requires, so a mismatched pair compiles and constructs fine but throws ClassCastException
     * only when a callback runs.
     */
    public final Object target;

    /**
     * General constructor. The caller must pass a target whose class matches the kind, as listed
     * by the casts in the switch cases below.
     */
    public RequestCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes the kind at 1, so both callbacks go to the MainActivity password cases; the UserApi
     * argument is not stored in any field.
     */
    public RequestCallback(MainActivity activity, UserApi userApi) {
        this.kind = 1;
        this.target = activity;
    }

    /**
     * Reacts to a failed request. Activity cases close their progress dialog and show a message
     * chosen from the error, while fragment cases mostly clear their subscription field and stop
     * the refresh spinner without reloading any content.
     */
    @Override
    public final void deliverResult(ApiError error) {
        switch (kind) {
            case 0: {
                BusinessCardActivity host = (BusinessCardActivity) target;

                host.dismissDialog();
                // Case 0 decides by error.code rather than by the body: a code of 0 selects the
                // same string resource that cases 1, 2 and 4 show for a null body, and any other
                // code selects the string those cases use when no known code matches.
                if (error.code == 0) {
                    String string = host.getString(2131951968);
                    DialogUtils.showDialog(host, string, null, null, 6);
                    return;
                }

                String string2 = host.getString(2131951930);
                DialogUtils.showDialog(host, string2, null, null, 6);
                return;
            }
            case 1: {
                MainActivity host = (MainActivity) target;

                host.dismissDialog();
                // The password dialog is found by its fragment tag. If no fragment carries that
                // tag, or the fragment is some other type, the lookup yields null and the message
                // is shown with no dialog view attached.
                Fragment fragmentFindFragmentByTag = host.getSupportFragmentManager().findFragmentByTag("DialogForcePass");
                TwoFieldInputDialog twoFieldInputDialog = fragmentFindFragmentByTag instanceof TwoFieldInputDialog ? (TwoFieldInputDialog) fragmentFindFragmentByTag : null;
                // The body is cast to JSONObject, so a body of another type throws
                // ClassCastException here; a null body selects the same message as case 0 with
                // code 0.
                JSONObject jSONObject = (JSONObject) error.body;
                View view = twoFieldInputDialog != null ? twoFieldInputDialog.dialogView : null;
                String string;
                if (jSONObject == null) {
                    string = host.getString(2131951968);
                } else if (!StringUtils.containsText(jSONObject, "toString(...)", "1078", false)) {
                    if (StringUtils.containsText(jSONObject, "toString(...)", "990", false)) {
                        string = host.getString(2131952625);
                    } else {
                        string = host.getString(2131951930);
                    }
                } else {
                    string = host.getString(2131951930);
                    if (twoFieldInputDialog != null) {
                        twoFieldInputDialog.dismiss();
                    }
                    // In the "1078" branch the dialog is dismissed, and showDialog is given no
                    // dialog view.
                    view = null;
                }
                DialogUtils.showDialog(host, string, view, null, 4);
                return;
            }
            case 2: {
                NewsDetailActivity host = (NewsDetailActivity) target;

                // Codes 1055, 1058 and 1059 share one message, while 1056 and 1057 each have their
                // own. The tests run in that order, so a body matching both 1055 and 1057 takes
                // the first branch and skips the reloadNews call that only the 1057 branch makes.
                JSONObject jSONObject2 = (JSONObject) error.body;
                String string;
                if (jSONObject2 != null) {
                    if (StringUtils.containsText(jSONObject2, "toString(...)", "1055", false) || StringUtils.containsText(jSONObject2, "toString(...)", "1058", false) || StringUtils.containsText(jSONObject2, "toString(...)", "1059", false)) {
                        String string3 = host.getString(2131951957);
                        string = string3;
                    } else if (StringUtils.containsText(jSONObject2, "toString(...)", "1056", false)) {
                        String string4 = host.getString(2131952010);
                        string = string4;
                    } else {
                        if (StringUtils.containsText(jSONObject2, "toString(...)", "1057", false)) {
                            String string5 = host.getString(2131951950);
                            host.reloadNews();
                            string = string5;
                        } else {
                            string = host.getString(2131951930);
                        }

                    }
                } else {
                    string = host.getString(2131951968);
                }
                // The message dialog is requested before the progress dialog is closed here, the
                // opposite order from cases 0, 1 and 4, which close the progress dialog first.
                DialogUtils.showDialog(host, string, null, null, 6);
                host.dismissDialog();
                return;
            }
            case 3: {
                ProductDetailActivity host = (ProductDetailActivity) target;

                // A failed product request only closes the progress dialog. No message is shown
                // and the product field and summary stay as they were.
                host.dismissDialog();
                return;
            }
            case 4: {
                SplashActivity host = (SplashActivity) target;

                host.dismissDialog();
                JSONObject jSONObject3 = (JSONObject) error.body;
                // The body is turned into its JSON text and searched with a plain substring test,
                // so 1009 matches those four digits wherever they occur in the text. Example: a
                // body whose text contains both 1009 and 1018 takes the 1009 branch, because that
                // test runs first.
                String string6 = jSONObject3 != null ? jSONObject3.toString() : null;
                if (string6 != null && StringsKt.contains(string6, "1009", false)) {
                    String string7 = host.getString(2131951937);
                    DialogUtils.showDialog(host, string7, null, null, 6);
                } else if (string6 != null && StringsKt.contains(string6, "1018", false)) {
                    String string8 = host.getString(2131951974);
                    DialogUtils.showDialog(host, string8, null, null, 6);
                } else {
                    String string9 = host.getString(2131951968);
                    DialogUtils.showDialog(host, string9, null, null, 6);
                }
                // Every branch, including the null-body one, ends by calling showInputDialog after
                // the message dialog has been requested, so the splash input dialog is reopened
                // whatever the error was.
                SplashActivity.showInputDialog(host);
                return;
            }
            case 5: {
                SurveyResultChartActivity host = (SurveyResultChartActivity) target;

                // Clearing the subscription is the whole reaction to a failed chart request; the
                // adapter keeps whatever answers it already held.
                host.subscription = null;
                return;
            }
            case 6: {
                SurveyResultsActivity surveyResultsActivity = (SurveyResultsActivity) target;

                // Same as case 5, plus a setRefreshing(false) call on a view taken from the
                // activity's binding.
                surveyResultsActivity.subscription = null;
                c_2 paymentBinding = surveyResultsActivity.binding;
                ((SwipeRefreshLayout) paymentBinding.Y).setRefreshing(false);
                return;
            }
            case 7: {
                ActivitiesFragment host = (ActivitiesFragment) target;

                // firstSubscription is cleared before the binding is checked, so it is reset even
                // when viewRef is null. The spinner is touched only when both the binding and its
                // refreshLayout are non-null.
                host.firstSubscription = null;
                ProductListBinding binding = (ProductListBinding) host.viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 8: {
                AgendaFragment host = (AgendaFragment) target;

                // firstSubscription and isRefreshing are reset in every case. The spinner is
                // stopped and the swipe gesture disabled only while an activity is attached and
                // isLoading is false; while isLoading is true both are left as they are.
                host.firstSubscription = null;
                host.isRefreshing = false;
                if (host.getActivity() != null && !host.isLoading) {
                    AgendaBinding agendaBinding = (AgendaBinding) host.viewRef;
                    if (agendaBinding != null) {
                        agendaBinding.refreshLayout.setRefreshing(false);
                    }
                    AgendaBinding agendaBinding2 = (AgendaBinding) host.viewRef;
                    if (agendaBinding2 != null) {
                        // setEnabled(false) turns off the pull gesture itself, so after this
                        // failure further pulls on the layout have no effect until some other code
                        // enables it again.
                        agendaBinding2.refreshLayout.setEnabled(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                MaterialsFragment host = (MaterialsFragment) target;

                // Failure is handled exactly like success in deliverData case 9: loading is
                // cleared and refreshJob called, both only while the fragment has an activity.
                host.firstSubscription = null;
                if (host.getActivity() != null) {
                    host.loading = false;
                    host.refreshJob();
                    return;
                }
                return;
            }
            case 10: {
                ContactsListFragment host = (ContactsListFragment) target;

                // Contacts failure follows the case 7 pattern: clear the subscription, stop the
                // spinner if the binding exists, and attempt no reload.
                host.firstSubscription = null;
                ContactsBinding binding2 = (ContactsBinding) host.viewRef;
                if (binding2 != null) {
                    SwipeRefreshLayout swipeRefreshLayout2 = binding2.refreshLayout;
                    if (swipeRefreshLayout2 != null) {
                        swipeRefreshLayout2.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                LoginFragment host = (LoginFragment) target;

                // A failed login request closes the progress dialog and shows a confirmation alert
                // built from three string resources; the other content arguments are passed as
                // null.
                host.dismissDialog();
                FragmentAlerts.showConfirm(host, host.getString(2131951930), host.getString(2131951686), null, host.getString(2131952381), null, null, null, 500);
                return;
            }
            case 12: {
                GalleryFragment host = (GalleryFragment) target;

                // Gallery failure only ends the refresh; the items already shown are not changed
                // and refreshJob is not called.
                host.firstSubscription = null;
                GalleryBinding binding3 = (GalleryBinding) host.viewRef;
                if (binding3 != null) {
                    SwipeRefreshLayout swipeRefreshLayout3 = binding3.refreshLayout;
                    if (swipeRefreshLayout3 != null) {
                        swipeRefreshLayout3.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 13: {
                RecyclerListFragment2 host = (RecyclerListFragment2) target;

                // Same handling for RecyclerListFragment2: only the subscription field and the
                // spinner change on failure.
                host.firstSubscription = null;
                RecyclerListBinding binding4 = (RecyclerListBinding) host.viewRef;
                if (binding4 != null) {
                    SwipeRefreshLayout swipeRefreshLayout4 = binding4.refreshLayout;
                    if (swipeRefreshLayout4 != null) {
                        swipeRefreshLayout4.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 14: {
                ChatRoomsFragment host = (ChatRoomsFragment) target;

                // Chat rooms failure clears the subscription and stops the spinner held in the
                // RefreshListBinding; nothing is reloaded.
                host.firstSubscription = null;
                RefreshListBinding binding5 = (RefreshListBinding) host.viewRef;
                if (binding5 != null) {
                    SwipeRefreshLayout swipeRefreshLayout5 = binding5.refreshLayout;
                    if (swipeRefreshLayout5 != null) {
                        swipeRefreshLayout5.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                MaterialListFragment host = (MaterialListFragment) target;

                // Unlike the other list cases, this one checks for an attached activity before
                // touching the view, and then also updates the empty-state label.
                host.firstSubscription = null;
                if (host.getActivity() != null) {
                    EmptyStateBinding binding6 = (EmptyStateBinding) host.viewRef;
                    if (binding6 != null) {
                        SwipeRefreshLayout swipeRefreshLayout6 = binding6.refreshLayout;
                        if (swipeRefreshLayout6 != null) {
                            swipeRefreshLayout6.setRefreshing(false);
                        }
                    }
                    ArrayList arrayList = host.items;
                    // The label is shown only when items is a non-null list of size 0. Example:
                    // size 0 shows it, while size 3 or a null list hides it, because both of those
                    // take this first branch.
                    if (arrayList == null || arrayList.size() != 0) {
                        EmptyStateBinding binding7 = (EmptyStateBinding) host.viewRef;
                        if (binding7 != null) {
                            ViewBinder emptyState = binding7.emptyState;
                            if (emptyState != null) {
                                // The label is the TextView held in the ViewBinder's target field.
                                // Each step is null-checked, so a missing binding, ViewBinder or
                                // label is skipped without error.
                                View label = (TextView) emptyState.target;
                                if (label != null) {
                                    label.setVisibility(View.GONE);
                                }
                            }
                        }
                        return;
                    }
                    EmptyStateBinding binding8 = (EmptyStateBinding) host.viewRef;
                    if (binding8 != null) {
                        ViewBinder emptyState = binding8.emptyState;
                        if (emptyState != null) {
                            View label = (TextView) emptyState.target;
                            if (label != null) {
                                label.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case 16: {
                // The navigation drawer reacts only to success; a failed request for kind 16 does
                // nothing.
                return;
            }
            case 17: {
                RssFeedFragment host = (RssFeedFragment) target;

                // RSS feed failure clears the subscription and stops the spinner in its
                // RefreshBinding, with no reload.
                host.firstSubscription = null;
                RefreshBinding binding9 = (RefreshBinding) host.viewRef;
                if (binding9 != null) {
                    SwipeRefreshLayout swipeRefreshLayout7 = binding9.refreshLayout;
                    if (swipeRefreshLayout7 != null) {
                        swipeRefreshLayout7.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 18: {
                ParticipantsFragment host = (ParticipantsFragment) target;

                // Participants failure stops the spinner only; the adapter is not notified, unlike
                // the null-payload path of deliverData case 18.
                host.firstSubscription = null;
                ParticipantsBinding binding10 = (ParticipantsBinding) host.viewRef;
                if (binding10 != null) {
                    SwipeRefreshLayout swipeRefreshLayout8 = binding10.refreshLayout;
                    if (swipeRefreshLayout8 != null) {
                        swipeRefreshLayout8.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 19: {
                PartnerFilter host = (PartnerFilter) target;

                // PartnerFilter keeps this request in secondSubscription rather than
                // firstSubscription, and its spinner field is swipeRefresh; otherwise the handling
                // matches the other list fragments.
                host.secondSubscription = null;
                SearchListBinding binding11 = (SearchListBinding) host.viewRef;
                if (binding11 != null) {
                    SwipeRefreshLayout swipeRefreshLayout9 = binding11.swipeRefresh;
                    if (swipeRefreshLayout9 != null) {
                        swipeRefreshLayout9.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 20: {
                NotificationsFragment host = (NotificationsFragment) target;

                // Notifications failure stops the spinner and, unlike deliverData case 20, does
                // not call refreshJob.
                host.firstSubscription = null;
                CategoryListBinding binding12 = (CategoryListBinding) host.viewRef;
                if (binding12 != null) {
                    SwipeRefreshLayout swipeRefreshLayout10 = binding12.refreshLayout;
                    if (swipeRefreshLayout10 != null) {
                        swipeRefreshLayout10.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 21: {
                RankingListFragment host = (RankingListFragment) target;

                // Ranking list failure clears the subscription and stops the spinner; the ranking
                // items are not touched.
                host.firstSubscription = null;
                RankingListBinding binding13 = (RankingListBinding) host.viewRef;
                if (binding13 != null) {
                    SwipeRefreshLayout swipeRefreshLayout11 = binding13.refreshLayout;
                    if (swipeRefreshLayout11 != null) {
                        swipeRefreshLayout11.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 22: {
                ListViewFragment host = (ListViewFragment) target;

                // ListViewFragment failure ends the refresh without reloading, whereas its success
                // path reloads even with a null payload.
                host.firstSubscription = null;
                ListBinding binding14 = (ListBinding) host.viewRef;
                if (binding14 != null) {
                    SwipeRefreshLayout swipeRefreshLayout12 = binding14.refreshLayout;
                    if (swipeRefreshLayout12 != null) {
                        swipeRefreshLayout12.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 23: {
                GamificationFragment host = (GamificationFragment) target;

                // Gamification failure stops the spinner only; the adapter and the empty-state
                // label keep their current state.
                host.firstSubscription = null;
                GamificationBinding binding15 = (GamificationBinding) host.viewRef;
                if (binding15 != null) {
                    SwipeRefreshLayout swipeRefreshLayout13 = binding15.refreshLayout;
                    if (swipeRefreshLayout13 != null) {
                        swipeRefreshLayout13.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 24: {
                GroupListFragment host = (GroupListFragment) target;

                // Unlike most list fragments, the group list calls refreshJob even after a
                // failure, and does so whether or not viewRef is still set.
                host.firstSubscription = null;
                GroupListBinding binding16 = (GroupListBinding) host.viewRef;
                if (binding16 != null) {
                    SwipeRefreshLayout swipeRefreshLayout14 = binding16.refreshLayout;
                    if (swipeRefreshLayout14 != null) {
                        swipeRefreshLayout14.setRefreshing(false);
                    }
                }
                host.refreshJob();
                return;
            }
            case 25: {
                RankingFragment host = (RankingFragment) target;

                // Ranking screen failure mirrors case 21, only through RankingBinding.
                host.firstSubscription = null;
                RankingBinding binding17 = (RankingBinding) host.viewRef;
                if (binding17 != null) {
                    SwipeRefreshLayout swipeRefreshLayout15 = binding17.refreshLayout;
                    if (swipeRefreshLayout15 != null) {
                        swipeRefreshLayout15.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 26: {
                PartnerTabsFragment host = (PartnerTabsFragment) target;
                // The view held by the partner tabs binding is hidden on failure as well as on
                // success, and populateTabs is still called while attached, so tabs are built even
                // though no new tags were stored.
                host.firstSubscription = null;
                FragmentPartnerTabsBinding binding18 = (FragmentPartnerTabsBinding) host.viewRef;
                if (binding18 != null) {
                    View view2 = binding18.view;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                }
                if (host.getActivity() != null) {
                    host.populateTabs();
                    return;
                }
                return;
            }
            case 27: {
                SettingsFragment host = (SettingsFragment) target;
                // Nothing happens unless an activity is attached. Then the dialog is closed, an
                // error toast is shown, and the language toggle is put back to its earlier state.
                if (host.getActivity() != null) {
                    host.dismissDialog();
                    FragmentActivity activity = host.getActivity();
                    if (activity != null) {
                        Toast.makeText(activity, host.getString(2131951930), Toast.LENGTH_LONG).show();
                    }
                    LanguageBinding binding19 = (LanguageBinding) host.viewRef;
                    CompoundButton materialSwitch2;
                    // The checked-change listener is removed before the toggle is flipped and
                    // restored after, so the setChecked call below does not invoke the fragment's
                    // own listener.
                    if (binding19 != null && (materialSwitch2 = binding19.toggle) != null) {
                        materialSwitch2.setOnCheckedChangeListener(null);
                    }
                    // revert the toggle to its state before the failed request
                    LanguageBinding binding20 = (LanguageBinding) host.viewRef;
                    CompoundButton materialSwitch;
                    if (binding20 != null && (materialSwitch = binding20.toggle) != null) {
                        CompoundButton materialSwitch3;
                        // The new state is the inverse of the current one: a toggle that is
                        // checked becomes unchecked, and an unchecked one becomes checked.
                        materialSwitch.setChecked(!((materialSwitch3 = binding20.toggle) != null && materialSwitch3.isChecked()));
                    }
                    LanguageBinding languageBinding = (LanguageBinding) host.viewRef;
                    CompoundButton materialSwitch4;
                    if (languageBinding != null && (materialSwitch4 = languageBinding.toggle) != null) {
                        materialSwitch4.setOnCheckedChangeListener(host);
                        return;
                    }
                    return;
                }
                return;
            }
            case 28: {
                ProductListFragment host = (ProductListFragment) target;
                // Product list failure always clears the subscription but stops the spinner only
                // while an activity is attached.
                host.firstSubscription = null;
                if (host.getActivity() != null) {
                    ProductListBinding binding22 = (ProductListBinding) host.viewRef;
                    SwipeRefreshLayout swipeRefreshLayout16;
                    if (binding22 != null && (swipeRefreshLayout16 = binding22.refreshLayout) != null) {
                        swipeRefreshLayout16.setRefreshing(false);
                    }
                }
                return;
            }
            default: {
                // Every kind outside 0 to 28 lands here, so its target must be a SearchFragment.
                // It clears the subscription and stops the spinner without reloading.
                SearchFragment host = (SearchFragment) target;
                host.firstSubscription = null;
                ContentBinding binding23 = (ContentBinding) host.viewRef;
                SwipeRefreshLayout swipeRefreshLayout17;
                if (binding23 != null && (swipeRefreshLayout17 = binding23.refreshLayout) != null) {
                    swipeRefreshLayout17.setRefreshing(false);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Reacts to a successful request. Every case casts the payload to JSONObject, which throws if
     * a caller passes another type, and many fragment cases treat a null payload as nothing to
     * load: they stop refreshing but skip refreshJob.
     */
    @Override
    public final void deliverData(Object data) {
        switch (kind) {
            case 0: {
                JSONObject jSONObject = (JSONObject) data;

                BusinessCardActivity businessCardActivity = (BusinessCardActivity) target;
                // The JSON payload is not read. Success closes the progress dialog and shows a
                // toast anchored to the activity's content view.
                businessCardActivity.dismissDialog();
                String string = businessCardActivity.getString(2131951703);
                DialogUtils.showToast(businessCardActivity, string, businessCardActivity.findViewById(android.R.id.content));
                return;
            }
            case 1: {
                JSONObject jSONObject2 = (JSONObject) data;

                MainActivity mainActivity = (MainActivity) target;
                mainActivity.dismissDialog();
                // The stored user record is read back from encrypted preferences and its
                // changePassword flag set to false. An empty stored string, or text that is not
                // valid JSON, leaves jSONObject3 null, and then nothing is modified or written.
                String string2 = new EncryptedPrefs("global", true).getString2("user", "");
                JSONObject jSONObject3 = null;
                if (!TextUtils.isEmpty(string2)) {
                    try {
                        jSONObject3 = new JSONObject(string2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        jSONObject3 = null;
                    }
                }
                if (jSONObject3 != null) {
                    try {
                        jSONObject3.put("changePassword", false);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                // The record is written back only when optInt finds a non-zero id; a record with
                // no id key or with id 0 falls back to 0 and is not saved.
                if (jSONObject3 != null && jSONObject3.optInt("id", 0) != 0) {
                    new EncryptedPrefs("global", true).putString2("user", jSONObject3.toString());
                }
                // The password dialog is looked up by the same tag as in the failure path, and the
                // same null result applies when it is missing or of another type.
                Fragment fragmentFindFragmentByTag = mainActivity.getSupportFragmentManager().findFragmentByTag("DialogForcePass");
                TwoFieldInputDialog twoFieldInputDialog = fragmentFindFragmentByTag instanceof TwoFieldInputDialog ? (TwoFieldInputDialog) fragmentFindFragmentByTag : null;
                // The success message is attached to the password dialog when it exists. The
                // dialog is then dismissed, so it cannot be submitted again.
                String string3 = mainActivity.getString(2131952392);
                View view = twoFieldInputDialog != null ? twoFieldInputDialog.dialogView : null;
                DialogUtils.showDialog(mainActivity, string3, view, null, 4);
                if (twoFieldInputDialog != null) {
                    twoFieldInputDialog.dismiss();
                }
                return;
            }
            case 2: {
                JSONObject jSONObject4 = (JSONObject) data;

                NewsDetailActivity newsDetailActivity = (NewsDetailActivity) target;
                // Success shows a toast, reloads the news and only then closes the progress
                // dialog.
                String string4 = newsDetailActivity.getString(2131952610);
                DialogUtils.showToast(newsDetailActivity, string4, newsDetailActivity.findViewById(android.R.id.content));
                newsDetailActivity.reloadNews();
                newsDetailActivity.dismissDialog();
                return;
            }
            case 3: {
                JSONObject jSONObject5 = (JSONObject) data;

                ProductDetailActivity productDetailActivity = (ProductDetailActivity) target;
                // The product is read again from the database with DBUtil.performBlocking, which
                // waits for the query keyed by the current product's id. The current product must
                // be non-null, or requireNonNull throws before the query. With a null repository
                // the product becomes null, and the requireNonNull calls below then throw.
                SurveySyncRepository surveySyncRepository = productDetailActivity.productRepository;
                Product product;
                if (surveySyncRepository != null) {
                    int productId = Objects.requireNonNull(productDetailActivity.product).id;
                    product = (Product) DBUtil.performBlocking(((ProductDatabase) surveySyncRepository.database).productDao().db, true, false, new QueryTask(productId, 3));
                } else {
                    product = null;
                }
                productDetailActivity.product = product;
                // The summary is refreshed from the newly read product before the toast is built
                // from that same product.
                productDetailActivity.updateSummary(true);
                Object[] formatArgs = new Object[2];
                // The toast text is formatted from the product's name and end fields, in that
                // order, as the two format arguments of the string resource.
                formatArgs[0] = Objects.requireNonNull(productDetailActivity.product).name;
                formatArgs[1] = Objects.requireNonNull(productDetailActivity.product).end;
                String string5 = productDetailActivity.getString(2131951656, formatArgs);
                DialogUtils.showToast(productDetailActivity, string5, productDetailActivity.findViewById(android.R.id.content));
                productDetailActivity.dismissDialog();
                return;
            }
            case 4: {
                JSONObject jSONObject6 = (JSONObject) data;

                SplashActivity splashActivity = (SplashActivity) target;
                // The payload is ignored; the splash screen continues with its stored conference
                // through loadDelayed, and a null conference throws here instead of being passed
                // on.
                ChatMessageInfo chatMessageInfo = splashActivity.conference;
                Objects.requireNonNull(chatMessageInfo);
                splashActivity.loadDelayed(chatMessageInfo);
                return;
            }
            case 5: {
                JSONObject jSONObject7 = (JSONObject) data;

                SurveyResultChartActivity surveyResultChartActivity = (SurveyResultChartActivity) target;
                AnswerAdapter answerAdapter = null;
                surveyResultChartActivity.subscription = null;
                Json json = Analytics.json;
                String string6;
                // A null payload is decoded as the empty object "{}", so decodeFromString still
                // yields a response, whose results are then checked for null before any update.
                if (jSONObject7 == null || (string6 = jSONObject7.toString()) == null) {
                    string6 = "{}";
                }
                QuestionResultResponse response = (QuestionResultResponse) json.decodeFromString(QuestionResultResponse.Companion.serializer(), string6);
                if (response.results != null) {
                    p handlerHolder = surveyResultChartActivity.binding;
                    // Only an AnswerAdapter receives the results; if the RecyclerView holds some
                    // other adapter or none, the decoded list is dropped.
                    RecyclerView.Adapter adapter = ((RecyclerView) handlerHolder.r).getAdapter();
                    if (adapter instanceof AnswerAdapter) {
                        answerAdapter = (AnswerAdapter) adapter;
                    }
                    if (answerAdapter != null) {
                        List list = response.results;
                        answerAdapter.answers = list;
                        answerAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 6: {
                JSONObject jSONObject8 = (JSONObject) data;

                SurveyResultsActivity surveyResultsActivity = (SurveyResultsActivity) target;
                surveyResultsActivity.subscription = null;
                // The nullable serializer lets a JSON null decode to a null response, which is
                // still stored and passed to showResults. String.valueOf turns a null payload into
                // the text "null", which decodes the same way. Any exception, such as malformed
                // JSON, shows an error dialog instead, and the refresh state is reset on both
                // paths.
                try {
                    Json json = Analytics.json;
                    String string7 = String.valueOf(jSONObject8);
                    SurveysResultsResponse surveysResultsResponse = (SurveysResultsResponse) json.decodeFromString(BuiltinSerializersKt.getNullable(SurveysResultsResponse.Companion.serializer()), string7);
                    surveyResultsActivity.results = surveysResultsResponse;
                    SurveyResultsActivity.showResults(surveyResultsActivity, surveysResultsResponse);
                } catch (Exception e3) {
                    String string8 = surveyResultsActivity.getString(2131951845);
                    DialogUtils.showDialog(surveyResultsActivity, string8, null, null, 6);
                }
                c_2 paymentBinding2 = surveyResultsActivity.binding;
                ((SwipeRefreshLayout) paymentBinding2.Y).setRefreshing(false);
                return;
            }
            case 7: {
                JSONObject jSONObject9 = (JSONObject) data;

                ActivitiesFragment activitiesFragment = (ActivitiesFragment) target;
                activitiesFragment.firstSubscription = null;
                // Reload happens only when attached with a non-null payload; the spinner is not
                // touched here, unlike the failure path.
                if (activitiesFragment.getActivity() != null && jSONObject9 != null) {
                    activitiesFragment.refreshJob();
                    return;
                }
                return;
            }
            case 8: {
                JSONObject jSONObject10 = (JSONObject) data;

                AgendaFragment agendaFragment = (AgendaFragment) target;
                agendaFragment.firstSubscription = null;
                agendaFragment.isRefreshing = false;
                // With a payload, the known agendaGroups are compared with the static groups from
                // AgendaDatabase. A different count, or any known id missing from the new list,
                // sends one ACTION_AGENDA_GROUPS_CHANGED local broadcast and skips the reload.
                // Example: known ids [1,2] against new [2,1] reloads; against [1,3] broadcasts at
                // id 2; against [1,2,3] broadcasts on the count.
                if (jSONObject10 != null) {
                    agendaFragment.isRefreshing = false;
                    FragmentActivity activity = agendaFragment.getActivity();
                    if (activity != null) {
                        ArrayList groups = AgendaDatabase.getStaticAgendaGroups();
                        ArrayList arrayList = agendaFragment.agendaGroups;
                        Objects.requireNonNull(groups);
                        // Counts are compared first, so the nested id search runs only on
                        // equal-sized lists; getStaticAgendaGroups must not return null or
                        // requireNonNull throws.
                        if (arrayList.size() != groups.size()) {
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ACTION_AGENDA_GROUPS_CHANGED"));
                        } else {
                            int size = arrayList.size();
                            int i3 = 0;
                            while (true) {
                                if (i3 >= size) {
                                    // every known group is still present, so only reload the agenda
                                    G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(agendaFragment), null, new UnreadStateLoader(agendaFragment, null), 3);
                                    agendaFragment.refreshJob();
                                    return;
                                }
                                boolean z = false;
                                // The inner loop keeps scanning after a match and only records
                                // whether the id of group i3 appears anywhere in the new list. So
                                // known ids [1,1] against new [1,2] have equal counts and every id
                                // found, which leads to a reload without any broadcast.
                                for (int i4 = 0; i4 < groups.size(); i4++) {
                                    if (((AgendaFilter) arrayList.get(i3)).id == ((AgendaFilter) groups.get(i4)).id) {
                                        z = true;
                                    }
                                }
                                if (!z) {
                                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ACTION_AGENDA_GROUPS_CHANGED"));
                                    break;
                                }
                                i3++;
                            }
                        }
                    }
                } else {
                    // A null payload gets the same spinner handling as the failure path:
                    // refreshing stops and the swipe gesture is disabled.
                    AgendaBinding agendaBinding = (AgendaBinding) agendaFragment.viewRef;
                    if (agendaBinding != null) {
                        agendaBinding.refreshLayout.setRefreshing(false);
                    }
                    AgendaBinding agendaBinding2 = (AgendaBinding) agendaFragment.viewRef;
                    if (agendaBinding2 != null) {
                        agendaBinding2.refreshLayout.setEnabled(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                JSONObject jSONObject11 = (JSONObject) data;

                MaterialsFragment materialsFragment = (MaterialsFragment) target;
                // Materials success mirrors its failure handling exactly, whatever the payload
                // holds.
                materialsFragment.firstSubscription = null;
                if (materialsFragment.getActivity() != null) {
                    materialsFragment.loading = false;
                    materialsFragment.refreshJob();
                    return;
                }
                return;
            }
            case 10: {
                JSONObject jSONObject12 = (JSONObject) data;

                ContactsListFragment contactsListFragment = (ContactsListFragment) target;
                contactsListFragment.firstSubscription = null;
                // The spinner is stopped before the attached and non-null check, so it stops even
                // when the reload is skipped.
                ContactsBinding contactsBinding = (ContactsBinding) contactsListFragment.viewRef;
                SwipeRefreshLayout swipeRefreshLayout19;
                if (contactsBinding != null && (swipeRefreshLayout19 = contactsBinding.refreshLayout) != null) {
                    swipeRefreshLayout19.setRefreshing(false);
                }
                if (contactsListFragment.getActivity() != null && jSONObject12 != null) {
                    contactsListFragment.refreshJob();
                    return;
                }
                return;
            }
            case 11: {
                JSONObject jSONObject13 = (JSONObject) data;

                LoginFragment loginFragment = (LoginFragment) target;
                loginFragment.dismissDialog();
                // On success the login input is cleared before the info alert is shown, so the
                // field is already empty while the alert is visible.
                LoginBinding loginBinding = (LoginBinding) loginFragment.viewRef;
                if (loginBinding != null) {
                    loginBinding.input.setText(null);
                }
                String string9 = loginFragment.getString(2131951712);
                FragmentAlerts.showInfo(loginFragment, string9, null, null, 14);
                return;
            }
            case 12: {
                JSONObject jSONObject14 = (JSONObject) data;

                GalleryFragment galleryFragment = (GalleryFragment) target;
                galleryFragment.firstSubscription = null;
                // Gallery reloads on any non-null payload without checking for an attached
                // activity, then stops the spinner.
                if (jSONObject14 != null) {
                    galleryFragment.refreshJob();
                }
                GalleryBinding listingBinding = (GalleryBinding) galleryFragment.viewRef;
                SwipeRefreshLayout swipeRefreshLayout20;
                if (listingBinding != null && (swipeRefreshLayout20 = listingBinding.refreshLayout) != null) {
                    swipeRefreshLayout20.setRefreshing(false);
                    return;
                }
                return;
            }
            case 13: {
                JSONObject jSONObject15 = (JSONObject) data;

                RecyclerListFragment2 recyclerListFragment2 = (RecyclerListFragment2) target;
                recyclerListFragment2.firstSubscription = null;
                // Here both the reload and the spinner reset require an attached activity, and the
                // reload is started before the spinner stops.
                if (recyclerListFragment2.getActivity() != null) {
                    if (jSONObject15 != null) {
                        recyclerListFragment2.refreshJob();
                    }
                    RecyclerListBinding recyclerListBinding = (RecyclerListBinding) recyclerListFragment2.viewRef;
                    SwipeRefreshLayout swipeRefreshLayout21;
                    if (recyclerListBinding != null && (swipeRefreshLayout21 = recyclerListBinding.refreshLayout) != null) {
                        swipeRefreshLayout21.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 14: {
                JSONObject jSONObject16 = (JSONObject) data;

                ChatRoomsFragment chatRoomsFragment = (ChatRoomsFragment) target;
                chatRoomsFragment.firstSubscription = null;
                // Chat rooms follow the contacts order: stop the spinner first, then reload only
                // when attached with a payload.
                RefreshListBinding listingBinding2 = (RefreshListBinding) chatRoomsFragment.viewRef;
                SwipeRefreshLayout swipeRefreshLayout22;
                if (listingBinding2 != null && (swipeRefreshLayout22 = listingBinding2.refreshLayout) != null) {
                    swipeRefreshLayout22.setRefreshing(false);
                }
                if (chatRoomsFragment.getActivity() != null && jSONObject16 != null) {
                    chatRoomsFragment.refreshJob();
                    return;
                }
                return;
            }
            case 15: {
                JSONObject jSONObject17 = (JSONObject) data;

                MaterialListFragment materialListFragment = (MaterialListFragment) target;
                materialListFragment.firstSubscription = null;
                if (materialListFragment.getActivity() != null) {
                    // Success reloads on a non-null payload and stops the spinner; the empty-state
                    // label is not touched here, unlike the failure path.
                    if (jSONObject17 != null) {
                        materialListFragment.refreshJob();
                    }
                    EmptyStateBinding emptyStateBinding = (EmptyStateBinding) materialListFragment.viewRef;
                    SwipeRefreshLayout swipeRefreshLayout18;
                    if (emptyStateBinding != null && (swipeRefreshLayout18 = emptyStateBinding.refreshLayout) != null) {
                        swipeRefreshLayout18.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 16: {
                JSONObject jSONObject18 = (JSONObject) data;

                NavigationDrawerFragment navigationDrawerFragment = (NavigationDrawerFragment) target;
                // The drawer ignores the payload and calls loadPromotion only while an activity is
                // attached.
                if (navigationDrawerFragment.getActivity() != null) {
                    navigationDrawerFragment.loadPromotion();
                    return;
                }
                return;
            }
            case 17: {
                JSONObject jSONObject19 = (JSONObject) data;

                RssFeedFragment rssFeedFragment = (RssFeedFragment) target;
                rssFeedFragment.firstSubscription = null;
                // RSS feed follows the same order as case 10: spinner first, then reload when
                // attached with a payload.
                RefreshBinding refreshBinding = (RefreshBinding) rssFeedFragment.viewRef;
                SwipeRefreshLayout swipeRefreshLayout23;
                if (refreshBinding != null && (swipeRefreshLayout23 = refreshBinding.refreshLayout) != null) {
                    swipeRefreshLayout23.setRefreshing(false);
                }
                if (rssFeedFragment.getActivity() != null && jSONObject19 != null) {
                    rssFeedFragment.refreshJob();
                    return;
                }
                return;
            }
            case 18: {
                JSONObject jSONObject20 = (JSONObject) data;

                ParticipantsFragment participantsFragment = (ParticipantsFragment) target;
                participantsFragment.firstSubscription = null;
                ParticipantsBinding participantsBinding = (ParticipantsBinding) participantsFragment.viewRef;
                SwipeRefreshLayout swipeRefreshLayout24;
                if (participantsBinding != null && (swipeRefreshLayout24 = participantsBinding.refreshLayout) != null) {
                    swipeRefreshLayout24.setRefreshing(false);
                }
                // A null payload while attached does not reload, but still asks the adapter to
                // redraw its current rows through notifyDataSetChanged.
                if (participantsFragment.getActivity() != null) {
                    if (jSONObject20 != null) {
                        participantsFragment.refreshJob();
                        return;
                    } else {
                        BaseAdapter baseAdapter = participantsFragment.adapter;
                        if (baseAdapter != null) {
                            baseAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            case 19: {
                JSONObject jSONObject21 = (JSONObject) data;

                PartnerFilter detailFragment = (PartnerFilter) target;
                // Same as case 17 but through secondSubscription and the swipeRefresh field of
                // SearchListBinding.
                detailFragment.secondSubscription = null;
                SearchListBinding detailBinding = (SearchListBinding) detailFragment.viewRef;
                SwipeRefreshLayout swipeRefreshLayout25;
                if (detailBinding != null && (swipeRefreshLayout25 = detailBinding.swipeRefresh) != null) {
                    swipeRefreshLayout25.setRefreshing(false);
                }
                if (detailFragment.getActivity() != null && jSONObject21 != null) {
                    detailFragment.refreshJob();
                    return;
                }
                return;
            }
            case 20: {
                JSONObject jSONObject22 = (JSONObject) data;

                NotificationsFragment notificationsFragment = (NotificationsFragment) target;
                notificationsFragment.firstSubscription = null;
                CategoryListBinding categoryListBinding = (CategoryListBinding) notificationsFragment.viewRef;
                SwipeRefreshLayout swipeRefreshLayout26;
                if (categoryListBinding != null && (swipeRefreshLayout26 = categoryListBinding.refreshLayout) != null) {
                    swipeRefreshLayout26.setRefreshing(false);
                }
                // Notifications reload on every success, even with a null payload and with no
                // attached activity.
                notificationsFragment.refreshJob();
                return;
            }
            case 21: {
                JSONObject jSONObject23 = (JSONObject) data;

                RankingListFragment rankingListFragment = (RankingListFragment) target;
                rankingListFragment.firstSubscription = null;
                if (rankingListFragment.getActivity() != null) {
                    JSONObject optJSONObject2;
                    // Items are found at ranking.items. A null payload, a missing ranking object
                    // or a missing items array leaves the array null, so no RankingListCoroutine
                    // is created. Example: {"ranking":{}} only stops the spinner.
                    JSONArray jSONArrayOptJSONArray = (jSONObject23 == null || (optJSONObject2 = jSONObject23.optJSONObject("ranking")) == null) ? null : optJSONObject2.optJSONArray("items");
                    if (jSONArrayOptJSONArray != null) {
                        // The coroutine object receives the fragment and the items array, and is
                        // handed to G9.B_2.w together with the fragment's lifecycle scope.
                        G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(rankingListFragment), null, new RankingListCoroutine(rankingListFragment, jSONArrayOptJSONArray, null), 3);
                    }
                    RankingListBinding rankingListBinding = (RankingListBinding) rankingListFragment.viewRef;
                    if (rankingListBinding != null) {
                        rankingListBinding.refreshLayout.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 22: {
                JSONObject jSONObject24 = (JSONObject) data;

                ListViewFragment listViewFragment = (ListViewFragment) target;
                listViewFragment.firstSubscription = null;
                // The list view reloads on every success while attached, with or without a
                // payload, then stops the spinner.
                if (listViewFragment.getActivity() != null) {
                    listViewFragment.refreshJob();
                    ListBinding listBinding = (ListBinding) listViewFragment.viewRef;
                    SwipeRefreshLayout swipeRefreshLayout27;
                    if (listBinding != null && (swipeRefreshLayout27 = listBinding.refreshLayout) != null) {
                        swipeRefreshLayout27.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 23: {
                JSONObject jSONObject25 = (JSONObject) data;

                GamificationFragment gamificationFragment = (GamificationFragment) target;
                gamificationFragment.firstSubscription = null;
                if (gamificationFragment.getActivity() != null) {
                    // Groups from the payload are copied into a list, sorted with a KeyComparator
                    // built on a SortKeySelector, and copied back into a fresh JSONArray in the
                    // sorted order. A missing array becomes an empty one, and an empty array skips
                    // the sort.
                    JSONArray jSONArrayOptJSONArray2 = jSONObject25 != null ? jSONObject25.optJSONArray("groups") : null;
                    if (jSONArrayOptJSONArray2 != null && jSONArrayOptJSONArray2.length() > 0) {
                        JSONArray jSONArray = new JSONArray();
                        ArrayList arrayList2 = new ArrayList();
                        int length = jSONArrayOptJSONArray2.length();
                        for (int i5 = 0; i5 < length; i5++) {
                            JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray2.optJSONObject(i5);
                            arrayList2.add(jSONObjectOptJSONObject);
                        }
                        SortKeySelector sortKeySelector = new SortKeySelector(10);
                        CollectionsKt.sortWith(arrayList2, new KeyComparator(1, sortKeySelector));
                        int size2 = arrayList2.size();
                        for (int i6 = 0; i6 < size2; i6++) {
                            jSONArray.put(arrayList2.get(i6));
                        }
                        jSONArrayOptJSONArray2 = jSONArray;
                    }
                    if (jSONArrayOptJSONArray2 == null) {
                        jSONArrayOptJSONArray2 = new JSONArray();
                    }
                    // The adapter receives the array even when it is empty, so a refresh that
                    // returns no groups clears the old rows before notifyDataSetChanged.
                    GamificationAdapter gamificationAdapter = gamificationFragment.adapter;
                    if (gamificationAdapter != null) {
                        gamificationAdapter.items = jSONArrayOptJSONArray2;
                    }
                    if (gamificationAdapter != null) {
                        gamificationAdapter.notifyDataSetChanged();
                    }
                    // The empty-state label tracks the final array length: a payload with no
                    // groups key gives length 0 and shows it, while any group hides it.
                    if (jSONArrayOptJSONArray2.length() == 0) {
                        GamificationBinding gamificationBinding = (GamificationBinding) gamificationFragment.viewRef;
                        if (gamificationBinding != null) {
                            ((TextView) gamificationBinding.emptyState.target).setVisibility(View.VISIBLE);
                        }
                    } else {
                        GamificationBinding gamificationBinding2 = (GamificationBinding) gamificationFragment.viewRef;
                        if (gamificationBinding2 != null) {
                            ((TextView) gamificationBinding2.emptyState.target).setVisibility(View.GONE);
                        }
                    }
                    GamificationBinding gamificationBinding3 = (GamificationBinding) gamificationFragment.viewRef;
                    if (gamificationBinding3 != null) {
                        gamificationBinding3.refreshLayout.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 24: {
                JSONObject jSONObject26 = (JSONObject) data;

                GroupListFragment groupListFragment = (GroupListFragment) target;
                groupListFragment.firstSubscription = null;
                if (groupListFragment.getActivity() != null) {
                    // Stored user groups are decoded for the spinner only on the first successful
                    // load; later successes skip this block because firstLoad is cleared below. A
                    // missing session or key decodes "[]", giving an empty list that still makes
                    // the spinner visible; only a decode failure leaves items null and hides it.
                    if (groupListFragment.firstLoad) {
                        List list2 = null;
                        try {
                            Json json = Json.Default;
                            AppConfig session = groupListFragment.getSession();
                            String string10;
                            if (session == null || (string10 = session.getStringOrDefault("userGroups", null)) == null) {
                                string10 = "[]";
                            }
                            list2 = (List) json.decodeFromString(new ArrayListSerializer(GroupKt.Companion.serializer()), string10);
                        } catch (Exception unused) {
                            // unreadable stored groups leave the list unset
                        }
                        groupListFragment.items = list2;
                        if (list2 != null) {
                            GroupListBinding groupListBinding = (GroupListBinding) groupListFragment.viewRef;
                            if (groupListBinding != null) {
                                groupListBinding.spinner.setVisibility(View.VISIBLE);
                            }
                            GroupListBinding groupListBinding2 = (GroupListBinding) groupListFragment.viewRef;
                            if (groupListBinding2 != null) {
                                groupListBinding2.spinner.setAdapter(new ArrayAdapter(groupListFragment.requireContext(), android.R.layout.simple_spinner_dropdown_item, list2));
                            }
                        } else {
                            GroupListBinding groupListBinding3 = (GroupListBinding) groupListFragment.viewRef;
                            if (groupListBinding3 != null) {
                                groupListBinding3.spinner.setVisibility(View.GONE);
                            }
                        }
                        List list3 = groupListFragment.items;
                        // The selected group defaults to the first decoded entry, or null when the
                        // list is empty or unset.
                        groupListFragment.group = list3 != null ? (GroupKt) CollectionsKt.firstOrNull(list3) : null;
                    }
                    groupListFragment.firstLoad = false;
                    GroupListBinding groupListBinding4 = (GroupListBinding) groupListFragment.viewRef;
                    if (groupListBinding4 != null) {
                        groupListBinding4.refreshLayout.setRefreshing(false);
                    }
                    // refreshJob runs after the group has been chosen, on every success while an
                    // activity is attached.
                    groupListFragment.refreshJob();
                    return;
                }
                return;
            }
            case 25: {
                JSONObject jSONObject27 = (JSONObject) data;

                RankingFragment rankingFragment = (RankingFragment) target;
                rankingFragment.firstSubscription = null;
                if (rankingFragment.getActivity() != null) {
                    JSONObject optJSONObject;
                    // Same ranking.items lookup as case 21, but the array is passed to a
                    // PointsUpdater instead of a RankingListCoroutine.
                    JSONArray jSONArrayOptJSONArray3 = (jSONObject27 == null || (optJSONObject = jSONObject27.optJSONObject("ranking")) == null) ? null : optJSONObject.optJSONArray("items");
                    if (jSONArrayOptJSONArray3 != null) {
                        G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(rankingFragment), null, new PointsUpdater(rankingFragment, jSONArrayOptJSONArray3, null), 3);
                    }
                    RankingBinding rankingBinding = (RankingBinding) rankingFragment.viewRef;
                    if (rankingBinding != null) {
                        rankingBinding.refreshLayout.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 26: {
                JSONObject jSONObject28 = (JSONObject) data;

                PartnerTabsFragment partnerTabsFragment = (PartnerTabsFragment) target;
                partnerTabsFragment.firstSubscription = null;
                if (partnerTabsFragment.getActivity() != null) {
                    // Tags from the payload are stored in the session under gameTags as JSON text
                    // before populateTabs is called; a missing tags array stores "[]". Without a
                    // session nothing is stored, but the tabs are still built and the view hidden.
                    JSONArray jSONArrayOptJSONArray4 = jSONObject28 != null ? jSONObject28.optJSONArray("tags") : null;
                    if (jSONArrayOptJSONArray4 == null) {
                        jSONArrayOptJSONArray4 = new JSONArray();
                    }
                    AppConfig session = partnerTabsFragment.getSession();
                    if (session != null) {
                        session.putString("gameTags", jSONArrayOptJSONArray4.toString());
                    }
                    partnerTabsFragment.populateTabs();
                    FragmentPartnerTabsBinding partnerTabsBinding = (FragmentPartnerTabsBinding) partnerTabsFragment.viewRef;
                    View view3;
                    if (partnerTabsBinding != null && (view3 = partnerTabsBinding.view) != null) {
                        view3.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 27: {
                JSONObject jSONObject29 = (JSONObject) data;

                SettingsFragment languageSettingsFragment = (SettingsFragment) target;
                // Success leaves the language toggle in its new state and only closes the dialog
                // while an activity is attached.
                if (languageSettingsFragment.getActivity() != null) {
                    languageSettingsFragment.dismissDialog();
                    return;
                }
                return;
            }
            case 28: {
                JSONObject jSONObject30 = (JSONObject) data;

                ProductListFragment productListFragment = (ProductListFragment) target;
                productListFragment.firstSubscription = null;
                if (productListFragment.getActivity() != null) {
                    // With a payload the case reloads and returns without stopping the spinner;
                    // only a null payload stops it here.
                    if (jSONObject30 != null) {
                        productListFragment.refreshJob();
                        return;
                    }
                    ProductListBinding productListBinding = (ProductListBinding) productListFragment.viewRef;
                    SwipeRefreshLayout swipeRefreshLayout29;
                    if (productListBinding != null && (swipeRefreshLayout29 = productListBinding.refreshLayout) != null) {
                        swipeRefreshLayout29.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                JSONObject jSONObject31 = (JSONObject) data;

                // Search success stops the spinner first and reloads only when attached with a
                // non-null payload, the same order as cases 10, 14, 17 and 19.
                SearchFragment searchFragment = (SearchFragment) target;
                searchFragment.firstSubscription = null;
                ContentBinding contentBinding = (ContentBinding) searchFragment.viewRef;
                SwipeRefreshLayout swipeRefreshLayout30;
                if (contentBinding != null && (swipeRefreshLayout30 = contentBinding.refreshLayout) != null) {
                    swipeRefreshLayout30.setRefreshing(false);
                }
                if (searchFragment.getActivity() != null && jSONObject31 != null) {
                    searchFragment.refreshJob();
                    return;
                }
                return;
            }
        }
    }
}
