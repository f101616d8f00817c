// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package D2;

public class f_2 implements kotlin.jvm.functions.Function0<Object> {

    public f_2() {
    }

    public f_2(Object a0) {
    }

    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
