// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package f4;

public class b_2 {
    public java.util.concurrent.locks.Lock a;
    public int b;
}
