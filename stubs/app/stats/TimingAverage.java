// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.stats;

public class TimingAverage {

    public Object add(double a0) {
        throw new UnsupportedOperationException();
    }
}
