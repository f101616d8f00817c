// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package fragments;

public class FilterHostFragment {
    public Object containerId;
    public Object groupName;
    public Object id;
    public Object tabIndex;

    public Object getActivity() {
        throw new UnsupportedOperationException();
    }
}
