/*
 * Plays a single video from the "url" intent extra with Media3 ExoPlayer. onCreate checks that the
 * layout's six required views exist, builds the player, gives it one MediaItem, prepares it,
 * attaches it to the PlayerView with controls shown, makes the progress bar visible, registers a
 * VideoPlayerListener and starts playback. onPause only pauses through setPlayWhenReady(false),
 * while onDestroy stops and releases the player.
 */
package pl.elnobex.mkonferencja.activities;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import Q4.p;

import app.ui2.VideoBaseActivity;
import app.ui2.VideoPlayerListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class VideoActivity extends VideoBaseActivity {
    public p binding;
    /**
     * Set in onCreate only after every view check passes; the lifecycle methods check it for null
     * before each use.
     */
    public ExoPlayer player;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Look up the layout's views, failing on the first missing one
        View view = getLayoutInflater().inflate(2131558466, null, false);
        // Same lookup chain as the chart screen: missingId always holds the id being checked, so
        // the message names the first absent view.
        int missingId = 2131361933;
        if ((FloatingActionButton) c_2.s(view, 2131361933) != null) {
            missingId = 2131362088;
            if ((FragmentContainerView) c_2.s(view, 2131362088) != null) {
                missingId = 2131362700;
                PlayerView playerView = (PlayerView) c_2.s(view, 2131362700);
                if (playerView != null) {
                    missingId = 2131362708;
                    ProgressBar progressBar = (ProgressBar) c_2.s(view, 2131362708);
                    if (progressBar != null) {
                        missingId = 2131362958;
                        if ((TextView) c_2.s(view, 2131362958) != null) {
                            missingId = 2131363175;
                            if ((ConstraintLayout) c_2.s(view, 2131363175) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new p(root, playerView, progressBar, 29);
                                setContentView(root);

                                // super.onCreate is called only after the content view is set,
                                // while the survey screens call it first.
                                super.onCreate(savedInstanceState);

                                final String videoUrl = getIntent().getStringExtra("url");
                                // A missing extra becomes an empty string, so MediaItem.fromUri
                                // always gets a non-null value.
                                final String url = videoUrl != null ? videoUrl : "";

                                ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
                                this.player = builder.build();

                                ArrayList mediaItems = new ArrayList<>();
                                mediaItems.add(MediaItem.fromUri(url));

                                try {
                                    if (player != null) player.setMediaItems(mediaItems);
                                } catch (Exception e) {
                                    // ignored
                                }

                                // prepare runs after the items are set, so the player starts
                                // loading that single item.
                                if (player != null) player.prepare();

                                ((PlayerView) binding.r).setUseController(true);
                                ((PlayerView) binding.r).requestFocus();
                                ((PlayerView) binding.r).setPlayer(player);

                                ((ProgressBar) binding.X).setVisibility(View.VISIBLE);

                                if (player != null) player.addListener(new VideoPlayerListener(this));

                                if (player != null) {
                                    // With playWhenReady true, playback starts on its own once the
                                    // prepared player is ready.
                                    player.setPlayWhenReady(true);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            // The player and its position are kept here; only onDestroy frees it.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // stop comes before release, and after release the player must not be used again.
            player.stop();
        }
        if (player != null) {
            player.release();
        }
    }
}
