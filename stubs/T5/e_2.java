// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package T5;

public class e_2 {
}
