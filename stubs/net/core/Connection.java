// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package net.core;

public class Connection {
    public net.core.Frame frame;
    public int[] indices;
    public net.snapshot.Snapshot snapshot;
    public net.handler.HandlerState state;
}
