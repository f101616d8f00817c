// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.video;

public class VideoHolder {
    public android.view.Surface currentSurface;
    public android.graphics.SurfaceTexture currentTexture;
    public Object listeners;
}
