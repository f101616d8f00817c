package core;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Non-cancelable dialog with a spinning progress bar, shown over a screen while it waits.
 */
public final class LoadingIndicator extends android.app.Dialog {
    public LoadingIndicator(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
