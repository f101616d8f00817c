// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.tracer;

public class ContourTracer {
    public Object maxLength;
    public Object minLength;
    public Object packed;

    public Object process(int a0, int a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
