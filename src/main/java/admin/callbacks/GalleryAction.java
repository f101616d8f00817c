/*
 * Zero-argument callback whose behavior depends on flag: 0 yields a new LoadingIndicator for the
 * activity, and any other value starts a photo upload. For the upload it treats the activity's
 * albumName as a file path and reads the title and description texts from the form binding. It
 * then passes an UploadPhotoCoroutine built from them, together with the activity's lifecycle
 * scope, to G9.B_2.w. GalleryClickListener uses flag 1 as the accept action of its upload
 * confirmation dialog.
 */
package admin.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;

import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

import core.LoadingIndicator;
import admin.databinding.ActivityMeetingTimeSlotsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.text.StringUtils;

public final class GalleryAction implements Function0 {
    /**
     * Selects the branch in invoke; only 0 is special, so 1 and every other value upload.
     */
    public final int flag;
    public final AdminGalleryActivity activity;

    public GalleryAction(AdminGalleryActivity activity, int i) {
        this.flag = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.flag) {
            case 0:
                {
                    int i = AdminGalleryActivity.TYPE_NONE;
                    AdminGalleryActivity adminGalleryActivity = this.activity;
                    return new LoadingIndicator(adminGalleryActivity);
                }
            default:
                {
                    int i = AdminGalleryActivity.TYPE_NONE;
                    AdminGalleryActivity adminGalleryActivity = this.activity;
                    String albumName = adminGalleryActivity.albumName;
                    // Throws NullPointerException when no album path is set, before any field is
                    // read or coroutine started.
                    Intrinsics.checkNotNull(albumName);
                    File file = new File(albumName);
                    ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding = adminGalleryActivity.binding;
                    if (activityMeetingTimeSlotsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Title and description are read at the moment invoke runs, so edits made
                    // after that do not reach the upload.
                    String title = StringUtils.textOf((TextInputEditText) activityMeetingTimeSlotsBinding.titleInput);
                    ActivityMeetingTimeSlotsBinding activityMeetingTimeSlotsBinding2 = adminGalleryActivity.binding;
                    if (activityMeetingTimeSlotsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String description = StringUtils.textOf((TextInputEditText) activityMeetingTimeSlotsBinding2.descriptionInput);
                    G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(adminGalleryActivity), null,
                            new UploadPhotoCoroutine(adminGalleryActivity, file, title, description, null), 3);
                    // Returns Unit as soon as the coroutine has been handed off, without waiting
                    // for the upload.
                    return Unit.INSTANCE;
                }
        }
    }
}
