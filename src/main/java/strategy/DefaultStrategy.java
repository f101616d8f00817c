/*
 * Turns stored audio settings into the transcoder's audio strategy. Each output-format request
 * builds a fresh DefaultAudioStrategy from the options and delegates to it. builder() hands out an
 * empty StrategyBuilder for video.
 */
package strategy;

import android.media.MediaFormat;

import com.otaliastudios.transcoder.common.TrackStatus;
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy;
import com.otaliastudios.transcoder.strategy.TrackStrategy;

import java.util.List;

/** An audio track re-encoded with options; builder() starts the settings of a re-encoded video track. */
public final class DefaultStrategy implements TrackStrategy {
    public AudioOptions options;

    public static StrategyBuilder builder() {
        return new StrategyBuilder();
    }

    @Override
    public TrackStatus createOutputFormat(List<MediaFormat> inputFormats, MediaFormat outputFormat) {
        // options must be set before the transcoder calls this method, or reading its fields
        // throws NullPointerException.
        return DefaultAudioStrategy.builder()
                .channels(options.channels)
                .sampleRate(options.sampleRate)
                .mimeType(options.mimeType)
                .bitRate(options.bitRate)
                .build()
                .createOutputFormat(inputFormats, outputFormat);
    }
}
