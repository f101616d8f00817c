package callback;

import com.otaliastudios.transcoder.TranscoderListener;

import java.io.File;

import app.media.MediaPicker;

/**
 * Kind 9: follows the transcoding that copies the audio unchanged. Progress goes to the picker's
 * listener; when done, the video's thumbnail is taken from it; a failure or cancel ends the pick.
 */
public final class TranscodeCallback implements TranscoderListener {
    public final MediaPicker picker;
    public final File videoFile;
    public final File thumbnailFile;
    public final int kind;

    public TranscodeCallback(MediaPicker picker, File videoFile, File thumbnailFile, int kind) {
        this.picker = picker;
        this.videoFile = videoFile;
        this.thumbnailFile = thumbnailFile;
        this.kind = kind;
    }

    @Override
    public void onTranscodeProgress(double progress) {
        picker.listener.onProgressChanged(progress);
    }

    @Override
    public void onTranscodeCompleted(int successCode) {
        picker.extractFrameAsThumbnail(videoFile, thumbnailFile);
    }

    @Override
    public void onTranscodeCanceled() {
        picker.listener.onCancelled();
    }

    @Override
    public void onTranscodeFailed(Throwable exception) {
        picker.listener.onCancelled();
    }
}
