/*
 * Closes the survey screen when invoked: type 0 first sets the result to -1, which is
 * Activity.RESULT_OK, so the caller sees success, and every other type just finishes.
 */
package app.ui2;

import pl.elnobex.mkonferencja.activities.SurveyActivity;

public final class SurveyFinisher implements t9.a_2 {
    public final int type;
    public final SurveyActivity activity;
    @Override
    public final Object a() {
        int currentType = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SurveyActivity surveyActivity = this.activity;
        switch (currentType) {
            default: {
                surveyActivity.finish();
                return unit;
            }

            case 0: 
        }
        int surveyId = SurveyActivity.DEFAULT_SURVEY_ID;
        surveyActivity.setResult(-1);
        surveyActivity.finish();
        return unit;
    }

    public SurveyFinisher(SurveyActivity surveyActivity, int type) {
        this.type = type;
        this.activity = surveyActivity;
    }
}
