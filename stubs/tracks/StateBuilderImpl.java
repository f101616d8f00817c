// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package tracks;

public class StateBuilderImpl {
    public Object ignoredFlags;
    public Object selectUndetermined;

    public StateBuilderImpl() {
    }

    public StateBuilderImpl(Object a0) {
    }

    public Object clearOverrides(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object enableType(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object setLanguages(Object a0) {
        throw new UnsupportedOperationException();
    }
}
