/*
 * Looks up a Ringtone for a URI inside a coroutine body and hands it back through a shared
 * Ref.ObjectRef. p makes a fresh instance bound to the given continuation, and h runs that copy's
 * r at once and returns Unit. r resolves the ringtone using the chat fragment's activity and
 * stores it in ringtoneHolder.element for the caller to read.
 */
package app.screens;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public final class RingtoneLoader extends l9.i_2 implements t9.e_2 {

    public final kotlin.jvm.internal.Ref.ObjectRef ringtoneHolder;
    public final ChatFragment fragment;
    public final Uri ringtoneUri;

    public RingtoneLoader(kotlin.jvm.internal.Ref.ObjectRef objectRef, ChatFragment chatFragment, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.ringtoneHolder = objectRef;
        this.fragment = chatFragment;
        this.ringtoneUri = uri;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        RingtoneLoader loader = (RingtoneLoader) p((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        return new RingtoneLoader(ringtoneHolder, fragment, ringtoneUri, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        Ringtone ringtone = RingtoneManager.getRingtone(fragment.getActivity(), ringtoneUri);
        u9.h.d(ringtone, "getRingtone(...)");
        // The holder is the only way the ringtone leaves this body, since r itself returns Unit.
        ringtoneHolder.element = ringtone;
        return kotlin.Unit.INSTANCE;
    }
}
