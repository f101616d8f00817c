package strategy;

import com.otaliastudios.transcoder.strategy.PassThroughTrackStrategy;

/** A track copied unchanged. */
public final class PassThroughStrategy extends PassThroughTrackStrategy {
}
