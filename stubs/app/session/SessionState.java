// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.session;

public class SessionState {
    public Object adjustTimer;
    public Object biasAdjuster;
    public Object config;
    public Object detector;
    public Object edgeContrast;
    public Object firstItem;
    public Object lastItem;
    public Object mapped;
    public Object refinedPolygon;
    public Object refiner;
    public Object selected;

    public Object load(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static Object selectItem(Object a0, Object a1, Object a2, Object a3) {
        throw new UnsupportedOperationException();
    }
}
