/*
 * Runs one UI step as a coroutine body. h builds a fresh instance through p that keeps the same
 * activity and the new continuation, then runs that instance's r with Unit. r does the screen work
 * on the captured activity and returns Unit.
 */
package admin.callbacks;

import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

/**
 * Coroutine body that shows the generic server error on the gallery screen
 * and dismisses the progress dialog.
 */
public final class AdminGalleryErrorCoroutine extends l9.i_2 implements t9.e_2 {
    public final AdminGalleryActivity activity;

    public AdminGalleryErrorCoroutine(AdminGalleryActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // p ignores the scope value and carries over only the activity, so each run works on its
        // own instance.
        AdminGalleryErrorCoroutine coroutine = (AdminGalleryErrorCoroutine) p((kotlin.coroutines.Continuation) continuation, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        return new AdminGalleryErrorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        AdminGalleryActivity adminGalleryActivity = this.activity;
        // The text is read from the activity's resources on each run, so it follows the activity's
        // current locale.
        String string = adminGalleryActivity.getString(2131951968);
        u9.h.d(string, "getString(...)");
        DialogUtils.showAlert(adminGalleryActivity, string, null, null, 6);
        // The progress dialog is dismissed after the alert is requested, and both calls go to the
        // activity captured at construction.
        adminGalleryActivity.dismissDialog();
        return kotlin.Unit.INSTANCE;
    }
}
