// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package f3;

public interface c_2 {
}
