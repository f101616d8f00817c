package wall;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.elnobex.mkonferencja.activities.WallMessageActivity;

/**
 * Loads the wall post again, on pull-to-refresh and when a screen it started comes back.
 */
public final class WallListener implements ActivityResultCallback<Object>, SwipeRefreshLayout.OnRefreshListener {
    public final WallMessageActivity activity;

    public WallListener(WallMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        activity.loadWall();
    }

    @Override
    public final void onRefresh() {
        activity.loadWall();
    }
}
