package application;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import pl.elnobex.mkonferencja.activities.BannerActivity;

/**
 * Coroutine body MKApp launches in a resumed activity's scope when a banner is due: it opens the
 * banner screen over that activity.
 */
public final class ActivityResumeBlock extends l9.i_2 implements t9.e_2 {
    public final Activity activity;

    public ActivityResumeBlock(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation p(Continuation completion, Object value) {
        return new ActivityResumeBlock(this.activity, completion);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((ActivityResumeBlock) p((Continuation) continuation, (CoroutineScope) scope)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        this.activity.startActivity(new Intent(this.activity, BannerActivity.class));
        return Unit.INSTANCE;
    }
}
