/*
 * Validates and submits a survey's answers when its submit view is clicked. It first rejects
 * clicks outside the survey's active window. It then walks the activity's answer views, gathering
 * text, single-choice and multi-choice answers into one JSON array and annotation texts into
 * another. Each failing question is counted, the first one is passed to postOnMain, and each
 * handled question's container is colour-animated. Only with no errors and at least one answer are
 * both arrays posted with the elapsed time and a SurveyCallback.
 */
package app.ui2

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.descendants
import app.sync.SurveySyncRepository
import app.text.EditTextUtils
import app.util.AppHelpers
import app.util2.DialogUtils
import model.AnswerRecord
import model.Question
import pl.elnobex.mkonferencja.model.Survey
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.SurveyActivity

class SurveySubmitClickListener(
    private val activity: SurveyActivity,
    private val survey: Survey,
    private val startDate: String,
    private val endDate: String
) : View.OnClickListener {
    constructor(activity: SurveyActivity, survey: Survey, startDate: String, endDate: String, kind: Int) :
        this(activity, survey, startDate, endDate)

    override fun onClick(v: View) {
        // Survey bounds are in seconds; an end of 0 means the survey never closes
        val now = System.currentTimeMillis() / 1000
        // Example: with startTs 100 and endTs 0, now 50 is inactive; with endTs 200, now 150 is
        // active and 250 is not.
        val isActive = if (survey.endTs == 0) now >= survey.startTs else (survey.startTs <= now && now <= survey.endTs)
        // When endDate is not empty, the message gets a space and the to-date text after the start
        // date.
        if (!isActive) { DialogUtils.showSnackbar(activity, activity.getString(R.string.info_survey_not_active, startDate, if (AppHelpers.isEmpty(endDate)) "" else " " + activity.getString(R.string.info_survey_to_date, endDate)), activity.findViewById(android.R.id.content)); return }
        DialogUtils.showLoader(activity)
        // answers holds one {id, a} object per question; direct holds annotation texts keyed by
        // answer record id.
        val answers = JSONArray(); val direct = JSONArray(); var hasError = 0
        for (view in activity.answerViews) {
            // The parent's listParent tag goes to animateColor as its kind, with 0 when the tag is
            // missing.
            val ca = (view.parent as View).getTag(R.id.listParent) as Int? ?: 0; var err = false
            when (view.javaClass) {
                // javaClass is compared exactly, so subclasses fall to else. A required empty
                // field is an error; an optional empty one is skipped.
                AppCompatEditText::class.java -> { val q = view.tag as Question; view as EditText; if (q.isRequired && TextUtils.isEmpty(EditTextUtils.textOf(view))) { err = true; hasError++; if (hasError == 1) activity.postOnMain(view.parent as View) } else if (!TextUtils.isEmpty(EditTextUtils.textOf(view))) { val a = JSONObject(); try { a.put("id", q.id); a.put("a", EditTextUtils.textOf(view)); answers.put(a) } catch (_: JSONException) {} } }
                // Annotation fields are collected before the type check, but only if their
                // AnswerRecord allows it, they are visible and they hold text.
                RadioGroup::class.java -> { view as RadioGroup; val q = view.tag as Question; for (dv in view.descendants) { if (dv is EditText) { val r = dv.tag as? AnswerRecord; if (r != null && r.canBeAnnotated && dv.visibility == View.VISIBLE && !TextUtils.isEmpty(EditTextUtils.textOf(dv))) { val a = JSONObject(); try { a.put("id", r.id); a.put("a", EditTextUtils.textOf(dv)); direct.put(a) } catch (_: JSONException) {} } } }
                    // Types 2 and 4 send the checked button's Int tag; -1 means nothing is
                    // checked.
                    when (q.questionType) { 2 -> { val chk = view.checkedRadioButtonId; if (q.isRequired && chk == -1) { err = true; hasError++; if (hasError == 1) activity.postOnMain(view.parent as View) } else if (chk != -1) { val rb = view.findViewById<RadioButton>(chk); val a = JSONObject(); try { a.put("id", q.id); a.put("a", rb.tag as Int); answers.put(a) } catch (_: JSONException) {} } }
                    4 -> { val chk = view.checkedRadioButtonId; if (q.isRequired && chk == -1) { err = true; hasError++; if (hasError == 1) activity.postOnMain(view.parent as View) } else if (chk != -1) { val rb = view.findViewById<RadioButton>(chk); val a = JSONObject(); try { a.put("id", q.id); a.put("a", rb.tag as Int); answers.put(a) } catch (_: JSONException) {} } }
                    // Example: with minAnswers 2 and maxAnswers 3, one tick fails as too few, four
                    // as too many, and two or three pass. Zero ticks fails only when required, and
                    // a maxAnswers of 0 sets no upper bound.
                    3 -> { val chks = mutableListOf<CheckBox>(); for (ci in 0 until view.childCount) { val c = view.getChildAt(ci); if (c is CheckBox) chks.add(c) }; val full = JSONArray(); for (c in chks) { if (c.isChecked) full.put(c.tag) }; val cnt = full.length(); val empty = q.isRequired && cnt == 0; val minN = cnt in 1 until q.minAnswers; val maxN = cnt > 0 && q.maxAnswers > 0 && cnt > q.maxAnswers; if (!empty && !minN && !maxN) { if (full.length() > 0) { val a = JSONObject(); try { a.put("id", q.id); a.put("a", full); answers.put(a) } catch (_: JSONException) {} } } else { err = true; hasError++; if (hasError == 1) activity.postOnMain(view.parent as View) } }
                    else -> continue }
                }
                else -> continue
            }
            // Failing containers animate to the accent colour; valid ones animate to 0.
            SurveyActivity.animateColor(view.parent as View, ca, if (err) activity.getColor(R.color.accent_material_light) else 0)
        }
        // The check is done: its wait dialog goes.
        activity.dismissDialog()
        // With any error nothing is sent.
        if (hasError > 0) return
        // Annotations alone do not count; an empty answers array blocks sending.
        if (answers.length() == 0) DialogUtils.showSnackbar(activity, activity.getString(R.string.error_send_anwsers_empty), activity.findViewById(android.R.id.content)) else {
            activity.showMessageRes(R.string.snippet_submit_survey_data)
            // Time spent is the milliseconds since activity.startTime, cast to Int.
            SurveySyncRepository(activity).postSurveyAnswers(survey.id, (System.currentTimeMillis() - activity.startTime).toInt(), answers.toString(), direct.toString(), SurveyCallback(activity, 1))
        }
    }
}
