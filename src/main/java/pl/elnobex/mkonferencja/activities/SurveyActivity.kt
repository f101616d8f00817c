/*
 * Loads a survey in the background and then renders it as a header, one answer view per question
 * and a submit footer inside a scrolling container. onCreate inflates the layout, sets binding and
 * starts the fetch through SurveySyncRepository with a SurveyCallback bound to this activity.
 * renderSurvey rebuilds the container from a Survey and fills answerViews in display order,
 * tagging each view with its question so answers can be matched back. bindImage hands image clicks
 * to listener objects that receive this activity, and postOnMain queues work on the UI thread.
 * renderSurvey depends on binding, so it can only run after onCreate has set it.
 */
package pl.elnobex.mkonferencja.activities

import app.events.TaskRunner2

import app.binding.HandlerHolder

import app.base.BaseActivity

import app.ui2.SurveyVisibilityListener
import app.ui2.SurveySubmitClickListener
import app.ui2.SurveyImageClickListener
import app.ui2.ColorAnimatorUpdateListener
import app.ui2.SurveyCallback

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton

import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.RequestBuilder
import com.google.android.material.button.MaterialButton

import app.sync.DateFormats
import app.sync.SurveySyncRepository

import app.util.AppHelpers

import app.core.UserApi

import transitions.TransitionHelper

import views.ViewUtils

import java.util.ArrayList
import java.util.Random

import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.model.Item

import app.model.PhotoItem
import pl.elnobex.mkonferencja.model.Survey

/**
 * Shows a survey and builds the answer views for its questions.
 */
class SurveyActivity : BaseActivity() {
    /**
     * Read from the "surveyId" intent extra in onCreate; it stays 0 when the extra is absent, and
     * that value is still passed to tracking.
     */
    @JvmField var surveyId: Int = 0
    /**
     * Assigned once in onCreate; any use before that, such as an early renderSurvey call, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HandlerHolder
    /**
     * Holds one view per rendered question, in on-screen order: the EditText for type 1 and the
     * RadioGroup for types 2 to 4, each tagged with its question.
     */
    val answerViews = ArrayList<View>()
    /**
     * Epoch milliseconds of the first time this survey was opened, persisted per survey under the
     * key "survey_" plus the survey id.
     */
    var startTime = 0L

    companion object {
        const val DEFAULT_SURVEY_ID = 0
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun animateColor(view: View, colorFrom: Int, colorTo: Int) {
            view.setTag(2131427405, colorTo)
            val anim = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            anim.duration = 500
            anim.addUpdateListener(ColorAnimatorUpdateListener(view, 0))
            anim.start()
        }
    }

    override fun finish() {
        // The transition override must follow super.finish() so it replaces the default exit
        // animation for this activity.
        super.finish()
        overridePendingTransition(2130772023, R.anim.translate_to_bottom)
    }

    /**
     * Metoda tworzona podczas tworzenia UI
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_survey, null, false)
        val layout = c_2.s(view, R.id.containerContent) as LinearLayout?
        if (layout == null) {
            val resourceName = view.resources.getResourceName(R.id.containerContent)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inflated root must be a ScrollView; any other root type throws ClassCastException
        // here.
        val scrollView = view as ScrollView
        binding = HandlerHolder(scrollView, layout, scrollView, 27)
        setContentView(scrollView)
        title = getString(R.string.title_activity_surveys)

        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.show()

        surveyId = intent.getIntExtra("surveyId", DEFAULT_SURVEY_ID)
        MKApp.instance!!.services().track(12, 3, 2, surveyId)

        // The loading message stays visible until the fetch result is handled.
        showMessageRes(R.string.progress_loading)
        SurveySyncRepository(this).fetchSurveys(UserApi.getUserGroups(), SurveyCallback(this@SurveyActivity, 0))
    }

    /**
     * Opcje w AppBar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun renderSurvey(survey: Survey) {
        // A survey opened before keeps its first start time
        startTime = System.currentTimeMillis()
        // A null settings object or a missing preference counts as 0, so a fresh start time is
        // kept and saved.
        if ((settings?.getLongPref("survey_" + survey.id) ?: 0L) > 0L) {
            startTime = settings?.getLongPref("survey_" + survey.id) ?: 0L
        }
        // Writing the value back on every render means a second opening finds a positive value and
        // reuses it.
        settings?.putLong(startTime, "survey_" + survey.id)

        // Clearing both the list and the container lets renderSurvey run again without duplicating
        // views or leaving stale answer references.
        answerViews.clear()
        (binding.container as LinearLayout).removeAllViews()

        var iQuestion = 0
        val viewHeader = View.inflate(this, R.layout.h_survey_header, null)
        (binding.container as LinearLayout).addView(viewHeader)
        (viewHeader.findViewById<TextView>(R.id.survey_title)).setText(survey.name)
        bindImage(viewHeader, survey.photo, R.id.survey_image)
        val descriptionView = viewHeader.findViewById<TextView>(R.id.survey_description_value)
        // With note "N" and description "D" the text becomes the formatted note label, a blank
        // line, then "D"; with no note it is just "D".
        descriptionView.text = (if (TextUtils.isEmpty(survey.note)) "" else getString(R.string.label_survey_note, survey.note) + "\n\n") + survey.description
        // An empty description hides the view even when a note was set above.
        if (TextUtils.isEmpty(survey.description)) {
            descriptionView.visibility = View.GONE
        }
        val samplingView = viewHeader.findViewById<TextView>(R.id.survey_sampling_value)
        // From here on, startTime inside this method is this formatted string and no longer the
        // field, and that string is what the submit listener receives.
        val startTime = DateFormats.formatEpochOptionalZone(timeZone, survey.startTs, DateFormats.dateTimeShort, false)
        val endTime = DateFormats.formatEpochOptionalZone(timeZone, survey.endTs, DateFormats.dateTimeShort, false)
        // The suffix is empty when the end timestamp formats to an empty string, so only the start
        // part is shown.
        val endTimeSuffix = if (AppHelpers.isEmpty(endTime)) "" else " " + getString(R.string.label_survey_sampling_suffix, endTime)
        samplingView.text = getString(R.string.label_survey_sampling_prefix, startTime, endTimeSuffix)
        // A new Random is used on each render, so the order can change every time the survey is
        // rebuilt.
        val questions = if (survey.shuffleQuestions == 1) {
            survey.questions.shuffled(Random())
        } else {
            survey.questions
        }
        // Question types: 1 text, 2 single choice, 3 multiple choice, 4 numeric range
        for (question in questions) {
            // Numbering follows the displayed order, so it counts after shuffling.
            iQuestion++

            val sb = StringBuilder()
            sb.append(iQuestion).append(". ")
            sb.append(question.text)
            // For min 1 and max 3 the label ends "(min. 1, max. 3)". For min 2 and max 0 it ends "
            // (min. 2)". For min 0 and max 2 the bracket is appended directly, giving "(max. 2)".
            if (question.minAnswers != 0) {
                sb.append(" (min. ").append(question.minAnswers)
                if (question.maxAnswers != 0) sb.append(", ") else sb.append(")")
            }
            if (question.maxAnswers != 0) {
                if (question.minAnswers == 0) sb.append("(")
                sb.append("max. ").append(question.maxAnswers).append(")")
            }

            if (question.questionType == 1) {
                val layout = View.inflate(this, R.layout.h_survey_question_1, null).also {
                    (binding.container as LinearLayout).addView(it)
                }
                bindImage(layout, question.photo, R.id.question_image)
                layout.findViewById<TextView>(R.id.text).text = AppHelpers.htmlToSpannable(null, sb.toString())
                layout.findViewById<EditText>(R.id.value).also {
                    // The question object is the tag, so reading answers later needs no lookup by
                    // position.
                    it.setTag(question)
                    answerViews.add(it)
                }
            }
            if (question.questionType == 2) {
                val layout = View.inflate(this, R.layout.h_survey_question_2, null).also {
                    (binding.container as LinearLayout).addView(it)
                }
                bindImage(layout, question.photo, R.id.question_image)
                layout.findViewById<TextView>(2131363047).text = AppHelpers.htmlToSpannable(null, sb.toString())
                // The group carries the question, while each button carries its answer id, so a
                // checked button resolves directly to an answer.
                val rgCheckboxes = layout.findViewById<RadioGroup>(2131362720).also { group ->
                    group.tag = question
                }
                val answers = if (survey.shuffleAnswers == 1) {
                    question.answers.shuffled(Random())
                } else {
                    question.answers
                }
                for (answer in answers) {
                    (View.inflate(this, R.layout.h_survey_question_checkbox, null) as RadioButton).also {
                        rgCheckboxes.addView(it, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        it.text = answer.answer
                        it.tag = answer.id
                        // The annotation field is inserted directly after its button inside the
                        // same group and stays hidden until the listener changes its visibility on
                        // check.
                        if (answer.canBeAnnotated) {
                            val etExtra = View.inflate(this, R.layout.h_survey_question_extra, null)
                            etExtra.tag = answer
                            rgCheckboxes.addView(etExtra, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                            etExtra.visibility = View.GONE
                            it.setOnCheckedChangeListener(SurveyVisibilityListener(this@SurveyActivity, etExtra, 0))
                        }
                    }
                }
                answerViews.add(rgCheckboxes)
            }
            // Type 3 reuses the single-choice layout, but its children are CheckBoxes. A
            // RadioGroup only enforces exclusivity among RadioButton children, so several boxes
            // can stay checked.
            if (question.questionType == 3) {
                val layout = View.inflate(this, R.layout.h_survey_question_2, null).also {
                    (binding.container as LinearLayout).addView(it)
                }
                bindImage(layout, question.photo, R.id.question_image)
                layout.findViewById<TextView>(2131363047).text = AppHelpers.htmlToSpannable(null, sb.toString())
                val cbCheckboxes = layout.findViewById<RadioGroup>(2131362720).also { group ->
                    group.tag = question
                }
                val answers = if (survey.shuffleAnswers == 1) {
                    question.answers.shuffled(Random())
                } else {
                    question.answers
                }
                for (answer in answers) {
                    (View.inflate(this, R.layout.h_survey_question_checkbox_multi, null) as CheckBox).also {
                        cbCheckboxes.addView(it, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        it.text = answer.answer
                        it.tag = answer.id
                        if (answer.canBeAnnotated) {
                            val etExtra = View.inflate(this, R.layout.h_survey_question_extra, null)
                            etExtra.tag = answer
                            cbCheckboxes.addView(etExtra, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                            etExtra.visibility = View.GONE
                            it.setOnCheckedChangeListener(SurveyVisibilityListener(this@SurveyActivity, etExtra, 1))
                        }
                    }
                }
                answerViews.add(cbCheckboxes)
            }
            if (question.questionType == 4) {
                val layout = View.inflate(this, R.layout.h_survey_question_2, null).also {
                    (binding.container as LinearLayout).addView(it)
                }
                bindImage(layout, question.photo, R.id.question_image)
                layout.findViewById<TextView>(2131363047).text = AppHelpers.htmlToSpannable(null, sb.toString())
                val rgCheckboxes = layout.findViewById<RadioGroup>(2131362720).also{group ->
                    group.tag = question
                }
                // With scaleFrom 1, scaleTo 5 and scaleStep 2 this adds buttons 1, 3 and 5, each
                // tagged with its Int value. The upper bound is included only when the steps land
                // on it exactly.
                var value = question.scaleFrom
                while (value <= question.scaleTo) {
                    (View.inflate(this, R.layout.h_survey_question_checkbox, null) as RadioButton).also {
                        rgCheckboxes.addView(it, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        it.text = value.toString()
                        it.tag = value
                    }
                    value += question.scaleStep
                }
                answerViews.add(rgCheckboxes)
            }
        }

        val viewFooter = View.inflate(this, R.layout.h_survey_footer, null)
        (binding.container as LinearLayout).addView(viewFooter)
        // Falls back to black when no settings are available. The click listener receives the
        // survey and the formatted start and end strings, not the stored millisecond value.
        viewFooter.findViewById<MaterialButton>(R.id.submit).also {
            ViewUtils.tintButton(it, settings?.colorAccent ?: Color.BLACK)
        }.setOnClickListener(SurveySubmitClickListener(this@SurveyActivity, survey, startTime, endTime, 0))
    }

    /**
     * Binds one image slot inside a question or header layout. imageViewId picks the ImageView,
     * while the hide target and the action button are found by fixed ids.
     */
    fun bindImage(layout: View, url: String?, imageViewId: Int) {
        val imageView = layout.findViewById<ImageView>(imageViewId)
        // An empty url hides the whole image block if the layout has one. Click listeners are
        // still attached below.
        if (AppHelpers.isEmpty(url)) {
            layout.findViewById<View>(R.id.imageLayout)?.also {
                it.visibility = View.GONE
            }
        } else {
            // The placeholder drawable is shown until Glide finishes loading the url into the
            // view.
            val requestManager = Glide.with(this)
            (requestManager.`as`(Drawable::class.java).load(url).placeholder(2131231305) as RequestBuilder<*>).into(imageView)
        }
        // The image and the action button share one listener class and differ only in the last
        // argument, 0 or 1.
        imageView.setOnClickListener(SurveyImageClickListener(this@SurveyActivity, url, imageView, 0))

        val actionButton = layout.findViewById<AppCompatImageButton>(R.id.action)
        settings?.also {
            // The button keeps its default tint when settings are null.
            ViewUtils.tintImageButton(actionButton, it.colorAccent)
        }
        actionButton.setOnClickListener(SurveyImageClickListener(this@SurveyActivity, url, imageView, 1))
    }

    /**
     * Opens the full-screen gallery for one photo, wrapping the url in a PhotoItem passed as the
     * "photo" extra.
     */
    fun openGallery(url: String?, imageView: ImageView) {
        Intent(this, GalleryDetailActivity::class.java).also {
            val photoItem: Item = PhotoItem().also {
                it.photo = url
            }
            it.putExtra("photo", photoItem)
            // Shared-element options built from imageView let the transition start from the tapped
            // image.
            startActivity(it, (TransitionHelper.sceneOptions(this, imageView).options as ActivityOptions).toBundle())
        }
    }

    /**
     * Wykonywanie asynchronicznie
     */
    fun postOnMain(responseView: View?) {
        // Posting to the main looper lets callers on any thread hand off work. The runnable runs
        // later on the UI thread, not during this call.
        Handler(Looper.getMainLooper()).post(TaskRunner2(responseView, 28, this))
    }
}
