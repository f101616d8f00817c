// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package androidx.fragment.app;

public class e_2 {
    public C c;

    /** The operation whose controller is told the view's transition ended. */
    public static class C {
        public A a;
    }

    /** The controller. */
    public static class A {
        public void c(Object a0) {
            throw new UnsupportedOperationException();
        }
    }
}
