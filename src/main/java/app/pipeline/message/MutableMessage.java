// Stand-in for an internal of the pasted image pipeline that only code nothing constructs reaches; only the members the project names (kept here, not in stubs/, as it is an images.ImageSize).
package app.pipeline.message;

public abstract class MutableMessage extends images.ImageSize implements Message {

    public void setSize(int width, int height) {
        throw new UnsupportedOperationException();
    }
}
