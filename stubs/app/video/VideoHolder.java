// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.video;

public class VideoHolder {
    public android.view.Surface currentSurface;
    public android.graphics.SurfaceTexture currentTexture;
    public Object listeners;
}
