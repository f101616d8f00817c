/*
 * Asks the server to mark a survey as started and stores the Result in resp for the caller. Only
 * on a 200 status is the local Survey row's started column set to 1.
 */
package app.ui2

import android.content.ContentValues
import app.sync.ResponseStatus
import app.sync.SurveyFetcher
import kotlin.jvm.internal.Ref
import pl.elnobex.mkonferencja.model.Survey
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.SurveyActivity

suspend fun markSurveyStarted(
    activity: SurveyActivity,
    survey: Ref.ObjectRef<Any?>,
    resp: Ref.ObjectRef<Any?>
) {
    // A null survey sends id 0.
    resp.element = SurveyFetcher(activity).markStarted((survey.element as Survey?)?.id ?: 0)
    if ((resp.element as Result<*>).getOrNull().let { it as ResponseStatus? }?.code == 200) {
        // The row is matched by the activity's surveyId, passed as a string argument.
        MKApp.instance!!.databaseHelper.writableDatabase
            .update("Survey", ContentValues().apply { put("started", 1) }, "id = ?", arrayOf("" + activity.surveyId))
    }
}
