/*
 * Routes a click to one of three gallery actions, each guarded by checks on the activity.
 * Uploading needs isWithinValidPeriod and then a confirmation dialog whose accept callback is
 * GalleryAction with flag 1. Choosing an image needs the album limit not reached and the valid
 * period, while capturing needs only the album limit. When the limit is reached both of those show
 * the same message instead; a failed period check produces no feedback from this class.
 */
package admin.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

import app.util2.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler selected by flag. 0 asks for confirmation before uploading, 1 opens an image
 * picker, and any other value calls photoTempFile.launchCapture().
 */
public final class GalleryClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 and 1 are handled specially and every other value takes the
     * default branch.
     */
    public final int flag;
    public final AdminGalleryActivity activity;

    public GalleryClickListener(AdminGalleryActivity activity, int i) {
        this.flag = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int flag = this.flag;
        AdminGalleryActivity adminGalleryActivity = this.activity;
        switch (flag) {
            case 0:
                {
                    int i = AdminGalleryActivity.TYPE_NONE;
                    // Outside the valid period the click is ignored and no message is shown.
                    if (adminGalleryActivity.isWithinValidPeriod()) {
                        // The GalleryAction with flag 1 runs only if the user accepts, and reads
                        // the form fields at that time.
                        DialogUtils.showDialog(adminGalleryActivity, null, adminGalleryActivity.getString(2131951675),
                                adminGalleryActivity.getString(2131952357), adminGalleryActivity.getString(2131952628),
                                new GalleryAction(adminGalleryActivity, 1), null, 977);
                    }
                    return;
                }
            case 1:
                {
                    int i = AdminGalleryActivity.TYPE_NONE;
                    // The limit is tested before the period, so a full album reports the limit
                    // message even outside the valid period.
                    if (!adminGalleryActivity.isAlbumLimitReached()) {
                        if (adminGalleryActivity.isWithinValidPeriod()) {
                            try {
                                // A null launcher is skipped without error or feedback.
                                ActivityResultLauncher activityResultLauncher = adminGalleryActivity.cameraLauncher;
                                if (activityResultLauncher != null) {
                                    activityResultLauncher.launch("image/*", null);
                                }
                            } catch (ActivityNotFoundException e) {
                                // fall back to a generic picker intent
                                Intent intent = new Intent("android.intent.action.PICK");
                                intent.setType("image/*");
                                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                                // Replaces the PICK action given to the constructor, so the intent
                                // goes out as a GET_CONTENT request for images with multiple
                                // selection allowed.
                                intent.setAction("android.intent.action.GET_CONTENT");
                                intent.setFlags(1);
                                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
                                ActivityResultLauncher activityResultLauncher2 = adminGalleryActivity.pickImageLauncher;
                                if (activityResultLauncher2 != null) {
                                    // Reached only after the first launcher threw
                                    // ActivityNotFoundException; a null pickImageLauncher again
                                    // does nothing.
                                    activityResultLauncher2.launch(intent, null);
                                }
                            }
                        }
                    } else {
                        String string = adminGalleryActivity.getString(2131951949);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        DialogUtils.showMessage(adminGalleryActivity, string, null, null, 6);
                    }
                    return;
                }
            default:
                {
                    int i = AdminGalleryActivity.TYPE_NONE;
                    if (!adminGalleryActivity.isAlbumLimitReached()) {
                        // Unlike the branch above, capture does not check isWithinValidPeriod.
                        adminGalleryActivity.photoTempFile.launchCapture();
                    } else {
                        String string2 = adminGalleryActivity.getString(2131951949);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        DialogUtils.showMessage(adminGalleryActivity, string2, null, null, 6);
                    }
                    return;
                }
        }
    }
}
