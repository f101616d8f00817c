// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.window;

public class WindowSurface {
    public Object eglCore;
    public Object eglSurface;
    public Object height;
    public android.view.Surface surface;
    public Object width;
}
