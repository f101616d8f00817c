// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package gl.geometry;

public class VertexData {
    public Object buffer;
    public int componentCount;
}
