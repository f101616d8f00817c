// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package T5;

public class e_2 implements com.bumptech.glide.util.pool.FactoryPools.Factory<f4.g_2> {

    public e_2() {
    }

    public e_2(Object a0) {
    }

    public f4.g_2 create() {
        throw new UnsupportedOperationException();
    }
}
