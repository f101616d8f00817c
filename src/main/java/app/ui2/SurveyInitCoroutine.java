package app.ui2;

import app.core.UserApi;
import app.model.Survey;
import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SurveyActivity;

/**
 * Loads the survey for activity.surveyId and a new UserApi into the two holders passed in, so the
 * caller can read them after this runs.
 */
public final class SurveyInitCoroutine extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 surveyRef;
    public final SurveyActivity activity;
    public final u9.q_2 id;

    public SurveyInitCoroutine(u9.q_2 surveyObj, SurveyActivity activity, u9.q_2 apiObj, j9.c_2 frame) {
        super(2, frame);
        this.surveyRef = surveyObj;
        this.activity = activity;
        this.id = apiObj;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G9.y_2 p0 = (G9.y_2) obj;
        ((SurveyInitCoroutine) p((j9.c_2) obj2, (Object) p0)).r(f9.y_2.a);
        return f9.y_2.a;
    }

    @Override
    public final j9.c_2 p(j9.c_2 completion, Object scope) {
        SurveyActivity activity = this.activity;
        u9.q_2 id = this.id;
        return new SurveyInitCoroutine(surveyRef, activity, id, completion);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp.Companion.getClass();
        MKApp app = MKApp.instance;
        u9.h.b(app);
        AgendaDatabase database = app.getDatabase();
        SurveyActivity activity = this.activity;
        Survey survey = database.getSurvey(activity.surveyId);
        surveyRef.c = survey;
        UserApi userApi = new UserApi(activity);
        // The holder field named id receives the UserApi.
        id.c = userApi;
        return f9.y_2.a;
    }
}
