// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.core;

public class GlShader {
    public Object handle;

    public GlShader() {
    }

    public GlShader(int a0, Object a1) {
    }

    public Object bind() {
        throw new UnsupportedOperationException();
    }

    public Object unbind() {
        throw new UnsupportedOperationException();
    }
}
