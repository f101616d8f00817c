/*
 * Builds MediaPicker instances for an activity or a fragment. It copies in the names, the crop
 * ratio and the listener, then registers nine result launchers, each paired with a ResultCallback.
 * The callback's mode number selects the follow-up action, so the numbers passed here must match
 * the cases in ResultCallback.onResult. The activity and fragment paths use different mode numbers
 * for the same launcher slot, yet both reach the same MediaPicker methods. In the methods that
 * take a final int, bits of that int replace some arguments with defaults.
 */
package app.media;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e0;

import app.base.BaseActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class MediaPickerFactory {
    /**
     * Bit 8 of i4 replaces i2 with 0 and bit 16 replaces i3 with 0, which leaves the crop ratio
     * free; for example, i4 = 24 ignores both. baseName is always null here, so showSourceDialog
     * never offers video for activity pickers.
     */
    public static MediaPicker createForActivity(MediaPickerFactory factory, BaseActivity baseActivity, String str, int i2, int i3, MediaPickerListener mediaPickerListener, int i4) {
        int i5;
        int i6;
        if ((i4 & 8) != 0) {
            i5 = 0;
        } else {
            i5 = i2;
        }
        if ((i4 & 16) != 0) {
            i6 = 0;
        } else {
            i6 = i3;
        }
        factory.getClass();
        MediaPicker mediaPicker = new MediaPicker();
        mediaPicker.context = baseActivity;
        mediaPicker.fileName = str;
        mediaPicker.baseName = null;
        mediaPicker.aspectX = i5;
        mediaPicker.aspectY = i6;
        mediaPicker.listener = mediaPickerListener;
        // Only the crop launcher registers on baseActivity directly. Each of the other eight
        // repeats the AppCompatActivity check and stays null when context fails it.
        mediaPicker.cropLauncher = baseActivity.registerForActivityResult(new e0(4), new ResultCallback(mediaPicker, 0));
        Context context = mediaPicker.context;
        AppCompatActivity activity;
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        } else {
            activity = null;
        }
        mediaPicker.cameraPermissionLauncher = activity != null ? activity.registerForActivityResult(new e0(3), new ResultCallback(mediaPicker, 9)) : null;
        Context context2 = mediaPicker.context;
        AppCompatActivity activity2;
        if (context2 instanceof AppCompatActivity) {
            activity2 = (AppCompatActivity) context2;
        } else {
            activity2 = null;
        }
        mediaPicker.pickImageLauncher = activity2 != null ? activity2.registerForActivityResult(new e0(7), new ResultCallback(mediaPicker, 10)) : null;
        Context context3 = mediaPicker.context;
        AppCompatActivity activity3;
        if (context3 instanceof AppCompatActivity) {
            activity3 = (AppCompatActivity) context3;
        } else {
            activity3 = null;
        }
        mediaPicker.takePictureLauncher = activity3 != null ? activity3.registerForActivityResult(new e0(5), new ResultCallback(mediaPicker, 11)) : null;
        Context context4 = mediaPicker.context;
        AppCompatActivity activity4;
        if (context4 instanceof AppCompatActivity) {
            activity4 = (AppCompatActivity) context4;
        } else {
            activity4 = null;
        }
        mediaPicker.videoPermissionLauncher = activity4 != null ? activity4.registerForActivityResult(new e0(3), new ResultCallback(mediaPicker, 12)) : null;
        Context context5 = mediaPicker.context;
        AppCompatActivity activity5;
        if (context5 instanceof AppCompatActivity) {
            activity5 = (AppCompatActivity) context5;
        } else {
            activity5 = null;
        }
        mediaPicker.captureVideoLauncher = activity5 != null ? activity5.registerForActivityResult(new e0(4), new ResultCallback(mediaPicker, 13)) : null;
        Context context6 = mediaPicker.context;
        AppCompatActivity activity6;
        if (context6 instanceof AppCompatActivity) {
            activity6 = (AppCompatActivity) context6;
        } else {
            activity6 = null;
        }
        // Modes 10 and 15 send picked images to startCrop, while 14 and 16 pass picked videos to
        // copyUriToFile.
        mediaPicker.pickMediaLauncher = activity6 != null ? activity6.registerForActivityResult(new e0(7), new ResultCallback(mediaPicker, 14)) : null;
        Context context7 = mediaPicker.context;
        AppCompatActivity activity7;
        if (context7 instanceof AppCompatActivity) {
            activity7 = (AppCompatActivity) context7;
        } else {
            activity7 = null;
        }
        mediaPicker.pickGalleryLauncher = activity7 != null ? activity7.registerForActivityResult(new e0(1), new ResultCallback(mediaPicker, 15)) : null;
        Context context8 = mediaPicker.context;
        AppCompatActivity activity8;
        if (context8 instanceof AppCompatActivity) {
            activity8 = (AppCompatActivity) context8;
        } else {
            activity8 = null;
        }
        mediaPicker.pickDocumentLauncher = activity8 != null ? activity8.registerForActivityResult(new e0(1), new ResultCallback(mediaPicker, 16)) : null;
        return mediaPicker;
    }

    /**
     * Unlike the activity path, this keeps baseName and registers every launcher on the fragment,
     * including crop. context is taken from fragment.getContext() and is null while the fragment
     * is detached.
     */
    public static MediaPicker createForFragment(Fragment fragment, String str, String baseName, int aspectX, int aspectY, MediaPickerListener mediaPickerListener) {
        MediaPicker mediaPicker = new MediaPicker();
        mediaPicker.fragment = fragment;
        mediaPicker.context = fragment.getContext();
        mediaPicker.fileName = str;
        mediaPicker.baseName = baseName;
        mediaPicker.aspectX = aspectX;
        mediaPicker.aspectY = aspectY;
        mediaPicker.listener = mediaPickerListener;
        Fragment fragment2 = mediaPicker.fragment;
        // No case in ResultCallback names mode 17, so it falls to the default branch, which
        // handles the crop result exactly like mode 0.
        mediaPicker.cropLauncher = fragment2 != null ? fragment2.registerForActivityResult(new e0(4), new ResultCallback(mediaPicker, 17)) : null;
        Fragment fragment3 = mediaPicker.fragment;
        mediaPicker.cameraPermissionLauncher = fragment3 != null ? fragment3.registerForActivityResult(new e0(3), new ResultCallback(mediaPicker, 1)) : null;
        Fragment fragment4 = mediaPicker.fragment;
        mediaPicker.pickImageLauncher = fragment4 != null ? fragment4.registerForActivityResult(new e0(7), new ResultCallback(mediaPicker, 2)) : null;
        Fragment fragment5 = mediaPicker.fragment;
        mediaPicker.takePictureLauncher = fragment5 != null ? fragment5.registerForActivityResult(new e0(5), new ResultCallback(mediaPicker, 3)) : null;
        Fragment fragment6 = mediaPicker.fragment;
        mediaPicker.videoPermissionLauncher = fragment6 != null ? fragment6.registerForActivityResult(new e0(3), new ResultCallback(mediaPicker, 4)) : null;
        Fragment fragment7 = mediaPicker.fragment;
        mediaPicker.captureVideoLauncher = fragment7 != null ? fragment7.registerForActivityResult(new e0(4), new ResultCallback(mediaPicker, 5)) : null;
        Fragment fragment8 = mediaPicker.fragment;
        mediaPicker.pickMediaLauncher = fragment8 != null ? fragment8.registerForActivityResult(new e0(7), new ResultCallback(mediaPicker, 6)) : null;
        Fragment fragment9 = mediaPicker.fragment;
        mediaPicker.pickGalleryLauncher = fragment9 != null ? fragment9.registerForActivityResult(new e0(1), new ResultCallback(mediaPicker, 7)) : null;
        Fragment fragment10 = mediaPicker.fragment;
        mediaPicker.pickDocumentLauncher = fragment10 != null ? fragment10.registerForActivityResult(new e0(1), new ResultCallback(mediaPicker, 8)) : null;
        return mediaPicker;
    }

    /**
     * Bit 4 of i4 sets baseName to null, which disables video; without that bit, baseName is
     * wall_temp.mp4. Bits 8 and 16 zero the ratio parts as in createForActivity. For example, i4 =
     * 4 gives a photo-only picker that keeps the given ratio.
     */
    public static MediaPicker createForFragmentWithDefaults(MediaPickerFactory factory, Fragment fragment, String str, int i2, int i3, MediaPickerListener mediaPickerListener, int i4) {
        String str2;
        int i5;
        int i6;
        if ((i4 & 4) != 0) {
            str2 = null;
        } else {
            str2 = "wall_temp.mp4";
        }
        if ((i4 & 8) != 0) {
            i5 = 0;
        } else {
            i5 = i2;
        }
        if ((i4 & 16) != 0) {
            i6 = 0;
        } else {
            i6 = i3;
        }
        factory.getClass();
        return createForFragment(fragment, str, str2, i5, i6, mediaPickerListener);
    }
}
