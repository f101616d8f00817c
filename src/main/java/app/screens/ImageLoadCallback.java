/*
 * Handles a picked image for ChatFragment. A ready file is decoded through
 * ThemeColors.decodeScaled with 1280, passed to saveBitmap with the same path, recorded in the
 * fragment's topic and shown in the binding's image view. A cancelled pick clears both the topic
 * and the image. The remaining callbacks have empty bodies.
 */
package app.screens;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.callback.ConferenceBinding;
import theme.ThemeColors;
import app.media.MediaPickerListener;

public final class ImageLoadCallback implements MediaPickerListener {
    public final ChatFragment holder;

    public ImageLoadCallback(ChatFragment chatFragment) {
        this.holder = chatFragment;
    }

    @Override
    public final void onFileReady(String str) {
        Bitmap bitmap = ThemeColors.decodeScaled(1280, str);
        // If decoding gives null, topic and the shown image keep whatever they held before.
        if (bitmap != null) {
            ThemeColors.saveBitmap(bitmap, str);
            ChatFragment chatFragment = this.holder;
            chatFragment.topic = str;
            ConferenceBinding binding = (ConferenceBinding) chatFragment.viewRef;
            if (binding != null) {
                binding.image.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final void onCancelled() {
        ChatFragment chatFragment = this.holder;
        chatFragment.topic = null;
        ConferenceBinding binding = (ConferenceBinding) chatFragment.viewRef;
        // The view may already be gone, so topic is cleared before these checks even when there is
        // no image to blank.
        if (binding == null) {
            return;
        }
        ImageView imageView = binding.image;
        if (imageView == null) {
            return;
        }
        imageView.setImageDrawable(null);
    }

    @Override
    public final void onPickFinished() {
    }

    @Override
    public final void onPickStarted() {
    }

    @Override
    public final void onProgressChanged(double d) {
    }

    @Override
    public final void onFrameReady(Bitmap bitmap, String str, String str2) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onTranscodeStarted() {
    }
}
