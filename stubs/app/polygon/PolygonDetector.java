// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.polygon;

public class PolygonDetector {
    public app.contour.ContourFinder auxiliaryFinder;
    public app.collections.BooleanQueue borderFlags;
    public boolean clockwise;
    public app.contour.ContourFinder contourFinder;
    public app.queue.ObjectQueue contourPoints;
    public Object contourTimer;
    public app.polygon.EdgeIntensity edgeIntensity;
    public float edgeThreshold;
    public app.queue.ObjectQueue found;
    public int imageHeight;
    public int imageWidth;
    public int minArea;
    public int minContourSize;
    public app.shapes.Polygon pixelPolygon;
    public Object polygonTimer;
    public java.util.ArrayList splitPoints;
    public app.queue.IntQueue splits;
    public app.fit.PolygonSplitter splitter;
    public app.shapes.Polygon undistortedPolygon;
}
