/*
 * Reports an upload failure on the gallery screen. It resets the activity's pendingUploads counter
 * to 0, hides the loading indicator and shows an error message. invoke builds a copy with create
 * and runs it once with no suspension, so the counter and UI are updated before invoke returns.
 */
package admin.callbacks;

import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.util2.DialogUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;

public final class ShowFailureCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final AdminGalleryActivity activityFlag;

    public ShowFailureCoroutine(AdminGalleryActivity adminGalleryActivity, Continuation continuation) {
        super(2, continuation);
        this.activityFlag = adminGalleryActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        ShowFailureCoroutine coroutine = (ShowFailureCoroutine) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ShowFailureCoroutine(this.activityFlag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value, in which case pendingUploads keeps its old value.
        ResultKt.throwOnFailure(obj);
        AdminGalleryActivity adminGalleryActivity = this.activityFlag;
        // The counter is set to zero, not decremented, so one failure clears the whole pending
        // count.
        adminGalleryActivity.pendingUploads = 0;
        adminGalleryActivity.hideLoading();
        String string = adminGalleryActivity.getString(2131951968);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        DialogUtils.showMessage(adminGalleryActivity, string, null, null, 6);
        return Unit.INSTANCE;
    }
}
