// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.geometry;

public class LineSegment {
    public Object end;
    public Object start;
}
