/*
 * Row holder for a survey question that opens the chart screen for that question when tapped. The
 * HandlerHolder supplied at creation carries the hosting activity and the survey. onClick looks up
 * the question at the holder's position in the survey's question list and puts its text and the
 * item itself into the Intent.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.SurveyResultChartActivity;
import pl.elnobex.mkonferencja.activities.SurveyResultQuestionsActivity;
import pl.elnobex.mkonferencja.model.QuestionsItem;
import pl.elnobex.mkonferencja.model.SurveysItem;
import kotlin.collections.CollectionsKt;
import app.handlers.HandlerHolder;
import app.recycler.PartHolder;

public final class SurveyQuestionHolder extends PartHolder implements View.OnClickListener {

    public final HandlerHolder listener;
    public final TextView titleView;

    public SurveyQuestionHolder(View view, HandlerHolder handlerHolder) {
        super(view);
        this.listener = handlerHolder;
        view.setOnClickListener(this);
        View findViewById = view.findViewById(R.id.titleItemRowQuestionSurvey);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A position of -1 means the holder has no current row, and taps then do nothing.
        if (getPosition() != -1) {
            HandlerHolder handlerHolder = this.listener;
            if (handlerHolder != null) {
                int position = getPosition();
                // The activity must be a SurveyResultQuestionsActivity, or this cast throws.
                Activity activity = (SurveyResultQuestionsActivity) handlerHolder.activity;
                SurveysItem surveysItem = (SurveysItem) handlerHolder.survey;
                Intent intent = new Intent(activity, (Class<?>) SurveyResultChartActivity.class);
                List list;
                QuestionsItem questionsItem;
                String name;
                // A missing survey, a missing question list or a position out of range gives a
                // null name and no item extra, and the chart screen is still started.
                if (surveysItem != null && (list = surveysItem.questions) != null && (questionsItem = (QuestionsItem) CollectionsKt.getOrNull(list, position)) != null) {
                    name = questionsItem.question;
                } else {
                    name = null;
                }
                intent.putExtra("name", name);
                if (surveysItem != null) {
                    List questions = surveysItem.questions;
                    if (questions != null) {
                        QuestionsItem selected = (QuestionsItem) CollectionsKt.getOrNull(questions, position);
                        if (selected != null) {
                            // The item is stored under its Kotlin simple class name,
                            // 'QuestionsItem', as the key.
                            intent.putExtra(Reflection.getOrCreateKotlinClass(QuestionsItem.class).getSimpleName(), selected);
                        }
                    }
                }
                activity.startActivity(intent, null);
                // The transition is set right after startActivity, which is when
                // overridePendingTransition takes effect.
                activity.overridePendingTransition(R.anim.push_up_in, R.anim.paused);
            }
        }
    }
}
