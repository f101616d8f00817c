// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package xml.writer;

public class CommentNode {

    public CommentNode() {
    }

    public CommentNode(Object a0) {
    }
}
