// Stand-in for a library internal that only code nothing constructs reaches (Compose's State value holder); only the members the project names.
package runtime;

public interface ValueHolder {
    Object read();
}
