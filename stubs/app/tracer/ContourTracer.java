// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.tracer;

public class ContourTracer {
    public Object maxLength;
    public Object minLength;
    public Object packed;

    public Object process(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
