// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package E3;

public class b_2 {
}
