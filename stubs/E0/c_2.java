// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package E0;

public class c_2 {
}
