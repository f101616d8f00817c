/*
 * Loads the survey that SurveyActivity shows and creates its UserApi, writing both into Ref
 * holders supplied by the caller. p builds a copy that shares the same two Ref objects, so
 * whatever r stores there is visible to whoever created them. h runs r on such a copy.
 */
package app.ui2;

import app.core.UserApi;
import pl.elnobex.mkonferencja.model.Survey;
import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SurveyActivity;

public final class SurveyInitCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef surveyRef;
    public final SurveyActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef id;

    public SurveyInitCoroutine(kotlin.jvm.internal.Ref.ObjectRef surveyObj, SurveyActivity activity, kotlin.jvm.internal.Ref.ObjectRef apiObj, kotlin.coroutines.Continuation frame) {
        super(2, frame);
        this.surveyRef = surveyObj;
        this.activity = activity;
        this.id = apiObj;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope p0 = (kotlinx.coroutines.CoroutineScope) obj;
        ((SurveyInitCoroutine) p((kotlin.coroutines.Continuation) obj2, (Object) p0)).r(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation completion, Object scope) {
        SurveyActivity activity = this.activity;
        kotlin.jvm.internal.Ref.ObjectRef id = this.id;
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
        // The lookup uses the screen's surveyId, and the result is stored unchanged.
        Survey survey = database.getSurvey(activity.surveyId);
        surveyRef.element = survey;
        UserApi userApi = new UserApi(activity);
        // The id field receives the UserApi, not a number.
        id.element = userApi;
        return kotlin.Unit.INSTANCE;
    }
}
