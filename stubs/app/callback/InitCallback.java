// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.callback;

public class InitCallback {

    public static Holder getHolder(Object a0) {
        throw new UnsupportedOperationException();
    }

    /** The view's holder: state keeps the registered listeners. */
    public static class Holder {
        public java.util.Collection state;
    }
}
