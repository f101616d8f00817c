// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.geometry;

public class GeneralLine {
    public double coefA;
    public double coefB;
    public double coefC;
}
