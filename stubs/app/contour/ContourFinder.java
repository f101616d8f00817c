// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.contour;

public class ContourFinder {
    public Object adjustX;
    public Object adjustY;
    public Object contours;
    public boolean padInput;
    public Object paddedImage;
    public Object tracer;
}
