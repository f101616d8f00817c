/*
 * Clears the gallery upload form after success. It sets the activity result to OK, empties the
 * title and description, restores the default preview image, hides loading, shows a snackbar and
 * refreshes the album count with false. It differs from ClearFormCoroutine only in leaving the
 * send button's enabled state untouched. invoke makes a copy through create and runs the body
 * straight through, since it has no suspension point.
 */
package admin.callbacks;

import android.widget.ImageView;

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

public final class ResetFormCoroutine extends i_2 implements Function2<Object, Object, Object> {
    /**
     * Target activity; every view touched here comes from its binding.
     */
    public final AdminGalleryActivity activityFlag;

    public ResetFormCoroutine(AdminGalleryActivity adminGalleryActivity, Continuation continuation) {
        super(2, continuation);
        this.activityFlag = adminGalleryActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        ResetFormCoroutine coroutine = (ResetFormCoroutine) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ResetFormCoroutine(this.activityFlag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so none of the form changes below happen on
        // failure.
        ResultKt.throwOnFailure(obj);
        AdminGalleryActivity activityFlag = this.activityFlag;
        activityFlag.setResult(-1);
        // binding is checked again before each of the three uses; if it is unset at this first
        // read, the Kotlin helper throws UninitializedPropertyAccessException before any view has
        // changed.
        ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding = activityFlag.binding;
        if (activityMeetingTimeSlotsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) activityMeetingTimeSlotsBinding.titleInput).setText("");
        ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding2 = activityFlag.binding;
        if (activityMeetingTimeSlotsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) activityMeetingTimeSlotsBinding2.descriptionInput).setText("");
        ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding3 = activityFlag.binding;
        if (activityMeetingTimeSlotsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) activityMeetingTimeSlotsBinding3.previewImage).setImageResource(2131231302);
        activityFlag.hideLoading();
        String string = activityFlag.getString(2131951731);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The snackbar is attached to the android.R.id.content root view of the activity.
        DialogUtils.showSnackbar(activityFlag, string, activityFlag.findViewById(android.R.id.content));
        activityFlag.updateAlbumCount(false);
        return Unit.INSTANCE;
    }
}
