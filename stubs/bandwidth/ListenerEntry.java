// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (media3 DefaultBandwidthMeter as a network-type listener); only the members the project names.
package bandwidth;

public class ListenerEntry {
    public BandwidthTracker meter;
}
