package handler;

import android.net.Uri;

import com.otaliastudios.transcoder.TranscoderListener;

import java.io.File;

import app.media.MediaPicker;

/**
 * Kind 29: follows the transcoding that re-encodes the audio. Progress goes to the picker's
 * listener; when done, the video's thumbnail is taken from it. When it fails, the source (uri) is
 * transcoded again with the audio copied unchanged.
 */
public final class TranscodeFinishHandler implements TranscoderListener {
    public final MediaPicker picker;
    public final File videoFile;
    public final File thumbnailFile;
    public final Uri source;
    public final int kind;

    public TranscodeFinishHandler(MediaPicker picker, File videoFile, File thumbnailFile, Uri source, int kind) {
        this.picker = picker;
        this.videoFile = videoFile;
        this.thumbnailFile = thumbnailFile;
        this.source = source;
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
        MediaPicker.transcodePassThroughAudio(picker, videoFile, source, thumbnailFile);
    }
}
