/*
 * Receives the result of a survey request made by EventFragment. On both paths it first clears the
 * fragment's request field and does nothing more when the fragment has no activity. On success it
 * looks up the survey by id in the agenda database; on failure it shows an error dialog.
 */
package app.screens;

import org.json.JSONObject;

import app.alerts.Alerts;
import app.core.ResultCallback;
import pl.elnobex.mkonferencja.model.Survey;
import app.network.ApiError;
import app.sync.AgendaDatabase;
import app.text.StringUtils;

public final class RequestCallback implements ResultCallback {
    public final EventFragment fragment;
    /**
     * This holder is shared with the caller. deliverData writes the survey it finds, or null, into
     * it.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef surveyRef;
    public final AgendaDatabase database;
    public final String surveyId;
    public final long startTime;

    public RequestCallback(EventFragment deepLinkFragment, kotlin.jvm.internal.Ref.ObjectRef surveyRef, AgendaDatabase agendaDatabase, String str, long j) {
        this.fragment = deepLinkFragment;
        this.surveyRef = surveyRef;
        this.database = agendaDatabase;
        this.surveyId = str;
        this.startTime = j;
    }

    @Override // app.core.ResultCallback
    public final void deliverResult(ApiError apiError) {
        u9.h.e(apiError, "error");
        EventFragment deepLinkFragment = this.fragment;
        deepLinkFragment.request = null;
        if (deepLinkFragment.getActivity() != null) {
            JSONObject jSONObject = (JSONObject) apiError.response;
            // A response that matches End of input gets its own message, and hideAfterDelay is not
            // called. Any other error shows the general message and calls hideAfterDelay.
            if (jSONObject != null && StringUtils.containsText(jSONObject, "toString(...)", "End of input", false)) {
                Alerts.showDialog(deepLinkFragment, deepLinkFragment.getString(2131951930), deepLinkFragment.getString(2131952568), null, deepLinkFragment.getString(2131952381), null, null, null, 500);
                return;
            } else {
                Alerts.showDialog(deepLinkFragment, deepLinkFragment.getString(2131951930), deepLinkFragment.getString(2131951968), null, deepLinkFragment.getString(2131952381), null, null, null, 500);
                deepLinkFragment.hideAfterDelay(this.startTime);
                return;
            }
        }
    }

    @Override // app.core.ResultCallback
    public final void deliverData(Object obj) {
        EventFragment deepLinkFragment = this.fragment;
        deepLinkFragment.request = null;
        if (deepLinkFragment.getActivity() != null) {
            Survey survey = this.database.findSurvey(this.surveyId);
            this.surveyRef.element = survey;
            // A survey still missing from the database after the request shows a dialog instead of
            // opening. hideAfterDelay runs in both cases.
            if (survey != null) {
                deepLinkFragment.openSurvey(survey.id);
            } else {
                Alerts.showDialog(deepLinkFragment, deepLinkFragment.getString(2131952120), deepLinkFragment.getString(2131952568), null, deepLinkFragment.getString(2131952381), null, null, null, 500);
            }
            deepLinkFragment.hideAfterDelay(this.startTime);
        }
    }
}
