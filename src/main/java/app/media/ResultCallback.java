/*
 * Receives every activity result for a MediaPicker and routes it by mode, a number fixed when
 * MediaPickerFactory registers the launcher. Activity pickers use mode 0 and modes 9 to 16, and
 * fragment pickers use modes 1 to 8 and 17. Each branch casts obj to the type its launcher
 * delivers: an ActivityResult, a Boolean, or a Uri. A mode paired with the wrong launcher
 * therefore fails with a ClassCastException. Each follow-up is a single MediaPicker call.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import androidx.activity.result.ActivityResult;
import result.ResultListener;

public final class ResultCallback implements ResultListener {
    public final int mode;
    public final MediaPicker picker;

    public ResultCallback(MediaPicker mediaPicker, int i2) {
        this.mode = i2;
        this.picker = mediaPicker;
    }

    @Override
    public final void onResult(Object obj) {
        Uri imageUri;
        MediaPicker mediaPicker = this.picker;
        switch (this.mode) {
            // Mode 0 and the default branch take the cropped image's Uri from UCrop's output and
            // save it.
            case 0:
                ActivityResult it = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK, so a cancelled crop or recording is ignored.
                if (it.getResultCode() == -1) {
                    Intent intent = it.getData();
                    if (intent != null) {
                        imageUri = UCrop.getOutput(intent);
                    } else {
                        imageUri = null;
                    }
                    if (imageUri != null) {
                        mediaPicker.saveThumbnailFromUri(imageUri);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Modes 1 and 9 open the camera once permission is granted; denial does nothing.
                Boolean granted = (Boolean) obj;
                if (granted.equals(Boolean.TRUE)) {
                    mediaPicker.launchCapture();
                    return;
                }
                return;
            case 2:
                // A null Uri means nothing was picked, so no crop starts.
                Uri it2 = (Uri) obj;
                if (it2 != null) {
                    mediaPicker.startCrop(it2);
                    return;
                }
                return;
            case 3:
                // True means the camera saved the photo, which is then cropped from a file Uri
                // built from fileName.
                Boolean granted2 = (Boolean) obj;
                if (granted2) {
                    String str = com.bumptech.glide.c_2.v(mediaPicker.context, mediaPicker.fileName).toString();
                    mediaPicker.startCrop(Uri.fromFile(new File(str)));
                    return;
                }
                return;
            case 4:
                // Modes 4 and 12 start video recording once permission is granted.
                Boolean granted3 = (Boolean) obj;
                if (granted3.equals(Boolean.TRUE)) {
                    mediaPicker.captureVideo();
                    return;
                }
                return;
            case 5:
                // A finished recording is handed to captureImage, which transcodes it.
                ActivityResult it3 = (ActivityResult) obj;
                if (it3.getResultCode() == -1) {
                    mediaPicker.captureImage();
                    return;
                }
                return;
            case 6:
                // Picked videos are passed on even when the Uri is null, and copyUriToFile then
                // does nothing.
                mediaPicker.copyUriToFile((Uri) obj);
                return;
            case 7:
                Uri it4 = (Uri) obj;
                if (it4 != null) {
                    mediaPicker.startCrop(it4);
                    return;
                }
                return;
            case 8:
                mediaPicker.copyUriToFile((Uri) obj);
                return;
            case 9:
                if ((Boolean) obj) {
                    mediaPicker.launchCapture();
                    return;
                }
                return;
            case 10:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    mediaPicker.startCrop(uri);
                    return;
                }
                return;
            case 11:
                if ((Boolean) obj) {
                    String str2 = com.bumptech.glide.c_2.v(mediaPicker.context, mediaPicker.fileName).toString();
                    File file = new File(str2);
                    mediaPicker.startCrop(Uri.fromFile(file));
                    return;
                }
                return;
            case 12:
                if ((Boolean) obj) {
                    mediaPicker.captureVideo();
                    return;
                }
                return;
            case 13:
                ActivityResult it5 = (ActivityResult) obj;
                if (it5.getResultCode() == -1) {
                    mediaPicker.captureImage();
                    return;
                }
                return;
            case 14:
                mediaPicker.copyUriToFile((Uri) obj);
                return;
            case 15:
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    mediaPicker.startCrop(uri2);
                    return;
                }
                return;
            case 16:
                mediaPicker.copyUriToFile((Uri) obj);
                return;
            default:
                ActivityResult it6 = (ActivityResult) obj;
                if (it6.getResultCode() == -1) {
                    Intent intent2 = it6.getData();
                    if (intent2 != null) {
                        imageUri = UCrop.getOutput(intent2);
                    } else {
                        imageUri = null;
                    }
                    if (imageUri != null) {
                        mediaPicker.saveThumbnailFromUri(imageUri);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
