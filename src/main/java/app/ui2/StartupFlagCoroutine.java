/*
 * Coroutine body that sets a shared flag to true when AgendaDatabase.getCurrent() returns null. It
 * never writes false, so otherwise the caller's starting value stays in place.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import app.sync.AgendaDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class StartupFlagCoroutine extends i_2 implements Function2<Object, Object, Object> {

	/**
	 * Shared by reference: p passes this same BooleanRef to each copy, so the write is visible to
	 * the code that created it.
	 */
	public final BooleanRef state;

	public StartupFlagCoroutine(BooleanRef refBoolean, Continuation continuation) {
		super(2, continuation);
		this.state = refBoolean;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		StartupFlagCoroutine startupFlagCoroutine = (StartupFlagCoroutine) p(
		(Continuation) obj2, (CoroutineScope) obj);
		Unit unit = Unit.INSTANCE;
		startupFlagCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation p(Continuation continuation, Object obj) {
		return new StartupFlagCoroutine(this.state, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		if (AgendaDatabase.getCurrent() == null) {
			this.state.element = true;
		}
		return Unit.INSTANCE;
	}
}
