// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.polygon;

public class PolygonDetector {
    public app.contour.ContourFinder auxiliaryFinder;
    public app.collections.BooleanQueue borderFlags;
    public boolean clockwise;
    public app.contour.ContourFinder contourFinder;
    public app.queue.ObjectQueue contourPoints;
    public Object contourTimer;
    public app.polygon.EdgeIntensity edgeIntensity;
    public Object edgeThreshold;
    public app.queue.ObjectQueue found;
    public Object imageHeight;
    public Object imageWidth;
    public Object minArea;
    public Object minContourSize;
    public app.shapes.Polygon pixelPolygon;
    public Object polygonTimer;
    public java.util.ArrayList splitPoints;
    public Object splits;
    public app.fit.PolygonSplitter splitter;
    public app.shapes.Polygon undistortedPolygon;
}
