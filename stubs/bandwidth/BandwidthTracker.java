// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (media3 DefaultBandwidthMeter); only the members the project names.
package bandwidth;

import android.content.Context;

public abstract class BandwidthTracker {
    public int networkType;
    public boolean resetOnNetworkChange;
    public String countryCode;
    public Context context;
    public long bitrateEstimate;
    public Object clock;
    public int streamCount;
    public long sampleStartTime;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsed;
    public PercentileWindow percentile;

    public abstract long initialBitrateEstimate(int networkType);

    public abstract void maybeNotifySample(int elapsedMs, long bytes, long bitrateEstimate);
}
