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

    public final long startTime;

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
        if (eventFragment.getActivity() != null) {
            JSONObject jSONObject = (JSONObject) apiError.data;
            String string = eventFragment.getString(2131951930);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            if (jSONObject == null) {
                string = eventFragment.getString(2131951968);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            }
            String str = this.code;
            if (StringsKt.startsWith(str, "303-", false)) {
                if (StringsKt.contains(String.valueOf(jSONObject), "1104", false)) {
                    string = eventFragment.getString(2131951963);
                    Intrinsics.checkNotNull(string);
                } else if (StringsKt.contains(String.valueOf(jSONObject), "1105", false)) {
                    string = eventFragment.getString(2131951964);
                    Intrinsics.checkNotNull(string);
                } else if (jSONObject != null) {
                    string = eventFragment.getString(2131951930);
                    Intrinsics.checkNotNull(string);
                }
            } else if (StringsKt.startsWith(str, "301-", false)) {
                if (jSONObject != null) {
                    if (app.text.StringUtils.containsText(jSONObject, "toString(...)", "1011", false) || app.text.StringUtils.containsText(jSONObject, "toString(...)", "1013", false)) {
                        AppConfig settings = eventFragment.getConfig();
                        if (settings == null || !settings.productFromGamification || !app.text.StringUtils.containsText(jSONObject, "toString(...)", "1013", false)) {
                            string = eventFragment.getString(2131952005);
                            Intrinsics.checkNotNull(string);
                        } else {
                            string = eventFragment.getString(2131951999);
                            Intrinsics.checkNotNull(string);
                        }
                    } else if (app.text.StringUtils.containsText(jSONObject, "toString(...)", "1093", false)) {
                        string = eventFragment.getString(2131952003);
                        Intrinsics.checkNotNull(string);
                    } else if (app.text.StringUtils.containsText(jSONObject, "toString(...)", "1029", false)) {
                        string = eventFragment.getString(2131952004);
                        Intrinsics.checkNotNull(string);
                    } else if (app.text.StringUtils.containsText(jSONObject, "toString(...)", "1031", false) || app.text.StringUtils.containsText(jSONObject, "toString(...)", "1102", false) || app.text.StringUtils.containsText(jSONObject, "toString(...)", "1103", false)) {
                        string = eventFragment.getString(2131952002);
                        Intrinsics.checkNotNull(string);
                    } else {
                        string = eventFragment.getString(2131951930);
                        Intrinsics.checkNotNull(string);
                    }
                }
            } else {
                if (jSONObject != null && (app.text.StringUtils.containsText(jSONObject, "toString(...)", "1023", false) || app.text.StringUtils.containsText(jSONObject, "toString(...)", "1024", false))) {
                    string = eventFragment.getString(2131952466);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (jSONObject != null && app.text.StringUtils.containsText(jSONObject, "toString(...)", "1025", false)) {
                    string = eventFragment.getString(2131952467);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (jSONObject != null && app.text.StringUtils.containsText(jSONObject, "toString(...)", "1022", false)) {
                    string = eventFragment.getString(2131952461);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (jSONObject != null && app.text.StringUtils.containsText(jSONObject, "toString(...)", "1076", false)) {
                    string = eventFragment.getString(2131951954);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (jSONObject != null && app.text.StringUtils.containsText(jSONObject, "toString(...)", "2001", false)) {
                    string = eventFragment.getString(2131952468);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (jSONObject != null && app.text.StringUtils.containsText(jSONObject, "toString(...)", "2002", false)) {
                    string = eventFragment.getString(2131952462);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (jSONObject != null && app.text.StringUtils.containsText(jSONObject, "toString(...)", "2003", false)) {
                    string = eventFragment.getString(2131952464);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (jSONObject != null && app.text.StringUtils.containsText(jSONObject, "toString(...)", "2004", false)) {
                    string = eventFragment.getString(2131952463);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (jSONObject != null && app.text.StringUtils.containsText(jSONObject, "toString(...)", "2005", false)) {
                    string = eventFragment.getString(2131952465);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                }
                if (jSONObject != null) {
                    JSONArray optJSONArray = jSONObject.optJSONArray("errors");
                    // Error 1042 carries its own message from the server
                    if (optJSONArray != null && optJSONArray.length() > 0 && StringsKt.contains(optJSONArray.toString(), "1042", false)) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(0);
                        Intrinsics.checkNotNullExpressionValue(optJSONObject, "optJSONObject(...)");
                        String optString = optJSONObject.optString("message");
                        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                        string = optString;
                    }
                }
            }
            DialogUtils.showSnackbar(eventFragment, string, eventFragment.chip, 2);
            eventFragment.hideAfterDelay(this.startTime);
        }
    }

    @Override
    public final void deliverData(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        EventFragment eventFragment = this.fragment;
        if (eventFragment.getActivity() != null) {
            long startTime = this.startTime;
            if (jSONObject != null && jSONObject.has("matchingTags")) {
                AppConfig settings = eventFragment.getConfig();
                String tagsJson = "";
                String successText;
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
                    matchingTags = (List) json.decodeFromString(new ArrayListSerializer(IntSerializer.INSTANCE), tagsJson);
                } catch (Exception e) {
                    matchingTags = EmptyList.INSTANCE;
                }
                if (!matchingTags.isEmpty()) {
                    List<NamedElement> staticTags = AgendaDatabase.getStaticTags();
                    Intrinsics.checkNotNullExpressionValue(staticTags, "getStaticTags(...)");
                    List arrayList = new ArrayList();
                    for (NamedElement namedElement : staticTags) {
                        if (matchingTags.contains(namedElement.recordId)) {
                            arrayList.add(namedElement);
                        }
                    }
                    text = StringFormatter.joinSections(successText, "\n\n", StringsKt.trim(CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", (kotlin.jvm.functions.Function1) new ProductQueryFunction(17))).toString());
                }
                DialogUtils.showHtmlDialog(eventFragment, null, StringsKt.replace(StringsKt.trim(text).toString(), "\n", "<br>", false), null, null, null, null, null, 509);
                eventFragment.hideAfterDelay(startTime);
                return;
            }
            boolean refreshUser = false;
            AppConfig settings3 = eventFragment.getConfig();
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
                if (!(data == null || data.length() == 0) && eventFragment.getActivity() != null) {
                    FragmentActivity activity = eventFragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intent intent = new Intent(activity, CityGamePointActivity.class);
                    intent.putExtra("data", jSONObject.toString());
                    eventFragment.startActivity(intent, null);
                    FragmentActivity activity2 = eventFragment.getActivity();
                    if (activity2 != null) {
                        activity2.overridePendingTransition(2130772024, 2130771997);
                    }
                }
            } else {
                String string = eventFragment.getString(2131951735);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Chip chip = eventFragment.chip;
                AppConfig settings5 = eventFragment.getConfig();
                DialogUtils.showColoredSnackbar(eventFragment, string, settings5 != null ? settings5.colorPrimary : eventFragment.requireActivity().getColor(2131100483), chip, 2);
            }
            NavigationDrawerFragment.lastSyncTime = 0L;
            eventFragment.hideAfterDelay(startTime);
            if (eventFragment.state == 1) {
                eventFragment.presenter.invoke();
            }
        }
    }
}
