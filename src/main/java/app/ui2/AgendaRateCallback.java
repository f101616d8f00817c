/*
 * Handles the server's answer to rating an agenda item, with the comment text and star value
 * captured when the request was made. On failure it hides progress and shows one alert chosen from
 * the error body. On success it hides progress, saves the comment and rating in the activity's
 * publicConfig under keys built from the agenda item id, redraws the rating and confirms with a
 * snackbar.
 */
package app.ui2;

import java.util.Date;

import org.json.JSONObject;

import app.network.ApiError;
import app.core.ResponseCallback;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.sync.DateFormats;
import app.sync.EncryptedPrefs;
import app.text.StringUtils;
import app.util2.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

public final class AgendaRateCallback implements ResponseCallback {
    public final AgendaDetailActivity activity;
    public final String comment;
    public final float rating;

    public AgendaRateCallback(AgendaDetailActivity agendaDetailActivity, String str, float f) {
        this.activity = agendaDetailActivity;
        this.comment = str;
        this.rating = f;
    }

    /**
     * A null body gets the can't-connect text. Otherwise the body text is searched for "1062"
     * before "1096", so a body containing both gets the time-limit message, and anything else gets
     * the generic error.
     */
    @Override
    public final void onError(ApiError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String string;
        AgendaDetailActivity agendaDetailActivity = this.activity;
        agendaDetailActivity.hideProgress();
        JSONObject jSONObject = (JSONObject) error.data;
        if (jSONObject != null) {
            if (StringUtils.containsText(jSONObject, "toString(...)", "1062", false)) {
                String zone = agendaDetailActivity.getTimeZone();
                AgendaItem item = agendaDetailActivity.agendaItem;
                Date startDate = item != null ? item.startDate : null;
                // This throws if the agenda item or its start date is missing, so this branch
                // needs a loaded item.
                Intrinsics.checkNotNull(startDate);
                // The start date is cut from milliseconds to whole seconds and cast to int, so
                // 1,700,000,000,999 ms becomes 1,700,000,000. It is then formatted in the
                // activity's time zone with the short date-time pattern.
                string = agendaDetailActivity.getString(R.string.rate_failed_time_limit, DateFormats.formatEpochInZone(zone, (int) (startDate.getTime() / 1000), DateFormats.dateTimeShort));
                Intrinsics.checkNotNull(string);
            } else {
                if (StringUtils.containsText(jSONObject, "toString(...)", "1096", false)) {
                    string = agendaDetailActivity.getString(R.string.rate_failed_lack_of_permission);
                    Intrinsics.checkNotNull(string);
                } else {
                    string = agendaDetailActivity.getString(R.string.error_occurred);
                    Intrinsics.checkNotNull(string);
                }
            }
        } else {
            string = agendaDetailActivity.getString(R.string.cant_connect_to_the_server);
            Intrinsics.checkNotNull(string);
        }
        DialogUtils.showAlert(agendaDetailActivity, string, null, null, 6);
    }

    @Override
    public final void onSuccess(Object data) {
        JSONObject obj = (JSONObject) data;
        AgendaDetailActivity agendaDetailActivity = this.activity;
        agendaDetailActivity.hideProgress();
        EncryptedPrefs encryptedPrefs = agendaDetailActivity.publicConfig;
        StringBuilder sb = new StringBuilder("agenda_comment_");
        AgendaItem item = agendaDetailActivity.agendaItem;
        // If agendaItem is null the key becomes "agenda_comment_null", because StringBuilder
        // appends a null object as that text.
        sb.append(item != null ? Integer.valueOf(item.id) : null);
        encryptedPrefs.putString2(sb.toString(), this.comment);
        AgendaItem item2 = agendaDetailActivity.agendaItem;
        StringBuilder sb2 = new StringBuilder("agenda_rate_");
        sb2.append(item2 != null ? Integer.valueOf(item2.id) : null);
        // The float rating is truncated, so 4.5 is saved as 4. putInt2 takes the value before the
        // key.
        encryptedPrefs.putInt2((int) this.rating, sb2.toString());
        agendaDetailActivity.showRating();
        String string = agendaDetailActivity.getString(R.string.rate_success);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The snackbar is anchored to the activity's content root view.
        DialogUtils.showSnackbar(agendaDetailActivity, string, agendaDetailActivity.findViewById(android.R.id.content));
    }
}
