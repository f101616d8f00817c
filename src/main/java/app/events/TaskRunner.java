/*
 * Bundles a target object, two arguments and an integer tag so that one Runnable can later perform
 * one of thirty fixed actions. run() switches on the tag, casts the three stored objects to the
 * types that case expects and forwards them, most often to a sync, repository or API object held
 * in a field of the target, together with a callback. Cases 0, 24 and 25 do more work inline: case
 * 0 updates session state from a data source, case 24 starts an emoji font load on a supplied
 * executor, and case 25 parses and stores tokens. All four fields are final and set only in the
 * constructor, so every run of one instance makes the same call.
 */
package app.events;

import app.auth.AuthToken;
import app.callback.ApiCallback;
import app.callback.DataCallback;
import app.chat.ChatMessage;
import kotlin.jvm.internal.Intrinsics;
import app.collections.DataSource;
import app.collections.ItemList;
import app.collections.ListMapper;
import app.core.ResultCallback;
import app.core.UserApi;
import app.emoji.EmojiInitializer;
import app.fonts.FontLoadCallback;
import app.fonts.FontProvider;
import app.fonts.FontRequester;
import app.host.Config;
import app.host.SessionDelegate;
import app.init.InitCallback;
import app.items.Callback;
import app.items.Item2;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.providers.FontHolder;
import app.screens.ArrayCallback;
import app.screens.ResponseCallback2;
import app.screens.ResponseHandler2;
import app.services.AuthStore;
import app.services.IntentHandler;
import app.session.Session;
import app.session.SessionState;
import app.sync.ConferenceSync;
import app.sync.EncryptedPrefs;
import app.sync.GroupRepository;
import app.sync.RegistrationApi;
import app.sync.ResultListener;
import app.sync.SurveySyncRepository;
import app.sync.SyncResponseHandler;
import app.sync.WallChatSync;
import app.tasks.Completer;
import app.ui2.AgendaCallback;
import app.ui2.PaymentResponseHandler;
import app.ui2.RequestCallback;
import app.ui2.SplashCompanion;
import app.ui2.SplashLoadCallback;
import app.ui2.SplashRouteCoroutine;
import app.wall.MessageHandler;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.G0_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.z0_2;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.activities.SplashActivity;

/**
 * Runs one of several deferred calls; the tag selects which call is made
 * with the stored target and arguments.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 have their own cases, and any other value, including
     * negatives, reaches the default branch.
     */
    public final int tag;
    /**
     * Typed only as Object; each case casts it, so a target of the wrong type fails with
     * ClassCastException when run() is called, not when the runner is built.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Arguments come as target, first, second and then tag, which differs from the field order, so
     * callers must pass the tag last.
     */
    public TaskRunner(Object target, Object first, Object second, int tag) {
        this.tag = tag;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so exactly one action runs per invocation and no
        // case falls through.
        switch (this.tag) {
            // Refreshes the session state from a freshly loaded list; the target supplies the
            // session, first the data source and second the item to store as the last one.
            case 0: {
                final ConfigHolder configHolder = (ConfigHolder)this.target;
                final DataSource dataSource = (DataSource)this.first;
                final Item2 item2 = (Item2)this.second;
                final Session session = configHolder.session;
                final ItemList items = dataSource.getItems();
                final SessionState state = session.state;
                final SessionDelegate delegate = session.delegate;
                // The mapped form is always replaced, even for an empty list, so an empty source
                // clears earlier mapped content rather than keeping it.
                state.mapped = ListMapper.map(items);
                // With an empty list both the first and the last item keep their previous values.
                if (!items.isEmpty()) {
                    state.firstItem = (Item2)items.get(0);
                    // Reached only for a non-empty list; a null second argument then throws
                    // NullPointerException before lastItem is set, although firstItem has already
                    // changed.
                    Objects.requireNonNull(item2);
                    state.lastItem = item2;
                }
                // An existing selection is kept; a new one is computed from the delegate, the
                // mapping, the first item and the config only when nothing is selected yet.
                if ((Item2)state.selected == null) {
                    state.selected = SessionState.selectItem(delegate, (ListMapper)state.mapped, (Item2)state.firstItem, (Config)state.config);
                }
                // Loading comes last so that it sees the updated mapping, end items and selection;
                // the delegate must be a ScreenHost or the cast fails.
                state.load(((ScreenHost)delegate).getStatus());
                return;
            }
            // The pair holds an Integer and an Item2, which are unpacked in that order and passed
            // with the callback to the session reached through the coordinator's host.
            case 1: {
                final Coordinator coordinator = (Coordinator)this.target;
                final Pair pair = (Pair)this.first;
                final Callback callback = (Callback)this.second;
                ((Session)coordinator.host.session).loadItem((Integer)pair.first, (Item2)pair.second, callback);
                return;
            }
            case 2: {
                final IntentHandler intentHandler = (IntentHandler)this.target;
                final Intent intent = (Intent)this.first;
                final Completer completer = (Completer)this.second;
                // The completer runs in finally, so it is completed with null whether handle()
                // returns or throws; an exception still propagates after completion.
                try {
                    intentHandler.handle(intent);
                }
                finally {
                    completer.complete(null);
                }
                return;
            }
            // Starts SplashRouteCoroutine for the activity, built from the string and the message
            // info, by passing it together with a null and a trailing 3 to the call on the next
            // lines.
            case 3: {
                final SplashActivity splashActivity = (SplashActivity)this.target;
                final String s = (String)this.first;
                final ChatMessageInfo chatMessageInfo = (ChatMessageInfo)this.second;
                final SplashCompanion companion = SplashActivity.Companion;
                G9.B_2.w(androidx.lifecycle.S_2.f(splashActivity), null, new SplashRouteCoroutine(splashActivity, s, chatMessageInfo, null), 3);
                return;
            }
            case 4: {
                final ViewGroup viewGroup = (ViewGroup)this.target;
                final View view = (View)this.first;
                final androidx.fragment.app.e_2 e_2 = (androidx.fragment.app.e_2)this.second;
                // Throws NullPointerException naming the parameter when the container or the third
                // argument is null; the view is not checked this way.
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                Intrinsics.checkNotNullParameter(e_2, "this$0");
                // Ends the pending view transition on the container before the chained call on the
                // next line.
                viewGroup.endViewTransition(view);
                e_2.c.a.c(e_2);
                return;
            }
            case 5: {
                final G0_2 g0_2 = (G0_2)this.target;
                final G0_2 g0_3 = (G0_2)this.first;
                final androidx.fragment.app.p p9 = (androidx.fragment.app.p)this.second;
                final androidx.fragment.app.J_2 inFragment = g0_2.c;
                final androidx.fragment.app.J_2 outFragment = g0_3.c;
                final boolean o = p9.o;
                final z0_2 a = u0_2.a;
                // Both fragments must be non-null even though only one of them is used below.
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                // The boolean read from the third argument decides whose
                // getEnterTransitionCallback is called: the outgoing fragment's when true, the
                // incoming one's when false.
                if (o) {
                    outFragment.getEnterTransitionCallback();
                }
                else {
                    inFragment.getEnterTransitionCallback();
                }
                return;
            }
            // The target's third field must hold a GroupRepository; the string and the splash
            // callback are handed to fetchGroup unchanged.
            case 6: {
                final ApiCallback apiCallback = (ApiCallback)this.target;
                final String s3 = (String)this.first;
                final SplashLoadCallback splashLoadCallback = (SplashLoadCallback)this.second;
                ((GroupRepository)apiCallback.third).fetchGroup(s3, splashLoadCallback);
                return;
            }
            // Unlike case 6, the repository is read from the AuthStore's groupRepository field and
            // fetchConferenceGroup is used.
            case 7: {
                final AuthStore authStore = (AuthStore)this.target;
                final String s4 = (String)this.first;
                final ResultListener resultListener = (ResultListener)this.second;
                ((GroupRepository)authStore.groupRepository).fetchConferenceGroup(s4, resultListener);
                return;
            }
            // Cases 8, 11, 12, 13, 14 and 16 all read a ConferenceSync from the target's third
            // field and differ only in the method and argument types; a third field holding
            // another type fails with ClassCastException.
            case 8: {
                final ApiCallback apiCallback2 = (ApiCallback)this.target;
                final JSONArray jsonArray = (JSONArray)this.first;
                final RequestCallback requestCallback = (RequestCallback)this.second;
                ((ConferenceSync)apiCallback2.third).fetchNotificationsIntegrated(jsonArray, requestCallback);
                return;
            }
            // Cases 9, 10, 15 and 17 go through the SyncResponseHandler's dataSource field and
            // pass the JSON array and result callback through unchanged.
            case 9: {
                final SyncResponseHandler syncResponseHandler = (SyncResponseHandler)this.target;
                final JSONArray jsonArray2 = (JSONArray)this.first;
                final ResultCallback resultCallback = (ResultCallback)this.second;
                syncResponseHandler.dataSource.fetchHotels(jsonArray2, resultCallback);
                return;
            }
            case 10: {
                final SyncResponseHandler syncResponseHandler2 = (SyncResponseHandler)this.target;
                final JSONArray jsonArray3 = (JSONArray)this.first;
                final ResultCallback resultCallback2 = (ResultCallback)this.second;
                syncResponseHandler2.dataSource.fetchParticipantsIntegrated(jsonArray3, resultCallback2);
                return;
            }
            case 11: {
                final ApiCallback apiCallback3 = (ApiCallback)this.target;
                final JSONArray jsonArray4 = (JSONArray)this.first;
                final RequestCallback requestCallback2 = (RequestCallback)this.second;
                ((ConferenceSync)apiCallback3.third).fetchMaterials(jsonArray4, requestCallback2);
                return;
            }
            // Takes a string instead of a JSON array and reports through an AgendaCallback.
            case 12: {
                final ApiCallback apiCallback4 = (ApiCallback)this.target;
                final String s5 = (String)this.first;
                final AgendaCallback agendaCallback = (AgendaCallback)this.second;
                ((ConferenceSync)apiCallback4.third).checkTransactionStatus(s5, agendaCallback);
                return;
            }
            case 13: {
                final ApiCallback apiCallback5 = (ApiCallback)this.target;
                final String s6 = (String)this.first;
                final ResponseCallback2 responseCallback2 = (ResponseCallback2)this.second;
                ((ConferenceSync)apiCallback5.third).sendQrCode(s6, responseCallback2);
                return;
            }
            case 14: {
                final ApiCallback apiCallback6 = (ApiCallback)this.target;
                final JSONArray jsonArray5 = (JSONArray)this.first;
                final ArrayCallback arrayCallback = (ArrayCallback)this.second;
                ((ConferenceSync)apiCallback6.third).fetchStreams(jsonArray5, arrayCallback);
                return;
            }
            case 15: {
                final SyncResponseHandler syncResponseHandler3 = (SyncResponseHandler)this.target;
                final JSONArray jsonArray6 = (JSONArray)this.first;
                final ResultCallback resultCallback3 = (ResultCallback)this.second;
                syncResponseHandler3.dataSource.fetchAgendaUpdate(jsonArray6, resultCallback3);
                return;
            }
            case 16: {
                final ApiCallback apiCallback7 = (ApiCallback)this.target;
                final JSONArray jsonArray7 = (JSONArray)this.first;
                final RequestCallback requestCallback3 = (RequestCallback)this.second;
                ((ConferenceSync)apiCallback7.third).fetchContactsIntegrated(jsonArray7, requestCallback3);
                return;
            }
            case 17: {
                final SyncResponseHandler syncResponseHandler4 = (SyncResponseHandler)this.target;
                final JSONArray jsonArray8 = (JSONArray)this.first;
                final ResultCallback resultCallback4 = (ResultCallback)this.second;
                syncResponseHandler4.dataSource.fetchArticlesIntegrated(jsonArray8, resultCallback4);
                return;
            }
            // Cases 18 and 19 expect a RegistrationApi in the target's third field: case 18 sends
            // a string, case 19 a JSON array with a payment response handler.
            case 18: {
                final ApiCallback apiCallback8 = (ApiCallback)this.target;
                final String s7 = (String)this.first;
                final ResponseHandler2 responseHandler2 = (ResponseHandler2)this.second;
                ((RegistrationApi)apiCallback8.third).increaseStep(s7, responseHandler2);
                return;
            }
            case 19: {
                final ApiCallback apiCallback9 = (ApiCallback)this.target;
                final JSONArray jsonArray9 = (JSONArray)this.first;
                final PaymentResponseHandler paymentResponseHandler = (PaymentResponseHandler)this.second;
                ((RegistrationApi)apiCallback9.third).uploadAgendaItems(jsonArray9, paymentResponseHandler);
                return;
            }
            // Cases 20 and 21 expect a SurveySyncRepository: case 20 passes a JSON array, case 21
            // a string.
            case 20: {
                final ApiCallback apiCallback10 = (ApiCallback)this.target;
                final JSONArray jsonArray10 = (JSONArray)this.first;
                final ResultCallback resultCallback5 = (ResultCallback)this.second;
                ((SurveySyncRepository)apiCallback10.third).fetchSurveys(jsonArray10, resultCallback5);
                return;
            }
            // The second argument is a RequestCallback here, where case 20 takes a ResultCallback.
            case 21: {
                final ApiCallback apiCallback11 = (ApiCallback)this.target;
                final String s8 = (String)this.first;
                final RequestCallback requestCallback4 = (RequestCallback)this.second;
                ((SurveySyncRepository)apiCallback11.third).fetchSurveyResults(s8, requestCallback4);
                return;
            }
            // Cases 22 and 23 expect a WallChatSync; case 23 passes a ChatMessage rather than
            // JSON.
            case 22: {
                final ApiCallback apiCallback12 = (ApiCallback)this.target;
                final JSONArray jsonArray11 = (JSONArray)this.first;
                final ResultCallback resultCallback6 = (ResultCallback)this.second;
                ((WallChatSync)apiCallback12.third).fetchChatRooms(jsonArray11, resultCallback6);
                return;
            }
            case 23: {
                final ApiCallback apiCallback13 = (ApiCallback)this.target;
                final ChatMessage chatMessage = (ChatMessage)this.first;
                final ResultCallback callback = (ResultCallback)this.second;
                ((WallChatSync)apiCallback13.third).deleteChatMessageAsAdmin(chatMessage, callback);
                return;
            }
            // Sets up the emoji font load: the target supplies the context, first the init
            // callback and second the executor, which is handed on for the load and shut down if
            // setup fails.
            case 24: {
                final EmojiInitializer emojiInitializer = (EmojiInitializer)this.target;
                final InitCallback initCallback = (InitCallback)this.first;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)this.second;
                try {
                    final FontHolder fontHolder = (FontHolder) (Object) com.bumptech.glide.d_2.k(emojiInitializer.context);
                    // A null holder is turned into a RuntimeException, which the catch below
                    // receives, so this case reports it like any other failure.
                    if (fontHolder == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The holder's requester must be a FontProvider; any other requester causes a
                    // ClassCastException, which also lands in the catch.
                    final FontProvider fontProvider = (FontProvider)(FontRequester) fontHolder.requester;
                    // The executor is stored while holding the provider's lock and before load()
                    // starts.
                    synchronized (fontProvider.lock) {
                        fontProvider.executor = threadPoolExecutor;
                    }
                    ((FontRequester) fontHolder.requester).load(new FontLoadCallback(initCallback, threadPoolExecutor));
                }
                catch (Throwable t) {
                    // Any Throwable from lookup, casting or starting the load ends here: the error
                    // goes to the init callback first, then the executor is shut down, so it takes
                    // no new tasks but lets queued ones finish.
                    initCallback.onError(t);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            // Parses tokens from a JSON reply; the target's owner must be a WallChatSync, and the
            // ApiCallback in second supplies a Runnable in its first field for success and a
            // ResultCallback in its second for failure.
            case 25: {
                final DataCallback dataCallback = (DataCallback)this.target;
                final JSONObject jsonObject = (JSONObject)this.first;
                final ApiCallback apiCallback14 = (ApiCallback)this.second;
                final WallChatSync wallChatSync = (WallChatSync)dataCallback.owner;
                final AuthToken cachedCredentials = new AuthToken();
                try {
                    // getString throws JSONException when the key is missing, so both tokens must
                    // be present before anything is stored.
                    cachedCredentials.accessToken = jsonObject.getString("token");
                    cachedCredentials.refreshToken = jsonObject.getString("refresh_token");
                }
                catch (JSONException ex) {
                    // A parse failure is printed, nothing is stored, cached or continued, and the
                    // callback gets the failure.
                    ex.printStackTrace();
                    ((ResultCallback) apiCallback14.second).deliverResult(new app.network.ApiError(0, null));
                    return;
                }
                // Both tokens are written under fixed keys before the shared static copy is
                // replaced, so stored and in-memory values match when the continuation runs.
                final EncryptedPrefs encryptedPrefs = (EncryptedPrefs)wallChatSync.scope;
                encryptedPrefs.putString2("accessToken", cachedCredentials.accessToken);
                encryptedPrefs.putString2("refreshToken", cachedCredentials.refreshToken);
                // Static, so the new token pair is visible to every WallChatSync user; the success
                // Runnable runs on the next line only after this assignment.
                WallChatSync.cachedCredentials = cachedCredentials;
                ((Runnable)apiCallback14.first).run();
                return;
            }
            // Cases 26 and 27 expect a UserApi in the target's third field: case 26 sends a JSON
            // array, case 27 a string.
            case 26: {
                final ApiCallback apiCallback15 = (ApiCallback)this.target;
                final JSONArray jsonArray12 = (JSONArray)this.first;
                final ResultCallback resultCallback7 = (ResultCallback)this.second;
                ((UserApi)apiCallback15.third).sendGamificationActions(jsonArray12, resultCallback7);
                return;
            }
            case 27: {
                final ApiCallback apiCallback16 = (ApiCallback)this.target;
                final String s9 = (String)this.first;
                final RequestCallback requestCallback5 = (RequestCallback)this.second;
                ((UserApi)apiCallback16.third).forcePasswordChange(s9, requestCallback5);
                return;
            }
            // Through the handler's wallChatSync field, case 28 deletes the user's own wall entry
            // described by the FileInfo.
            case 28: {
                final MessageHandler messageHandler = (MessageHandler)this.target;
                final FileInfo fileInfo = (FileInfo)this.first;
                final ResultCallback resultCallback8 = (ResultCallback)this.second;
                messageHandler.wallChatSync.deleteOwnWallEntry(fileInfo, resultCallback8);
                return;
            }
            // Reached by tag 29 and by any tag not listed above, so an unexpected tag performs the
            // admin deletion of a wall entry and casts as for case 28.
            default: {
                final MessageHandler messageHandler2 = (MessageHandler)this.target;
                final FileInfo fileInfo2 = (FileInfo)this.first;
                final ResultCallback resultCallback9 = (ResultCallback)this.second;
                messageHandler2.wallChatSync.deleteWallEntryAsAdmin(fileInfo2, resultCallback9);
                return;
            }
        }
    }
}
