package customtabs;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;

import app.core.MultiTypeHolder;

/**
 * Builds the intent that opens a page in a Custom Tab: a VIEW intent carrying the session extra
 * (no session) and the extras put in colorBundle. build() returns the intent as data and the start
 * animations' bundle as target.
 */
public final class CacheHolder {
    public final Object intent = new Intent(Intent.ACTION_VIEW);
    public Bundle colorBundle;
    public ActivityOptions startAnimations;

    public MultiTypeHolder build() {
        Intent tabIntent = (Intent) intent;
        if (!tabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            tabIntent.putExtras(session);
        }
        if (colorBundle != null) {
            tabIntent.putExtras(colorBundle);
        }
        return new MultiTypeHolder(0, tabIntent, startAnimations != null ? startAnimations.toBundle() : null, false);
    }
}
