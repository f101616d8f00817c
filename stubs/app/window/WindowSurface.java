// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.window;

public class WindowSurface {
    public Object eglCore;
    public Object eglSurface;
    public Object height;
    public android.view.Surface surface;
    public Object width;
}
