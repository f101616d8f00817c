/*
 * Runs the photo upload as a Kotlin coroutine state machine. invoke builds a fresh copy through
 * create, so each launch has its own label, and then starts invokeSuspend. Label 0 is the first
 * run; label 1 is the resumption after uploadPhoto suspended.
 */
package admin.callbacks;

import java.io.File;

import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;

/**
 * Suspend block that sends file to the selected album (AdminGalleryActivity.uploadPhoto). title
 * and description are the form's, which uploadPhoto reads from the screen and sends with it.
 */
public final class UploadPhotoCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final AdminGalleryActivity activity;
    public final File file;
    public final String title;
    public final String description;
    /**
     * Step counter: 0 before the first run, 1 once the upload has been started.
     */
    public int label;

    public UploadPhotoCoroutine(AdminGalleryActivity activity, File file, String title, String description, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
        this.title = title;
        this.description = description;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UploadPhotoCoroutine) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new UploadPhotoCoroutine(this.activity, this.file, this.title, this.description, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call so that, if uploadPhoto suspends, the resumption enters the
            // label 1 branch instead of starting the upload again.
            this.label = 1;
            if (AdminGalleryActivity.uploadPhoto(this.activity, this.file, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            // On resumption obj carries the upload's outcome; a failure is rethrown here.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
