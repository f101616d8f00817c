/*
 * Coroutine body that loads every stored group through GroupRepository.getGroups and passes the
 * list out by writing it into the shared ObjectRef's element. invoke makes a fresh copy bound to
 * the given continuation via p and runs its invokeSuspend right away. Nothing suspends, so the
 * list is in place by the time invoke returns.
 */
package app.sync;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class GroupsLoadJob extends i_2 implements Function2<Object, Object, Object> {
    public final ObjectRef result;
    public final GroupRepository repository;

    public GroupsLoadJob(ObjectRef result, GroupRepository repository, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        GroupsLoadJob job = (GroupsLoadJob) p((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation continuation, Object obj) {
        return new GroupsLoadJob(result, repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming value carries a failure, before any database work happens.
        ResultKt.throwOnFailure(obj);
        ArrayList groups = repository.getGroups();
        this.result.element = groups;
        return Unit.INSTANCE;
    }
}
