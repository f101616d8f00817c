/*
 * Coroutine body that looks up a chat room by id through WallChatSync. It leaves the room in a
 * shared ObjectRef for the caller to read after it finishes, instead of returning it.
 */
package app.sync;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LoadRegistrationById extends i_2 implements Function2<Object, Object, Object> {

    public final ObjectRef target;

    public final WallChatSync sync;

    public final int id;

    public LoadRegistrationById(ObjectRef target, WallChatSync sync, int id, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.sync = sync;
        this.id = id;
    }

    @Override
    public final Continuation p(Continuation continuation, Object value) {
        return new LoadRegistrationById(this.target, this.sync, this.id, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates the copy and runs its body at once. Because the body never suspends, it finishes
        // within this call.
        return ((LoadRegistrationById) p((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.target.element = this.sync.getChatRoom(this.id);
        return Unit.INSTANCE;
    }
}
