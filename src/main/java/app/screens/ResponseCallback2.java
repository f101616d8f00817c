/*
 * Handles the server reply for a code that EventFragment could not resolve locally and submitted
 * with sendQrCode. On failure, error codes found in the response body become a user message,
 * chosen by the scanned code's prefix and shown as a Snackbar anchored to the fragment's chip. On
 * success, the reply either lists matching tags in an HTML dialog or leads to a user-config
 * refresh plus either a city-game screen or a not-recognised notice; that second route also resets
 * NavigationDrawerFragment.lastSyncTime and may run the fragment's presenter. Both paths do
 * nothing once the fragment is detached, and otherwise finish with hideAfterDelay from the send
 * time.
 */
package app.screens;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiError;
import app.core.ResultCallback;
import app.core.UserApi;
import app.util2.DialogUtils;
import app.model.NamedElement;
import app.conference.query.ProductQueryFunction;
import pl.elnobex.mkonferencja.R;
import text.StringFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.activities.CityGamePointActivity;
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;

public final class ResponseCallback2 implements ResultCallback {

    public final EventFragment fragment;

    /**
     * Time the code was sent; it is passed to hideAfterDelay so the result stays visible for the
     * fragment's minimum time.
     */
    public final long startTime;

    /**
     * The scanned code; its prefix (303-, 301- or neither) selects how replies are read.
     */
    public final String code;

    public ResponseCallback2(EventFragment eventFragment, long startTime, String code) {
        this.fragment = eventFragment;
        this.startTime = startTime;
        this.code = code;
    }

    @Override
    public final void deliverResult(ApiError apiError) {
        Intrinsics.checkNotNullParameter(apiError, "error");
        EventFragment eventFragment = this.fragment;
        // A detached fragment cannot load strings or show UI, so the reply is dropped.
        if (eventFragment.getActivity() != null) {
            JSONObject body = (JSONObject) apiError.data;
            String message = eventFragment.getString(R.string.dialog_error_title);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // The default message is the error title, or a generic error when the reply had no
            // JSON body.
            if (body == null) {
                message = eventFragment.getString(R.string.error_generic);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            String str = this.code;
            if (StringsKt.startsWith(str, "303-", false)) {
                // String.valueOf turns a null body into "null", which contains neither code, so a
                // 303- reply with no body keeps the generic message.
                if (StringsKt.contains(String.valueOf(body), "1104", false)) {
                    message = eventFragment.getString(R.string.error_game_not_started);
                    Intrinsics.checkNotNull(message);
                } else if (StringsKt.contains(String.valueOf(body), "1105", false)) {
                    message = eventFragment.getString(R.string.error_game_ended);
                    Intrinsics.checkNotNull(message);
                } else if (body != null) {
                    message = eventFragment.getString(R.string.dialog_error_title);
                    Intrinsics.checkNotNull(message);
                }
            } else if (StringsKt.startsWith(str, "301-", false)) {
                // For 301- codes a null body leaves the generic message, and the checks run in
                // order with the first match winning.
                if (body != null) {
                    if (app.text.StringUtils.containsText(body, "toString(...)", "1011", false) || app.text.StringUtils.containsText(body, "toString(...)", "1013", false)) {
                        AppConfig settings = eventFragment.getConfig();
                        // A body with 1013 shows error_not_enough_points only when the config
                        // exists and productFromGamification is true; every other case with 1011
                        // or 1013 shows error_reward_failed.
                        if (settings == null || !settings.productFromGamification || !app.text.StringUtils.containsText(body, "toString(...)", "1013", false)) {
                            message = eventFragment.getString(R.string.error_reward_failed);
                            Intrinsics.checkNotNull(message);
                        } else {
                            message = eventFragment.getString(R.string.error_not_enough_points);
                            Intrinsics.checkNotNull(message);
                        }
                    } else if (app.text.StringUtils.containsText(body, "toString(...)", "1093", false)) {
                        message = eventFragment.getString(R.string.error_reward_already_taken);
                        Intrinsics.checkNotNull(message);
                    } else if (app.text.StringUtils.containsText(body, "toString(...)", "1029", false)) {
                        message = eventFragment.getString(R.string.error_reward_sold_out);
                        Intrinsics.checkNotNull(message);
                    } else if (app.text.StringUtils.containsText(body, "toString(...)", "1031", false) || app.text.StringUtils.containsText(body, "toString(...)", "1102", false) || app.text.StringUtils.containsText(body, "toString(...)", "1103", false)) {
                        message = eventFragment.getString(R.string.error_reward_unavailable);
                        Intrinsics.checkNotNull(message);
                    } else {
                        message = eventFragment.getString(R.string.dialog_error_title);
                        Intrinsics.checkNotNull(message);
                    }
                }
            } else {
                // Other codes try each server code in turn and the first match wins; with no match
                // the default message stays.
                if (body != null && (app.text.StringUtils.containsText(body, "toString(...)", "1023", false) || app.text.StringUtils.containsText(body, "toString(...)", "1024", false))) {
                    message = eventFragment.getString(R.string.error_game_not_available);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (body != null && app.text.StringUtils.containsText(body, "toString(...)", "1025", false)) {
                    message = eventFragment.getString(R.string.error_game_finished);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (body != null && app.text.StringUtils.containsText(body, "toString(...)", "1022", false)) {
                    message = eventFragment.getString(R.string.error_point_already_found);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (body != null && app.text.StringUtils.containsText(body, "toString(...)", "1076", false)) {
                    message = eventFragment.getString(R.string.error_code_already_used);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (body != null && app.text.StringUtils.containsText(body, "toString(...)", "2001", false)) {
                    message = eventFragment.getString(R.string.error_game_inactive);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (body != null && app.text.StringUtils.containsText(body, "toString(...)", "2002", false)) {
                    message = eventFragment.getString(R.string.error_point_not_found);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (body != null && app.text.StringUtils.containsText(body, "toString(...)", "2003", false)) {
                    message = eventFragment.getString(R.string.error_point_wrong_game);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (body != null && app.text.StringUtils.containsText(body, "toString(...)", "2004", false)) {
                    message = eventFragment.getString(R.string.error_point_not_active);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (body != null && app.text.StringUtils.containsText(body, "toString(...)", "2005", false)) {
                    message = eventFragment.getString(R.string.error_point_too_far);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }
                // The 1042 check runs after the chain, so its server message replaces whatever
                // message was chosen above.
                if (body != null) {
                    JSONArray errors = body.optJSONArray("errors");
                    // Error 1042 carries its own message from the server
                    if (errors != null && errors.length() > 0 && StringsKt.contains(errors.toString(), "1042", false)) {
                        JSONObject firstError = errors.optJSONObject(0);
                        // The first errors entry must be a JSON object or the not-null check
                        // throws; a missing message field gives an empty string.
                        Intrinsics.checkNotNullExpressionValue(firstError, "optJSONObject(...)");
                        String serverMessage = firstError.optString("message");
                        Intrinsics.checkNotNullExpressionValue(serverMessage, "optString(...)");
                        message = serverMessage;
                    }
                }
            }
            // The Snackbar is anchored to the fragment's chip before the delayed hide is
            // scheduled.
            DialogUtils.showSnackbar(eventFragment, message, eventFragment.chip, 2);
            eventFragment.hideAfterDelay(this.startTime);
        }
    }

    @Override
    public final void deliverData(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        EventFragment eventFragment = this.fragment;
        if (eventFragment.getActivity() != null) {
            long startTime = this.startTime;
            // A reply carrying matchingTags takes its own path and returns early, skipping the
            // config refresh, the lastSyncTime reset and the presenter call.
            if (jSONObject != null && jSONObject.has("matchingTags")) {
                AppConfig settings = eventFragment.getConfig();
                String tagsJson = "";
                String successText;
                // A missing config or missing texts fall back to empty strings.
                if (settings == null || (successText = settings.tagMatchSuccessText) == null) {
                    successText = "";
                }
                AppConfig settings2 = eventFragment.getConfig();
                String text;
                if (settings2 == null || (text = settings2.tagMatchFailText) == null) {
                    text = "";
                }
                List matchingTags;
                try {
                    Json json = Json.Default;
                    JSONArray optJSONArray = jSONObject.optJSONArray("matchingTags");
                    if (optJSONArray != null) {
                        String arrayText = optJSONArray.toString();
                        if (arrayText != null) {
                            tagsJson = arrayText;
                        }
                    }
                    // Decodes the array as a list of ints. A missing array leaves tagsJson empty,
                    // which fails to decode, and any failure yields an empty list.
                    matchingTags = (List) json.decodeFromString(new ArrayListSerializer(IntSerializer.INSTANCE), tagsJson);
                } catch (Exception e) {
                    matchingTags = EmptyList.INSTANCE;
                }
                // When there are matches, the fail text is replaced by the success text plus the
                // matched tags, one per line. For example, ids [3, 5] checked against static tags
                // 3, 4 and 5 list tags 3 and 5.
                if (!matchingTags.isEmpty()) {
                    List<NamedElement> staticTags = AgendaDatabase.getStaticTags();
                    Intrinsics.checkNotNullExpressionValue(staticTags, "getStaticTags(...)");
                    List arrayList = new ArrayList();
                    for (NamedElement namedElement : staticTags) {
                        if (matchingTags.contains(namedElement.recordId)) {
                            arrayList.add(namedElement);
                        }
                    }
                    // Passes a blank-line separator to joinSections along with the success text
                    // and the trimmed tag list; joinToString gets no limit, so its ellipsis never
                    // applies.
                    text = StringFormatter.joinSections(successText, "\n\n", StringsKt.trim(CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", (kotlin.jvm.functions.Function1) new ProductQueryFunction(17))).toString());
                }
                // The text is trimmed and each newline becomes <br> because the dialog renders
                // HTML.
                DialogUtils.showHtmlDialog(eventFragment, null, StringsKt.replace(StringsKt.trim(text).toString(), "\n", "<br>", false), null, null, null, null, null, 509);
                eventFragment.hideAfterDelay(startTime);
                return;
            }
            boolean refreshUser = false;
            AppConfig settings3 = eventFragment.getConfig();
            // User config is refreshed when either module 106 or module 115 is enabled.
            if (settings3 != null && settings3.isModuleEnabled(106)) {
                refreshUser = true;
            } else {
                AppConfig settings4 = eventFragment.getConfig();
                if (settings4 != null && settings4.isModuleEnabled(115)) {
                    refreshUser = true;
                }
            }
            if (refreshUser) {
                new UserApi(eventFragment.requireActivity()).refreshUserConfig(null, true);
            }
            if (StringsKt.startsWith(this.code, "303-", false)) {
                String data = jSONObject == null ? null : jSONObject.toString();
                // A 303- reply opens CityGamePointActivity only with a non-empty JSON payload,
                // passed as a string in the data extra; an empty reply shows nothing.
                if (!(data == null || data.length() == 0) && eventFragment.getActivity() != null) {
                    FragmentActivity activity = eventFragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intent intent = new Intent(activity, CityGamePointActivity.class);
                    intent.putExtra("data", jSONObject.toString());
                    eventFragment.startActivity(intent, null);
                    FragmentActivity activity2 = eventFragment.getActivity();
                    if (activity2 != null) {
                        activity2.overridePendingTransition(R.anim.modal_enter, R.anim.hold_still);
                    }
                }
            } else {
                // Successful replies to codes without the 303- prefix still show the
                // not-recognised message, coloured with the config's primary colour or the default
                // primary colour.
                String message = eventFragment.getString(R.string.qr_code_not_recognised);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                Chip chip = eventFragment.chip;
                AppConfig settings5 = eventFragment.getConfig();
                DialogUtils.showColoredSnackbar(eventFragment, message, settings5 != null ? settings5.colorPrimary : eventFragment.requireActivity().getColor(R.color.primary_default), chip, 2);
            }
            // Set to 0 on every success that is not a tag match, including the not-recognised
            // case.
            NavigationDrawerFragment.lastSyncTime = 0L;
            eventFragment.hideAfterDelay(startTime);
            // presenter runs only while the fragment's state is 1.
            if (eventFragment.state == 1) {
                eventFragment.presenter.invoke();
            }
        }
    }
}
