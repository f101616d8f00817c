// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.analytics;

public class MetricsCollector {
    public Object enabled;
    public android.media.metrics.PlaybackSession manager;
    public Object mode;
}
