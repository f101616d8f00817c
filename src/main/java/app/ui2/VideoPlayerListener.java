package app.ui2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import Q4.p;
import androidx.media3.common.Player;
import pl.elnobex.mkonferencja.activities.VideoActivity;
import pl.elnobex.mkonferencja.R;

public final class VideoPlayerListener implements u1.K_2 {
    public final VideoActivity activity;

    public VideoPlayerListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void A(androidx.media3.common.PlaybackException error) {
        u9.h.e(error, "error");
        // Only errors whose cause text contains "404" close the screen, after a long toast. Any
        // other error keeps the screen open and calls the player, if there is one.
        if (D9.h.W(String.valueOf(error.getCause()), "404", false)) {
            VideoActivity videoActivity = this.activity;
            String message = videoActivity.getString(R.string.video_playback_error);
            u9.h.d(message, "getString(...)");
            Toast.makeText(videoActivity, message, Toast.LENGTH_LONG).show();
            videoActivity.finish();
            return;
        }
        androidx.media3.exoplayer.ExoPlayer player = this.activity.player;
        if (player != null) {
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void m(int state) {
        // Only STATE_READY hides the progress bar; other states leave it as it is. A missing
        // binding throws.
        if (state == Player.STATE_READY) {
            VideoActivity videoActivity = this.activity;
            p handlerHolder = videoActivity.binding;
            if (handlerHolder != null) {
                ((ProgressBar) handlerHolder.X).setVisibility(View.GONE);
                return;
            }
            u9.h.j("binding");
            throw null;
        }
    }

    @Override
    public final void u(int value) {
    }
}
