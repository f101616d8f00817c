// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.egl;

public class EglSurfaceRef {
    public android.opengl.EGLSurface handle;
}
