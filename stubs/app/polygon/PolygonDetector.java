// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.polygon;

public class PolygonDetector {
    public app.contour.ContourFinder auxiliaryFinder;
    public app.collections.BooleanQueue borderFlags;
    public boolean clockwise;
    public app.contour.ContourFinder contourFinder;
    public app.queue.ObjectQueue contourPoints;
    public app.stats.TimingAverage contourTimer;
    public app.polygon.EdgeIntensity edgeIntensity;
    public float edgeThreshold;
    public app.queue.ObjectQueue found;
    public int imageHeight;
    public int imageWidth;
    public double minArea;
    public int minContourSize;
    public app.shapes.Polygon pixelPolygon;
    public app.stats.TimingAverage polygonTimer;
    public java.util.ArrayList splitPoints;
    public app.queue.IntQueue splits;
    public app.fit.PolygonSplitter splitter;
    public app.shapes.Polygon undistortedPolygon;
}
