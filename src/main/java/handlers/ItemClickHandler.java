package handlers;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.DialogFragment;

import app.media.MediaPicker;
import app.content.ContentInfoHolder;
import pl.elnobex.mkonferencja.view.RichEditText;

/**
 * One handler class for several owners, picked by kind. Kind 14 only carries its MeetingsFragment
 * as target (the meeting row click reads it). Kind 23 receives the option code chosen in a
 * MediaPicker's source dialog. Kind 29 accepts content a keyboard commits into a RichEditText.
 */
public final class ItemClickHandler implements InputConnectionCompat.OnCommitContentListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 23: 1101 takes a photo, 2101 picks a photo, 111101 picks an image file, 3101 records a
     * video and 4101 picks a video. The camera options ask for the camera permission first; its
     * result starts the capture.
     */
    public final void onItemClick(Object dialog, int code) {
        MediaPicker picker = (MediaPicker) this.target;
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
        Context context = picker.context;
        boolean photoPicker = context != null && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context);
        switch (code) {
            case 1101:
                if (picker.cameraPermissionLauncher != null) {
                    picker.cameraPermissionLauncher.launch("android.permission.CAMERA", null);
                }
                return;
            case 2101:
                if (photoPicker && picker.pickImageLauncher != null) {
                    picker.pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build(), null);
                } else if (picker.pickGalleryLauncher != null) {
                    picker.pickGalleryLauncher.launch("image/*", null);
                }
                return;
            case 111101:
                if (picker.pickGalleryLauncher != null) {
                    picker.pickGalleryLauncher.launch("image/*", null);
                }
                return;
            case 3101:
                if (picker.videoPermissionLauncher != null) {
                    picker.videoPermissionLauncher.launch("android.permission.CAMERA", null);
                }
                return;
            default:
                if (photoPicker && picker.pickMediaLauncher != null) {
                    picker.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE).build(), null);
                } else if (picker.pickDocumentLauncher != null) {
                    picker.pickDocumentLauncher.launch("video/*", null);
                }
                return;
        }
    }

    /**
     * Kind 29: content of one of the edit text's image types goes to its keyboard input listener;
     * anything else is refused so the keyboard can fall back.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts) {
        RichEditText editText = (RichEditText) this.target;
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        boolean supported = false;
        for (String type : editText.imgTypeStrings) {
            if (info.getDescription().hasMimeType(type)) {
                supported = true;
            }
        }
        if (!supported) {
            return false;
        }
        if (editText.keyBoardInputCallbackListener != null) {
            // The holder keeps the platform content info one level down, as its readers expect.
            editText.keyBoardInputCallbackListener.onResult(new ContentInfoHolder(29, new ContentInfoHolder(29, info.unwrap())));
        }
        return true;
    }
}
