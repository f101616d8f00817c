// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package producers;

public class ProducerBlock {

    public ProducerBlock() {
    }

    public ProducerBlock(Object a0, Object a1, Object a2) {
    }
}
