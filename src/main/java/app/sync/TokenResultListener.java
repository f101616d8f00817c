package app.sync;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import pl.elnobex.mkonferencja.MKApp;

/**
 * Receives the messaging token PushHelper.refreshToken asked for: it is kept as the device's
 * token ("common" store) and registered for the active event (force: even when unchanged).
 */
public final class TokenResultListener implements OnCompleteListener<Object> {
    public final Context context;
    public final boolean force;
    public final int kind;

    public TokenResultListener(Context context, boolean force, int kind) {
        this.context = context;
        this.force = force;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        String token = (String) task.getResult();
        new EncryptedPrefs("common", false).putString2("GCM_TOKEN", token);
        MKApp app = MKApp.instance;
        PushHelper.registerToken(context, token, GroupRepository.getCurrentGroupGuid(true),
                app.getSession().slug, app.getSession().language, force);
    }
}
