package app.screens;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public final class RingtoneLoader extends l9.i_2 implements t9.e_2 {

    public final u9.q_2 ringtoneHolder;
    public final ChatFragment fragment;
    public final Uri ringtoneUri;

    public RingtoneLoader(u9.q_2 objectRef, ChatFragment chatFragment, Uri uri, j9.c_2 continuation) {
        super(2, continuation);
        this.ringtoneHolder = objectRef;
        this.fragment = chatFragment;
        this.ringtoneUri = uri;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        RingtoneLoader loader = (RingtoneLoader) p((j9.c_2) continuation, (G9.y_2) scope);
        f9.y_2 unit = f9.y_2.a;
        loader.r(unit);
        return unit;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object value) {
        return new RingtoneLoader(ringtoneHolder, fragment, ringtoneUri, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        Ringtone ringtone = RingtoneManager.getRingtone(fragment.getActivity(), ringtoneUri);
        u9.h.d(ringtone, "getRingtone(...)");
        ringtoneHolder.c = ringtone;
        return f9.y_2.a;
    }
}
