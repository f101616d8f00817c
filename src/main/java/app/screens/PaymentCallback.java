/*
 * Handles the outcome of a FormFragment request and always dismisses the fragment's progress
 * dialog first. On error it checks the error JSON for codes in a fixed order (1046, 1043, 1044)
 * and shows a matching message. For 1043 it clears the agenda selection, refreshes the agenda, and
 * lists the titles of the affected agenda items in a dialog. On success it clears the selection.
 * For kind 0 it opens the returned redirect URL in a Custom Tab and asks the fragment to reload on
 * resume; for other kinds it reloads the agenda straight away.
 */
package app.screens;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.MessageDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import kotlin.collections.CollectionsKt;
import app.core.MultiTypeHolder;
import app.core.ResultCallback;
import app.core.UserApi;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.network.ApiError;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.text.StringUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCallback implements ResultCallback {
    public final FormFragment fragment;
    /**
     * Selects the success path in deliverData: 0 opens a redirect URL, any other value reloads the
     * agenda.
     */
    public final int kind;

    public PaymentCallback(FormFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void deliverResult(ApiError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        FormFragment fragment = this.fragment;
        fragment.dismissDialog();
        JSONObject json = (JSONObject) error.json;
        // Without a JSON body no code can be checked, so the generic message is shown.
        if (json == null) {
            com.bumptech.glide.d_2.M(fragment.rootView, fragment.getString(2131951968), -65536);
            return;
        }
        // The checks are exclusive and run in order; the first match returns, and the last line
        // covers every unmatched code.
        if (StringUtils.hasErrorCode(json, "toString(...)", "1046", false)) {
            com.bumptech.glide.d_2.M(fragment.rootView, fragment.getString(2131951995), -65536);
            return;
        }
        if (StringUtils.hasErrorCode(json, "toString(...)", "1043", false)) {
            // The selection is cleared before the agenda refresh, so the refreshed list starts
            // with nothing checked.
            fragment.checkedAgenda.clear();
            fragment.selectedCount = 0;
            String message = fragment.getString(2131952145);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            fragment.showDialogMessage(message);
            // The refresh runs alongside the dialog built below; ResponseHandler2 with mode 1
            // receives its result.
            new ConferenceSync(fragment.getContext()).fetchAgendaUpdate(UserApi.getUserGroups(), new ResponseHandler2(fragment, 1));
            JSONArray errors = json.optJSONArray("errors");
            Object[] itemIds;
            if (errors != null) {
                int length = errors.length();
                itemIds = null;
                // Each entry with code 1043 replaces itemIds, so when there are several such
                // entries only the last one's ids are kept.
                for (int i = 0; i < length; i++) {
                    JSONObject entry = errors.optJSONObject(i);
                    if (entry.optInt("code") == 1043) {
                        // the message holds the comma-separated ids of the affected agenda items
                        String text = entry.optString("message");
                        Intrinsics.checkNotNullExpressionValue(text, "optString(...)");
                        // Splitting "12,7," gives the parts "12", "7" and "" (the last one is
                        // empty).
                        Pattern pattern = Pattern.compile(",");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        Matcher matcher = pattern.matcher(text);
                        List parts;
                        if (!matcher.find()) {
                            // Text with no comma becomes a single part, even when the text is
                            // empty.
                            parts = CollectionsKt.listOf(text.toString());
                        } else {
                            ArrayList pieces = new ArrayList<>(10);
                            int start = 0;
                            do {
                                pieces.add(text.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            pieces.add(text.subSequence(start, text.length()).toString());
                            parts = pieces;
                        }
                        // drop trailing empty parts
                        Collection trimmed;
                        trim: {
                            if (!parts.isEmpty()) {
                                ListIterator iterator = parts.listIterator(parts.size());
                                while (iterator.hasPrevious()) {
                                    if (((String) iterator.previous()).length() != 0) {
                                        // For the parts ["12", "7", ""], the walk skips "" and
                                        // stops at "7". nextIndex() is then 1, so 2 parts are
                                        // kept.
                                        trimmed = g9.m_2.l0(iterator.nextIndex() + 1, parts);
                                        break trim;
                                    }
                                }
                            }
                            // Reached when every part is empty or the list is empty, which leaves
                            // itemIds as an empty array.
                            trimmed = EmptyList.INSTANCE;
                        }
                        itemIds = trimmed.toArray(new String[0]);
                    }
                }
            } else {
                itemIds = null;
            }
            StringBuilder builder = new StringBuilder();
            // itemIds is null when there is no errors array or no 1043 entry, and the dialog then
            // shows "-". An empty array yields an empty string.
            if (itemIds != null) {
                int length = itemIds.length;
                for (int i = 0; i < length; i++) {
                    ArrayList agendaItems = fragment.agendaList;
                    if (agendaItems != null) {
                        int size = agendaItems.size();
                        int index = 0;
                        while (index < size) {
                            Object item = agendaItems.get(index);
                            index++;
                            AgendaItem agendaItem = (AgendaItem) item;
                            // Each part must be a plain decimal integer, or parseInt throws
                            // NumberFormatException. Ids that match no agenda item add nothing,
                            // and duplicate ids add the title again.
                            if (Integer.parseInt(((String[]) itemIds)[i]) == agendaItem.id) {
                                builder.append(agendaItem.title);
                                builder.append("\n");
                            }
                        }
                    }
                }
            } else {
                builder.append("-");
            }
            Object[] formatArgs = new Object[1];
            // The title list, with a newline after each title, is the single format argument of
            // the dialog text.
            Intrinsics.checkNotNullExpressionValue(formatArgs[0] = builder.toString(), "toString(...)");
            MessageDialog.Companion companion = MessageDialog.Companion;
            String title = fragment.getString(2131952120);
            String dialogMessage = fragment.getString(2131952018, formatArgs);
            String confirmText = fragment.getString(2131952381);
            companion.getClass();
            MessageDialog dialog = new MessageDialog();
            dialog.title = title;
            dialog.htmlMessage = dialogMessage;
            // A null negativeText leaves only the confirm button.
            dialog.negativeText = null;
            dialog.positiveText = confirmText;
            dialog.show(fragment.requireActivity().getSupportFragmentManager(), "Dialog");
            return;
        }
        if (StringUtils.hasErrorCode(json, "toString(...)", "1044", false)) {
            com.bumptech.glide.d_2.M(fragment.rootView, fragment.getString(2131951996), -65536);
            return;
        }
        com.bumptech.glide.d_2.M(fragment.rootView, fragment.getString(2131951930), -65536);
    }

    @Override
    public final void deliverData(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        FormFragment fragment = this.fragment;
        fragment.dismissDialog();
        fragment.checkedAgenda.clear();
        fragment.selectedCount = 0;
        if (this.kind == 0) {
            // A null body or a missing key both count as empty, because TextUtils.isEmpty is true
            // for null and "".
            String optString = jSONObject != null ? jSONObject.optString("redirectUrl") : null;
            if (TextUtils.isEmpty(optString)) {
                com.bumptech.glide.d_2.M(fragment.rootView, fragment.getString(2131951996), -65536);
                return;
            }
            AppConfig session = fragment.getSession();
            // Without a session, the fallback -16777216 is 0xFF000000, opaque black.
            int color = session != null ? session.colorPrimary : -16777216;
            Context context = fragment.getContext();
            try {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // ORing with 0xff000000 forces full alpha, so a session colour stored without
                // alpha still gives an opaque toolbar.
                builder.setToolbarColor(color | 0xff000000);
                builder.setStartAnimations(context, 2130772026, 2130772021);
                builder.setExitAnimations(context, 2130772023, 2130772022);
                CustomTabsIntent data = builder.build();
                Uri parse = Uri.parse(optString);
                Intent intent = data.intent;
                intent.setData(parse);
                // Any failure to build or launch the tab shows the payment error, unless the
                // fragment has no context left to show it in.
                context.startActivity(intent, data.startAnimationBundle);
            } catch (Exception unused) {
                if (context != null) {
                    com.bumptech.glide.d_2.M(fragment.rootView, fragment.getString(2131951996), -65536);
                }
            }
            // Set even when the tab failed to open, so the fragment reloads the next time it
            // resumes.
            fragment.reloadOnResume = true;
            return;
        }
        // Any kind other than 0 skips the browser and reloads immediately.
        fragment.reloadAgenda();
    }
}
