// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package S6;

public class b_2 {
}
