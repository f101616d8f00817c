// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.analytics;

public class MetricsCollector {
    public Object enabled;
    public Object manager;
    public Object mode;
}
