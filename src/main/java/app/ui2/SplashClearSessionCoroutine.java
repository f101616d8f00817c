/*
 * A coroutine body that the splash screen runs to reset per-session data. It clears the wall
 * caches of the loaded config, if there is one, reapplies the stored language to the activity and
 * clears the agenda database. invoke follows the suspend-lambda pattern: create makes a fresh
 * instance bound to the same activity, and invokeSuspend runs straight through, since nothing in
 * it suspends.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class SplashClearSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashClearSessionCoroutine(SplashActivity splashactivity, Continuation continuation)
    {
        super(2, continuation);
        activity = splashactivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // The first argument goes to create but is not kept; only the activity carries over to the
        // new instance.
        return ((SplashClearSessionCoroutine) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new SplashClearSessionCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        MKApp mkApp = MKApp.instance;
        Intrinsics.checkNotNull(mkApp);
        AppConfig config = mkApp.getConfig();
        // With no config loaded, the cache step is skipped and the language and agenda steps still
        // run.
        if (config != null) {
            config.clearWallCaches();
        }
        AppHelpers.applyStoredLanguage(activity);
        AgendaDatabase.clearAll();
        return Unit.INSTANCE;
    }
}
