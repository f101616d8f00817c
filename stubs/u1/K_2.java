// androidx.media3.common.Player.Listener: implemented by the project's player listener
package u1;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public interface K_2 extends Player.Listener {
    void A(PlaybackException error);

    void m(int playbackState);

    void u(int value);

    @Override
    default void onPlayerError(PlaybackException error) {
        A(error);
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        m(playbackState);
    }
}
