/*
 * Coroutine block that picks which surveys to read from the app database for a SurveyListFragment
 * and stores the result in a shared ObjectRef for its caller. p copies the block with a new
 * continuation and keeps the scope argument; h builds that copy and runs r straight away.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;

import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.MKApp;

public final class GroupLoader extends l9.i_2 implements t9.e_2 {
    public Object scope;
    public final SurveyListFragment owner;
    public final kotlin.jvm.internal.Ref.ObjectRef target;

    public GroupLoader(SurveyListFragment surveyListFragment, kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = surveyListFragment;
        this.target = objectRef;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        GroupLoader loader = new GroupLoader(this.owner, this.target, continuation);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw.
        return ((GroupLoader) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        SurveyListFragment surveyListFragment = this.owner;
        List list = surveyListFragment.surveys;
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.target;
        // A null survey list and an empty one both lead to querySurveys(null, null); only a
        // non-empty list passes the owner's filter and the list itself, so filter "x" with two
        // surveys calls querySurveys("x", thoseTwo).
        if (list == null) {
            MKApp application = MKApp.instance;
            u9.h.b(application);
            objectRef.element = application.getDatabase().querySurveys(null, null);
            return kotlin.Unit.INSTANCE;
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
        objectRef.element = surveys;
        return kotlin.Unit.INSTANCE;
    }
}
