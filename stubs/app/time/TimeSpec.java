// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.time;

public class TimeSpec {
    public static int SCALE;
    public long millis;
}
