// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.contour;

public class ContourFinder {
    public Object adjustX;
    public Object adjustY;
    public Object contours;
    public boolean padInput;
    public Object paddedImage;
    public Object tracer;
}
