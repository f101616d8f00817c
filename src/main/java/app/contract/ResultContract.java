/*
 * Abstract contract that builds an Intent from an input object and turns a returned Intent and
 * result code back into an object; createResult gives null unless a subclass overrides it.
 */
package app.contract;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.screens.ActivityDelegate;

public abstract class ResultContract {
    public abstract Intent createIntent(FragmentActivity context, Object input);

    public ActivityDelegate createResult(FragmentActivity context, Object input) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
