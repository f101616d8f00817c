/*
 * Routes three callbacks to a WallFragment: b() refreshes the wall, c() reruns refreshJob only for
 * an activity result code of -1, which is Activity.RESULT_OK, and onResult hands the given content
 * to a new ImageLoadContinuation for the fragment.
 */
package app.screens;

import app.content.ContentInfoHolder;
import app.ui3.ResultListener;

public final class SurveyResultListener implements d.b_2, S2.j_2, ResultListener {
    public final WallFragment owner;

    public SurveyResultListener(WallFragment wallFragment) {
        this.owner = wallFragment;
    }

    @Override
    public void b() {
        this.owner.refreshWall();
    }

    @Override
    public void c(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        if (activityResult.getResultCode() == -1) {
            this.owner.refreshJob();
        }
    }

    @Override
    public void onResult(ContentInfoHolder contentInfoHolder) {
        u9.h.b(contentInfoHolder);
        G9.B_2.w(androidx.lifecycle.S_2.f(this.owner), null, new ImageLoadContinuation(this.owner, contentInfoHolder, null), 3);
    }
}
