// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.core;

public class GlShader {
    public int handle;

    public GlShader() {
    }

    public GlShader(Object a0, Object a1) {
    }

    public Object bind() {
        throw new UnsupportedOperationException();
    }

    public Object unbind() {
        throw new UnsupportedOperationException();
    }
}
