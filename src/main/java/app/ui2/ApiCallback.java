/*
 * Routes the outcome of an API request back to the screen or service that started it, with one
 * class serving many call sites. The int kind picks a branch in both deliverResult (error) and
 * deliverData (data). Each branch casts target and extra to the types its call site supplied, so a
 * mismatch only shows up as a ClassCastException when a result arrives. Error branches often hide
 * progress and pick a message from the error body, status code or field errors. Data branches
 * update local state, refresh a list, store a value or open the next dialog, and kinds 1, 6, 7 and
 * 10 do the same work on either outcome.
 */
package app.ui2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.adapters.MessageListAdapter;
import app.base.BaseActivity;
import app.callback.ConferenceBinding;
import app.chat.ChatMessage;
import app.collections.CollectionsUtil;
import app.conference.SessionController;
import app.core.ResultCallback;
import app.core.UserApi;
import app.binding.AuthStore;
import app.dialogs.FragmentDialogs;
import app.events.SessionHolder;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.MenuItem2;
import app.model.QuestionItem;
import app.network.ApiError;
import app.screens.ChatFragment;
import app.screens.EventFragment;
import app.screens.GroupsFragment;
import app.screens.OpenSplashCoroutine;
import app.screens.PartnerFilter;
import app.screens.PhoneVerificationFragment;
import app.screens.RegisterFragment;
import app.screens.RegisterRetry;
import app.screens.ShowDialogAction;
import app.text.StringUtils;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.sync.EncryptedPrefs;
import app.sync.PushHelper;
import app.util2.DialogUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;
import pl.elnobex.mkonferencja.manager.PushMessagingService;

public final class ApiCallback implements ResultCallback {
    /**
     * Selects the branch in both callback methods; 0 to 10 have their own cases, and any other
     * value, including the 11 set by the two-argument constructor, falls to default.
     */
    public final int kind;
    /**
     * Per-kind extra argument, cast differently in each case, for example to a QuestionItem,
     * UserApi, View, ChatMessage, ConferenceSync, String, ArrayMap or SessionHolder.
     */
    public final Object extra;
    /**
     * The object each branch acts on, such as an activity, fragment, EncryptedPrefs or service; in
     * the default branch it is the token passed on to submitLogin.
     */
    public final Object target;

    /**
     * Stores the three values as given; nothing is checked until a callback method casts them.
     */
    public ApiCallback(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Error path; the default branch is the only one that does not check error for null first.
     */
    @Override
    public final void deliverResult(ApiError error) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(error, "error");
                AgendaQuestionsActivity activity = (AgendaQuestionsActivity) this.target;
                activity.hideProgress();
                JSONObject errorInfo = (JSONObject) error.data;
                String message;
                if (errorInfo != null) {
                    // With a body, a match for the text 1074 through StringUtils.containsText
                    // picks one message and any other body picks another; no body at all picks a
                    // third.
                    if (StringUtils.containsText(errorInfo, "toString(...)", "1074", false)) {
                        message = activity.getString(2131952016);
                        Intrinsics.checkNotNull(message);
                    } else {
                        message = activity.getString(2131951930);
                        Intrinsics.checkNotNull(message);
                    }
                } else {
                    message = activity.getString(2131951968);
                    Intrinsics.checkNotNull(message);
                }
                AuthStore binding = activity.binding;
                // binding must be initialized before this callback fires, otherwise Kotlin's
                // uninitialized-property exception is thrown and no message is shown.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DialogUtils.showMessage(activity, message, (CoordinatorLayout) binding.coordinatorLayout, null, 4);

                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(error, "error");
                MainActivity mainActivity = (MainActivity) this.target;
                // Logout follows whether or not the request failed, the same as deliverData kind
                // 1.
                mainActivity.hideProgress();
                ((UserApi) this.extra).logoutUser(0);

                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(error, "error");
                MainActivity activity2 = (MainActivity) this.target;
                activity2.hideProgress();
                // Only the presence of a body is checked here, not its content, so every
                // body-carrying error gets the same message.
                if ((JSONObject) error.data != null) {
                    String message = activity2.getString(2131951930);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.showMessage(activity2, message, null, null, 6);
                } else {
                    String message = activity2.getString(2131951968);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.showMessage(activity2, message, null, null, 6);
                }

                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(error, "error");
                WallMessageActivity wallMessageActivity = (WallMessageActivity) this.target;
                Object data = this.extra;
                // The view from extra may be null; when present it is re-enabled before any error
                // handling, so it is usable again whatever the error.
                View v = (View) data;
                if (v != null) {
                    v.setEnabled(true);
                }
                JSONObject errorInfo2 = (JSONObject) error.data;
                if (errorInfo2 != null) {
                    // Only an error body matching 1014 produces a notice; any other error,
                    // including one with no body, shows nothing beyond re-enabling the view.
                    if (StringUtils.containsText(errorInfo2, "toString(...)", "1014", false)) {
                        AppConfig c = wallMessageActivity.getConfig();
                        String g;
                        // Without a config the notice text is the empty string.
                        if (c != null) {
                            Context application = wallMessageActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(application, "getApplicationContext(...)");
                            g = c.formatCurfewRange(application, 1);
                        } else {
                            g = "";
                        }
                        DialogUtils.showNotice(wallMessageActivity, g, wallMessageActivity.findViewById(android.R.id.content));
                    }
                }

                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(error, "error");
                ChatFragment chatFragment = (ChatFragment) this.target;
                chatFragment.hideProgress();
                JSONObject errorInfo2 = (JSONObject) error.data;

                // A missing body picks one message and any body picks another; both are anchored
                // to the binding's container, or to null when the binding is gone.
                if (errorInfo2 == null) {
                    String t = chatFragment.getString(2131951968);
                    Intrinsics.checkNotNullExpressionValue(t, "getString(...)");
                    ConferenceBinding binding = (ConferenceBinding) chatFragment.getBinding();
                    FragmentDialogs.showMessage(chatFragment, t, binding != null ? binding.container : null, 2);
                } else {
                    String t = chatFragment.getString(2131951930);
                    Intrinsics.checkNotNullExpressionValue(t, "getString(...)");
                    ConferenceBinding binding = (ConferenceBinding) chatFragment.getBinding();

                    FragmentDialogs.showMessage(chatFragment, t, (binding != null ? binding.container : null), 2);
                }

                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(error, "error");
                GroupsFragment groupsFragment = (GroupsFragment) this.target;
                // The whole branch is skipped when the fragment is detached, so the dialog is not
                // dismissed either.
                if (groupsFragment.getActivity() != null) {
                    JSONObject errorInfo2 = (JSONObject) error.data;
                    String t = groupsFragment.getString(2131951930);
                    Intrinsics.checkNotNullExpressionValue(t, "getString(...)");
                    // Later checks override earlier ones: the default message, then the no-body
                    // message, then the 403 message, then the server's own text. Example: status
                    // 403 with errors containing 1042 ends with the server text, while 403 without
                    // 1042 keeps the 403 message.
                    if (errorInfo2 == null) {
                        t = groupsFragment.getString(2131951968);
                        Intrinsics.checkNotNullExpressionValue(t, "getString(...)");
                    }
                    if (error.statusCode == 403) {
                        t = groupsFragment.getString(2131951974);
                        Intrinsics.checkNotNullExpressionValue(t, "getString(...)");
                    }
                    if (errorInfo2 != null) {
                        JSONArray errors = errorInfo2.optJSONArray("errors");
                        if (errors != null && errors.length() > 0) {
                            String str = errors.toString();
                            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                            // The test is a substring match on the whole serialized array, so 1042
                            // in any entry counts, yet the message is always read from the first
                            // entry.
                            if (StringsKt.contains(str, "1042", false)) {
                                JSONObject optJSONObject = errors.optJSONObject(0);
                                Intrinsics.checkNotNullExpressionValue(optJSONObject, "optJSONObject(...)");
                                String messageText = optJSONObject.optString("message");
                                Intrinsics.checkNotNullExpressionValue(messageText, "optString(...)");
                                t = messageText;
                            }
                        }
                    }
                    // The pending dialog is dismissed before the chosen message is shown.
                    groupsFragment.dismissDialog();
                    FragmentDialogs.showMessage(groupsFragment, t, null, 6);
                }

                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(error, "error");
                PartnerFilter fragment = (PartnerFilter) this.target;

                // firstSubscription is cleared in both outcomes. Failure chains into the same
                // requestData follow-up as success, so a failed request does not stop the next
                // load.
                fragment.firstSubscription = null;
                if (fragment.getActivity() != null) {
                    fragment.secondSubscription = ((ConferenceSync) this.extra).fetchPartnersIntegrated(new RequestCallback(19, fragment));
                }

                break;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(error, "error");
                EventFragment fragment2 = (EventFragment) this.target;
                // The speaker screen opens for the String in extra on either outcome; progress is
                // hidden only when the host activity is a BaseActivity.
                fragment2.openSpeaker((String) this.extra);
                androidx.fragment.app.FragmentActivity activity3 = fragment2.getActivity();
                BaseActivity baseActivity = (BaseActivity) (activity3 instanceof BaseActivity ? activity3 : null);
                if (baseActivity != null) {
                    baseActivity.hideProgress();
                }

                break;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(error, "error");
                RegisterFragment fragment3 = (RegisterFragment) this.target;
                fragment3.hideProgress();
                // Checks run in order and the first match wins: status 0, email error 950, email
                // error 953, nick error 953, error 1009, else the default string. Example: status
                // 0 together with an email 950 error still gets the status-0 message.
                String string = fragment3.getString(2131951930);
                if (error.statusCode == 0) {
                    string = fragment3.getString(2131951968);
                } else if (error.hasFieldError(950, "email")) {
                    string = fragment3.getString(2131951969);
                } else if (error.hasFieldError(953, "email")) {
                    String message = fragment3.getString(2131951970);
                    String string2 = fragment3.getString(2131951652);
                    String positive = fragment3.getString(2131952393);
                    String negative = fragment3.getString(2131951786);
                    String string3 = (String) this.extra;
                    // This case offers a two-button dialog instead, with RegisterRetry 0 and 1
                    // built from the String in extra; string is nulled so no second message
                    // follows.
                    FragmentDialogs.showDialog(fragment3, null, message, positive, string2, negative, new RegisterRetry(fragment3, string3, 0), new RegisterRetry(fragment3, string3, 1), 385);
                    string = null;
                } else if (error.hasFieldError(953, "nick")) {
                    string = fragment3.getString(2131951987);
                } else if (error.hasError(1009)) {
                    string = fragment3.getString(2131952008);
                }
                if (string != null) {
                    FragmentDialogs.showMessage(fragment3, string, null, 6);
                }

                break;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(error, "error");
                EncryptedPrefs prefs = (EncryptedPrefs) this.target;

                PushMessagingService.Companion.getClass();
                // Drops the stored push token under GCM_TOKEN followed by PushHelper.tokenKey();
                // deliverData kind 9 is the matching branch that stores it.
                prefs.remove2("GCM_TOKEN" + PushHelper.tokenKey());

                break;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(error, "error");

                PushMessagingService pushMessagingService = (PushMessagingService) this.target;
                androidx.collection.ArrayMap message3 = (androidx.collection.ArrayMap) this.extra;
                // The notification is built from the push payload on this path too, so it appears
                // whether or not the request succeeded; title, slug, action and action_id are
                // whatever the map holds for those keys, null if absent.
                pushMessagingService.showNotificationWithIntent(
                        (String) message3.get("title"),
                        PushMessagingService.getMessageText(message3),
                        (String) message3.get("slug"),
                        (String) message3.get("action"),
                        (String) message3.get("action_id"));
                break;
            }
            default: {
                // Default kinds pass the error to the controller of the SessionHolder in extra,
                // which must be a SessionController.
                Object holder = this.extra;
                holder = ((SessionHolder) holder).controller;
                ((SessionController) holder).showLoginError(error);

                break;
            }

        }
    }

    /**
     * Data path; data is cast to JSONObject in every case, though several cases never read it.
     */
    @Override
    public final void deliverData(Object data) {
        switch (kind) {
            case 0: {
                JSONObject obj = (JSONObject) data;

                AgendaQuestionsActivity activity = (AgendaQuestionsActivity) this.target;

                // The QuestionItem in extra gets the server's votes value, 0 when the response is
                // null or lacks the key since optInt returns 0 then, and the adapter is refreshed
                // only if one exists.
                activity.hideProgress();
                ((QuestionItem) this.extra).votes = obj != null ? obj.optInt("votes") : 0;
                BaseAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                break;
            }
            case 1: {
                JSONObject json = (JSONObject) data;

                MainActivity mainActivity = (MainActivity) this.target;

                mainActivity.hideProgress();
                ((UserApi) this.extra).logoutUser(0);

                break;
            }
            case 2: {
                JSONObject json2 = (JSONObject) data;
                MainActivity activity2 = (MainActivity) this.target;
                AppConfig c = activity2.getConfig();

                // askForPublicProfile is set only when a config exists; the notice and showEntry
                // for the MenuItem2 in extra run either way.
                if (c != null) {
                    c.setFlag("askForPublicProfile", true);
                }
                activity2.hideProgress();
                String message = activity2.getString(2131951744);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                DialogUtils.showNotice(activity2, message, activity2.findViewById(android.R.id.content));
                activity2.showEntry((MenuItem2) this.extra, true, true);

                break;
            }
            case 3: {
                JSONObject json2 = (JSONObject) data;
                WallMessageActivity wallMessageActivity = (WallMessageActivity) this.target;
                // resultChanged is set before the wall reloads, and the view is re-enabled just as
                // in the failure path.
                wallMessageActivity.resultChanged = true;
                Object data2 = this.extra;
                View v = (View) data2;
                if (v != null) {
                    v.setEnabled(true);
                }
                wallMessageActivity.loadWall();

                break;
            }
            case 4: {
                JSONObject json2 = (JSONObject) data;
                ChatFragment chatFragment = (ChatFragment) this.target;
                chatFragment.hideProgress();
                MessageListAdapter adapter2 = chatFragment.adapter;
                // Nothing is removed when the fragment has no adapter yet.
                if (adapter2 != null) {
                    ChatMessage chatMessage = (ChatMessage) this.extra;
                    Intrinsics.checkNotNullParameter(chatMessage, "item");
                    ArrayList items = adapter2.items;
                    int size = items.size();
                    // position counts non-matching items until a match and becomes -1 if the loop
                    // runs off the end. Example: ids [5, 7, 9] with target id 7 give position 1,
                    // so index 1 is removed and one removal at 1 is notified.
                    int position = 0;
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            position = -1;
                            break;
                        }
                        Object item = items.get(i);
                        i++;
                        if (((ChatMessage) item).id == chatMessage.id) {
                            break;
                        }
                        position++;
                    }
                    // Only the first item with the same id is removed; with no match the list and
                    // adapter are left untouched.
                    if (position >= 0) {
                        items.remove(position);
                        adapter2.notifyItemRangeRemoved(position, 1);
                    }
                }

                break;
            }
            case 5: {
                JSONObject json2 = (JSONObject) data;
                GroupsFragment fragment5 = (GroupsFragment) this.target;
                fragment5.dismissDialog();
                ChatMessageInfo chat = (ChatMessageInfo) this.extra;
                // Marks the access code as confirmed in the preferences built from config_ and the
                // chat's slug, then builds an OpenSplashCoroutine for this fragment and chat and
                // passes it to the call below.
                EncryptedPrefs conferencePrefs = new EncryptedPrefs(StringUtils.concat("config_", chat.slug), false);
                conferencePrefs.putBoolean2("accessCodeConfirmed", true);
                G9.B_2.w(androidx.lifecycle.S_2.f(fragment5), null, new OpenSplashCoroutine(fragment5, chat, null), 3);

                break;
            }
            case 6: {
                JSONObject json3 = (JSONObject) data;
                PartnerFilter fragment6 = (PartnerFilter) this.target;

                // Same chain as the error path: clear the first subscription, then fetch partners
                // with RequestCallback 19 only while the fragment is attached.
                fragment6.firstSubscription = null;
                if (fragment6.getActivity() != null) {
                    fragment6.secondSubscription = ((ConferenceSync) this.extra).fetchPartnersIntegrated(new RequestCallback(19, fragment6));
                }

                break;
            }
            case 7: {
                JSONObject json3 = (JSONObject) data;
                EventFragment fragment7 = (EventFragment) this.target;
                // Identical to the error branch of kind 7.
                fragment7.openSpeaker((String) this.extra);
                androidx.fragment.app.FragmentActivity activity6 = fragment7.getActivity();
                BaseActivity baseActivity = (BaseActivity) (activity6 instanceof BaseActivity ? activity6 : null);
                if (baseActivity != null) {
                    baseActivity.hideProgress();
                }

                break;
            }
            case 8: {
                JSONObject json3 = (JSONObject) data;
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                registerFragment.hideProgress();
                String string = registerFragment.getString(2131952120);
                String string2 = registerFragment.getString(2131952275);
                String buttonText = registerFragment.getString(2131952381);
                String string3 = (String) this.extra;
                // A single-button dialog is shown whose action is RegisterRetry 2 for the String
                // in extra.
                FragmentDialogs.showDialog(registerFragment, string, string2, null, buttonText, null, new RegisterRetry(registerFragment, string3, 2), null, 468);

                break;
            }
            case 9: {
                JSONObject json = (JSONObject) data;

                EncryptedPrefs prefs = (EncryptedPrefs) this.target;

                PushMessagingService.Companion.getClass();
                // Stores the String from extra under the key StringUtils.concat builds from
                // GCM_TOKEN and PushHelper.tokenKey(); deliverResult kind 9 removes the entry when
                // the request fails.
                prefs.putString2(StringUtils.concat("GCM_TOKEN", PushHelper.tokenKey()), (String) this.extra);

                break;
            }
            case 10: {
                JSONObject json = (JSONObject) data;

                PushMessagingService pushMessagingService = (PushMessagingService) this.target;
                androidx.collection.ArrayMap message2 = (androidx.collection.ArrayMap) this.extra;
                // Same notification as the error branch of kind 10.
                pushMessagingService.showNotificationWithIntent(
                        (String) message2.get("title"),
                        PushMessagingService.getMessageText(message2),
                        (String) message2.get("slug"),
                        (String) message2.get("action"),
                        (String) message2.get("action_id"));
                break;
            }
            default: {
                JSONObject json3 = (JSONObject) data;

                // extra must be a SessionHolder; target is the token given to the two-argument
                // constructor.
                SessionController sessionController = (SessionController) ((SessionHolder) this.extra).controller;
                // The test is a plain substring match on the whole serialized response, so user
                // anywhere in a key or value, such as a username field, sends the token on to
                // submitLogin.
                if (json3.toString().contains("user")) {
                    sessionController.submitLogin(this.target);
                } else {
                    // Otherwise the controller's activity must be a PhoneVerificationFragment; its
                    // dialog is dismissed and the response's message is shown, or a fallback
                    // string when that message is empty.
                    PhoneVerificationFragment phoneVerificationFragment = (PhoneVerificationFragment) sessionController.activity;
                    phoneVerificationFragment.dismissDialog();
                    String message2 = CollectionsUtil.readString("message", json3);

                    if (TextUtils.isEmpty(message2)) {
                        message2 = phoneVerificationFragment.getString(2131952483);
                        Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                    }
                    // The dialog's two buttons run ShowDialogAction 0 and 1 on the same fragment.
                    FragmentDialogs.showDialog(phoneVerificationFragment, null, message2, phoneVerificationFragment.getString(2131952357), phoneVerificationFragment.getString(2131952628), null, new ShowDialogAction(phoneVerificationFragment, 0), new ShowDialogAction(phoneVerificationFragment, 1), 401);
                }
                break;
            }

        }

    }


    /**
     * Builds the default-branch callback: kind 11 has no case of its own, so both methods take the
     * default path with the holder in extra and the token in target.
     */
    public ApiCallback(SessionHolder sessionHolder, Object authToken) {
        this.kind = 11;
        this.extra = sessionHolder;
        this.target = authToken;
    }
}
