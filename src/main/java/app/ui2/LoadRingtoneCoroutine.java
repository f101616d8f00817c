package app.ui2;

import android.media.RingtoneManager;
import android.net.Uri;

import pl.elnobex.mkonferencja.activities.WallMessageActivity;

/**
 * Coroutine body that loads a ringtone for the given URI into the shared reference. The activity
 * serves as the Context.
 */
public final class LoadRingtoneCoroutine extends l9.i_2 implements t9.e_2 {
    public final u9.q_2 result;
    public final WallMessageActivity activity;
    public final Uri uri;

    public LoadRingtoneCoroutine(u9.q_2 objectRef, WallMessageActivity wallMessageActivity, Uri uri, j9.c_2 continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.activity = wallMessageActivity;
        this.uri = uri;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        // getRingtone can return null when no sound can be opened, so readers of result must check
        // for null.
        this.result.c = RingtoneManager.getRingtone(this.activity, this.uri);
        return f9.y_2.a;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object obj) {
        return new LoadRingtoneCoroutine(this.result, this.activity, this.uri, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G9.y_2 coroutineScope = (G9.y_2) obj;
        LoadRingtoneCoroutine coroutine = (LoadRingtoneCoroutine) p((j9.c_2) obj2, coroutineScope);
        f9.y_2 unit = f9.y_2.a;
        coroutine.r(unit);
        return unit;
    }
}
