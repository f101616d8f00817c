// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package xml.writer;

public class CommentNode {

    public CommentNode() {
    }

    public CommentNode(Object a0) {
    }
}
