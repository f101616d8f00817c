package strategy;

import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.otaliastudios.transcoder.strategy.TrackStrategy;

/** The settings of a re-encoded video track; build() makes its strategy. */
public final class StrategyBuilder {
    public long bitRate;
    public int frameRate;
    public float keyFrameInterval;

    public TrackStrategy build() {
        return new DefaultVideoStrategy.Builder().bitRate(bitRate).frameRate(frameRate).keyFrameInterval(keyFrameInterval).build();
    }
}
