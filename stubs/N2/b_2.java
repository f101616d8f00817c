// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package N2;

public class b_2 {
}
