// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.graph;

public class QuadEdge {
    public app.quads.QuadNode from;
    public app.quads.QuadNode to;
}
