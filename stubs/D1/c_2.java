// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package D1;

public class c_2 {
    public static c_2 c;
}
