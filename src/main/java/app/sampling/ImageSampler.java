// Stand-in for an internal of the pasted image code that only code nothing constructs reaches; only the members the project names (kept here, not in stubs/, as it names app.image.RasterBase).
package app.sampling;

public class ImageSampler {
    public app.image.RasterBase image;
}
