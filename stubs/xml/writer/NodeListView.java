// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package xml.writer;

public class NodeListView {

    public NodeListView() {
    }

    public NodeListView(Object a0, Object a1) {
    }
}
