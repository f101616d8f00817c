// Stand-in for Glide's RecyclableBufferedInputStream, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package bitmap;

public class BufferedImageStream {
    public byte[] buffer;
    public int markLimit;
}
