// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.packed;

public class PackedSet {
    public int block;
    public Object length;
    public Object start;
}
