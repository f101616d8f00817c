/*
 * Callbacks a MediaPicker owner implements to hear about picks, progress, produced file paths,
 * extracted frames, cancellation, dismissal and transcoding start.
 */
package app.media;

import android.graphics.Bitmap;

public interface MediaPickerListener {
    void onPickStarted();

    void onPickFinished();

    void onProgressChanged(double d);

    void onFileReady(String str);

    void onFrameReady(Bitmap bitmap, String str, String str2);

    void onCancelled();

    void onDismiss();

    void onTranscodeStarted();
}
