package app.ui2;

import pl.elnobex.mkonferencja.activities.WallMessageActivity;

/**
 * A comment list's source that leads back to the wall message screen showing it.
 */
public interface WallHost {
    WallMessageActivity getActivity();
}
