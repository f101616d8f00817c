// Stand-in for a library internal (a pasted grid-interpolation helper) that only code nothing constructs reaches; only the members the project names.
package Q3;

public class FloatGrid extends Function {
}
