// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package E0;

public class c_2 implements Runnable {

    public c_2() {
    }

    public c_2(Object a0, Object a1, Object a2, Object a3) {
    }

    public void run() {
        throw new UnsupportedOperationException();
    }
}
