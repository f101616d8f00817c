/*
 * Sets two flags on the owning AgendaFragment from the agenda categories. isPendingUpdate becomes
 * true when there are at least two categories, and isDetailsShown is set once any category is
 * unread. invoke creates a fresh instance bound to the continuation and runs invokeSuspend at
 * once.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import app.sync.AgendaDatabase;
import kotlin.coroutines.Continuation;
import app.model.AgendaCategory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;

import pl.elnobex.mkonferencja.MKApp;

public final class UnreadStateLoader extends i_2 implements Function2<Object, Object, Object> {

    public final AgendaFragment fragment;

    public UnreadStateLoader(AgendaFragment agendafragment, Continuation continuation) {
        super(2, continuation);
        fragment = agendafragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((UnreadStateLoader)create((Continuation)obj1, (CoroutineScope)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new UnreadStateLoader(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Categories are loaded once and cached in a static field that every caller shares. Later
        // runs reuse that list and see no database changes until the field is set back to null.
        if (AgendaDatabase.cachedCategories == null)
        {
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AgendaDatabase.cachedCategories = app.getDatabase().loadCategories();
        }
        ArrayList arraylist = AgendaDatabase.cachedCategories;
        boolean flag = arraylist.size() >= 2;
        AgendaFragment agendafragment = fragment;
        agendafragment.isPendingUpdate = flag;
        Iterator iterator = arraylist.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext())
        {
            // isDetailsShown is only ever set to true here, never reset. For example, three
            // categories with the second one unread give isPendingUpdate true and isDetailsShown
            // true.
            if (!((AgendaCategory)iterator.next()).read)
            {
                agendafragment.isDetailsShown = true;
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
