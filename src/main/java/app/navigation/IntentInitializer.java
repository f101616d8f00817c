package app.navigation;

import android.content.Intent;

/**
 * The set-up block of an intent a screen builds before starting it, picked by kind. Kind 4 (the
 * lock screen's switch to the event list) adds nothing to the intent.
 */
public final class IntentInitializer {
    public final int kind;

    public IntentInitializer(int kind) {
        this.kind = kind;
    }

    public void configure(Intent intent) {
    }
}
