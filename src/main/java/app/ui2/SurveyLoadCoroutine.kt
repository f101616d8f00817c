/*
 * Loads a survey on the IO dispatcher and shows it, or finishes the activity when none comes back.
 * A quiz is first marked as started on the server when the user is logged in, isQuiz is 1 and
 * published is 0. Only a 200 reply lets that quiz render; otherwise an internet-error toast shows
 * and the activity closes.
 */
package app.ui2

import android.widget.Toast
import app.core.UserApi
import app.sync.ResponseStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.model.Survey
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.SurveyActivity

suspend fun loadSurvey(activity: SurveyActivity) {
    // The Ref holders let the IO block pass the survey and API object back to this scope.
    val survey = Ref.ObjectRef<Any?>()
    val api = Ref.ObjectRef<Any?>()
    withContext(Dispatchers.IO) { SurveyInitCoroutine(survey, activity, api).run() }
    // Rendering goes straight ahead unless all three quiz conditions hold.
    if (survey.element == null) { activity.finish() } else if (!api.element.let { it as UserApi }.isLoggedIn || (survey.element as Survey?)?.isQuiz != 1 || (survey.element as Survey?)?.published != 0) {
        activity.title = (survey.element as Survey?)?.name
        (survey.element as Survey?)?.let { SurveyActivity.renderSurvey(activity, it) }
        activity.dismissDialog()
    } else {
        val resp = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) { markSurveyStarted(activity, survey, resp) }
        // A failed Result gives null here, which counts as an error.
        if ((resp.element as Result<*>).getOrNull().let { it as ResponseStatus? }?.code == 200) {
            activity.title = (survey.element as Survey?)?.name
            (survey.element as Survey?)?.let { SurveyActivity.renderSurvey(activity, it) }
            activity.dismissDialog()
        } else { Toast.makeText(activity, activity.getString(R.string.error_internet), Toast.LENGTH_SHORT).show(); activity.finish(); activity.dismissDialog() }
    }
}
