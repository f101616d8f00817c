package agenda;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

/**
 * Injects the agenda item screen once its context is available (Hilt's activity injection). The
 * screen has no injected members, so injecting only marks it as done; it happens once.
 */
public final class InjectionListener implements OnContextAvailableListener {
    public final AgendaDetailActivity activity;
    public final int kind;

    public InjectionListener(AgendaDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
        }
    }
}
