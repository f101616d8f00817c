// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package U5;

public class e_2 {
    public Object d;
    public Object e;

    public e_2() {
    }

    public e_2(int a0) {
    }
}
