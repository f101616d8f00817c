// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.gl;

public class SurfaceRenderer {
    public Object eglCore;
    public Object windowSurface;
}
