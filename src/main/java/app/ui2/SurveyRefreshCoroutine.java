package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.activities.SurveyActivity;

/** The block SurveyCallback launches after a survey request: loads the survey again (loadSurvey). */
public final class SurveyRefreshCoroutine implements Function2<Object, Continuation<Object>, Object> {
    private final SurveyActivity activity;

    public SurveyRefreshCoroutine(SurveyActivity activity, Continuation completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return SurveyLoadCoroutineKt.loadSurvey(activity, continuation);
    }
}
