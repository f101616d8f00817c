/*
 * Plays filePath with one MediaPlayer created in onCreateDialog and released in onDestroy.
 * Playback starts by itself when asynchronous preparation finishes. The single button toggles
 * pause and play on that player. If the source cannot be set, the player is released at once and
 * the button is disabled and shows an error text.
 */
package app.dialogs;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.elnobex.mkonferencja.R;

/**
 * Plays an audio file or stream (filePath, a path or a URL) with a play/pause button; closing the
 * dialog stops it.
 */
public final class AudioPlayerDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    public String filePath;
    public MediaPlayer player;

    public static final class Companion {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Button button = new Button(requireContext());
        // Starts as Pause because playback begins on its own once prepared.
        button.setText(R.string.audio_pause);
        button.setOnClickListener(view -> {
            // player is null after a failed setDataSource or after onDestroy, so taps then do
            // nothing.
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
                button.setText(R.string.audio_play);
            } else {
                player.start();
                button.setText(R.string.audio_pause);
            }
        });
        player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            // prepareAsync returns at once, and start runs from the prepared callback, so the
            // button may read Pause before sound begins.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
            // Nulled so the click handler and onDestroy skip the released player.
            player = null;
            button.setEnabled(false);
            button.setText(R.string.error_global);
        }
        return new AlertDialog.Builder(requireContext())
                .setView(button)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nulling after release keeps a second call from releasing the same player twice.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
