/*
 * Looks up a ringtone for a sound URI inside a coroutine body, using the wall message screen as
 * the context, and stores the result in a reference holder owned by the caller. The holder, the
 * screen and the URI are passed to every copy made through p, and h runs that copy's body straight
 * away.
 */
package app.ui2;

import android.media.RingtoneManager;
import android.net.Uri;

import pl.elnobex.mkonferencja.activities.WallMessageActivity;

public final class LoadRingtoneCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef result;
    public final WallMessageActivity activity;
    public final Uri uri;

    public LoadRingtoneCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, WallMessageActivity wallMessageActivity, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.activity = wallMessageActivity;
        this.uri = uri;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        // The holder receives whatever RingtoneManager returns, including null, so the caller must
        // check it before use.
        this.result.element = RingtoneManager.getRingtone(this.activity, this.uri);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadRingtoneCoroutine(this.result, this.activity, this.uri, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadRingtoneCoroutine coroutine = (LoadRingtoneCoroutine) p((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.r(unit);
        return unit;
    }
}
