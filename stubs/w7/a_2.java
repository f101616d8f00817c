// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package w7;

public class a_2 {
}
