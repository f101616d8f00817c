package transcode;

import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.TranscoderOptions.Builder;
import com.otaliastudios.transcoder.common.TrackType;
import com.otaliastudios.transcoder.source.DataSource;
import com.otaliastudios.transcoder.strategy.TrackStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * One transcoding job of the transcoder library, filled in field by field: the output path, the
 * sources of each track, the strategy of each track and the listener; transcode() starts it.
 */
public final class TranscoderOptions {
    public final String path;
    public final List videoSources = new ArrayList();
    public final List audioSources = new ArrayList();
    public TrackStrategy audioStrategy;
    public TrackStrategy videoStrategy;
    public TranscoderListener listener;

    public TranscoderOptions(String path) {
        this.path = path;
    }

    public Future<Void> transcode() {
        Builder builder = Transcoder.into(path);
        for (Object source : videoSources) {
            builder.addDataSource(TrackType.VIDEO, (DataSource) source);
        }
        for (Object source : audioSources) {
            builder.addDataSource(TrackType.AUDIO, (DataSource) source);
        }
        if (audioStrategy != null) {
            builder.setAudioTrackStrategy(audioStrategy);
        }
        if (videoStrategy != null) {
            builder.setVideoTrackStrategy(videoStrategy);
        }
        return builder.setListener(listener).transcode();
    }
}
