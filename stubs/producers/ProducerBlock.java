// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package producers;

public class ProducerBlock implements kotlin.jvm.functions.Function2 {

    public ProducerBlock() {
    }

    public ProducerBlock(Object a0, Object a1, Object a2) {
    }

    public Object invoke(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
