package app.screens;

import java.util.ArrayList;
import java.util.List;

import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.MKApp;

/**
 * Coroutine body that stores survey rows from the database in target.c for the SurveyListFragment.
 */
public final class GroupLoader extends l9.i_2 implements t9.e_2 {
    public Object scope;
    public final SurveyListFragment owner;
    public final u9.q_2 target;

    public GroupLoader(SurveyListFragment surveyListFragment, u9.q_2 objectRef, j9.c_2 continuation) {
        super(2, continuation);
        this.owner = surveyListFragment;
        this.target = objectRef;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        // A fresh instance per invocation, carrying the scope object, so no run shares fields with
        // another.
        GroupLoader loader = new GroupLoader(this.owner, this.target, continuation);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((GroupLoader) p((j9.c_2) obj2, (G9.y_2) obj)).r(f9.y_2.a);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        G9.y_2 coroutineScope = (G9.y_2) this.scope;
        SurveyListFragment surveyListFragment = this.owner;
        List list = surveyListFragment.surveys;
        u9.q_2 objectRef = this.target;
        // A null list and an empty list both load every survey unfiltered. Only a non-empty list
        // is passed, together with the current filter, to narrow the query.
        if (list == null) {
            MKApp application = MKApp.instance;
            u9.h.b(application);
            objectRef.c = application.getDatabase().querySurveys(null, null);
            return f9.y_2.a;
        }
        ArrayList surveys = null;
        if (list.isEmpty()) {
            MKApp application2 = MKApp.instance;
            u9.h.b(application2);
            surveys = application2.getDatabase().querySurveys(null, null);
        } else {
            MKApp application3 = MKApp.instance;
            u9.h.b(application3);
            AgendaDatabase database = application3.getDatabase();
            String str = surveyListFragment.filter;
            ArrayList arrayList = surveyListFragment.surveys;
            surveys = database.querySurveys(str, arrayList);
        }
        objectRef.c = surveys;
        return f9.y_2.a;
    }
}
