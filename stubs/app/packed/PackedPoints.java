// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.packed;

public class PackedPoints {
    public int blockLength;
    public Object blocks;
    public Object sets;
}
