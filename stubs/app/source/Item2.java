// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.source;

public class Item2 {
    public Object uid;
}
