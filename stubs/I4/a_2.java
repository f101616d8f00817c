// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package I4;

public class a_2 implements Runnable {

    public a_2() {
    }

    public a_2(Object a0) {
    }

    public void run() {
        throw new UnsupportedOperationException();
    }
}
