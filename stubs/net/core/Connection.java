// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package net.core;

public class Connection {
    public net.core.Frame frame;
    public int[] indices;
    public net.snapshot.Snapshot snapshot;
    public Object state;
}
