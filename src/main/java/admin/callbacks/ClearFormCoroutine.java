/*
 * Resets the gallery upload form after a finished upload and reports it. It marks the activity
 * result as OK, disables the send button, empties the title and description fields and restores
 * the preview image. It then hides the loading indicator, shows a snackbar and refreshes the album
 * count with false. invoke builds a fresh instance through create and runs invokeSuspend once, so
 * all the work happens in one pass with no suspension point.
 */
package admin.callbacks;

import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import admin.databinding.ActivityMeetingTimeSlotsBinding;
import app.util2.DialogUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;

public final class ClearFormCoroutine extends i_2 implements Function2<Object, Object, Object> {
    /**
     * Activity whose views are reset; create copies this reference into each new instance.
     */
    public final AdminGalleryActivity activityFlag;

    public ClearFormCoroutine(AdminGalleryActivity adminGalleryActivity, Continuation continuation) {
        super(2, continuation);
        this.activityFlag = adminGalleryActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // create returns a new instance bound to the continuation passed here; the value of
        // invokeSuspend is discarded and Unit is returned whatever happens.
        ClearFormCoroutine coroutine = (ClearFormCoroutine) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ClearFormCoroutine(this.activityFlag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value carries a failure, so no UI change below happens for a
        // failed outcome.
        ResultKt.throwOnFailure(obj);
        AdminGalleryActivity adminGalleryActivity = this.activityFlag;
        // -1 is Activity.RESULT_OK, so the caller of this screen receives a successful result.
        adminGalleryActivity.setResult(-1);
        ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding = adminGalleryActivity.binding;
        if (activityMeetingTimeSlotsBinding == null) {
            // binding is re-read and re-checked before each use; this Kotlin helper throws
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) activityMeetingTimeSlotsBinding.sendButton).setEnabled(false);
        ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding2 = adminGalleryActivity.binding;
        if (activityMeetingTimeSlotsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) activityMeetingTimeSlotsBinding2.titleInput).setText("");
        ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding3 = adminGalleryActivity.binding;
        if (activityMeetingTimeSlotsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) activityMeetingTimeSlotsBinding3.descriptionInput).setText("");
        ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding4 = adminGalleryActivity.binding;
        if (activityMeetingTimeSlotsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) activityMeetingTimeSlotsBinding4.previewImage).setImageResource(2131231302);
        adminGalleryActivity.hideLoading();
        String string = adminGalleryActivity.getString(2131951731);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        DialogUtils.showSnackbar(adminGalleryActivity, string, adminGalleryActivity.findViewById(android.R.id.content));
        // false is passed on this success path, whereas the error paths in
        // ShowUploadMessageCoroutine and UploadResultCoroutine pass true.
        adminGalleryActivity.updateAlbumCount(false);
        return Unit.INSTANCE;
    }
}
