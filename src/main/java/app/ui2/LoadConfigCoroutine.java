/*
 * Coroutine body that makes sure the application object is initialized and then hands back its
 * GroupRepository through the shared Ref holder, since invoke itself returns only Unit.
 * invokeSuspend has no suspension point, so the whole body runs in one step.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import app.sync.GroupRepository;
import pl.elnobex.mkonferencja.MKApp;

public final class LoadConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Ref.ObjectRef holder;

  public LoadConfigCoroutine(Ref.ObjectRef holder, Continuation continuation) {
    super(2, continuation);
    this.holder = holder;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new LoadConfigCoroutine(this.holder, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope coroutineScope = (CoroutineScope) obj;
    // Each invoke runs a fresh copy made by create, which shares the same holder.
    LoadConfigCoroutine loadConfigCoroutine = (LoadConfigCoroutine) create(coroutineScope, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    loadConfigCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    MKApp instance = MKApp.instance;
    // checkNotNull throws NullPointerException if MKApp.instance has not been set.
    Intrinsics.checkNotNull(instance);
    instance.ensureInitialized();
    MKApp instance2 = MKApp.instance;
    Intrinsics.checkNotNull(instance2);
    GroupRepository groupRepository = instance2.getGroupRepository();
    this.holder.element = groupRepository;
    return Unit.INSTANCE;
  }
}
