// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.packed;

public class PackedSet {
    public int block;
    public int length;
    public int start;
}
