/*
 * Receives picker results for the gallery screen and forwards chosen images to showConfirmDialog.
 * Flag 0 handles a full ActivityResult and accepts it only when resultCode is -1 (RESULT_OK) and
 * the returned intent carries ClipData. Any other flag expects the ClipData itself and ignores
 * null. A result without ClipData is dropped with no feedback.
 */
package admin.callbacks;

import android.content.ClipData;
import android.content.Intent;

import activityresult.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryResultHandler implements ActivityResultCallback {
    public final int flag;
    public final AdminGalleryActivity activity;

    public GalleryResultHandler(AdminGalleryActivity activity, int i) {
        this.flag = i;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Only 0 is special; every other flag treats obj as ClipData.
        int flag = this.flag;
        AdminGalleryActivity adminGalleryActivity = this.activity;
        switch (flag) {
            case 0:
                {
                    ActivityResult activityResult = (ActivityResult) obj;
                    int i = AdminGalleryActivity.TYPE_NONE;
                    // Throws if the callback is handed null instead of an ActivityResult.
                    Intrinsics.checkNotNullParameter(activityResult, "it");
                    Intent intent = activityResult.data;
                    if (activityResult.resultCode == -1) {
                        ClipData clipData = null;
                        if ((intent != null ? intent.getClipData() : null) != null) {
                            adminGalleryActivity.showConfirmDialog(intent != null ? intent.getClipData() : clipData);
                        }
                    }
                    return;
                }
            default:
                {
                    ClipData clipData = (ClipData) obj;
                    int i = AdminGalleryActivity.TYPE_NONE;
                    if (clipData != null) {
                        adminGalleryActivity.showConfirmDialog(clipData);
                    }
                    return;
                }
        }
    }
}
