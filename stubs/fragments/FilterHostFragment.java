// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package fragments;

public class FilterHostFragment {
    public Object containerId;
    public Object groupName;
    public Object id;
    public Object tabIndex;

    public androidx.fragment.app.FragmentActivity getActivity() {
        throw new UnsupportedOperationException();
    }
}
