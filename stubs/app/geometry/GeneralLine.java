// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.geometry;

public class GeneralLine {
    public Object coefA;
    public Object coefB;
    public Object coefC;
}
