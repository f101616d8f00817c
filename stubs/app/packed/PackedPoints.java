// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.packed;

public class PackedPoints {
    public int blockLength;
    public Object blocks;
    public app.queue.ObjectQueue sets;
}
