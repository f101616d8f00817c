package app.ui2;

import G9.CoroutineScope;
import app.sync.AgendaDatabase;
import f9.ResultKt;
import f9.Unit;
import j9.Continuation;
import l9.SuspendLambda;
import t9.Function2;
import u9.n_2;

/**
 * Sets state.c to true only when AgendaDatabase.getCurrent() returns null. It never sets it to
 * false, so an earlier value stays otherwise.
 */
public final class StartupFlagCoroutine extends SuspendLambda implements Function2 {

	public final n_2 state;

	public StartupFlagCoroutine(n_2 refBoolean, Continuation continuation) {
		super(2, continuation);
		this.state = refBoolean;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Copies itself through p, runs invokeSuspend synchronously and returns Unit.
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
			this.state.c = true;
		}
		return Unit.INSTANCE;
	}
}
