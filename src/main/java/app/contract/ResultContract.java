package app.contract;

import android.content.Intent;

import androidx.fragment.app.O_2;

import app.screens.ActivityDelegate;

public abstract class ResultContract {
    public abstract Intent createIntent(O_2 context, Object input);

    /**
     * Returns null unless a subclass overrides it; only createIntent and parseResult must be
     * implemented.
     */
    public ActivityDelegate createResult(O_2 context, Object input) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
