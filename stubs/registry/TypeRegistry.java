// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package registry;

public class TypeRegistry {
    public Object types;
}
