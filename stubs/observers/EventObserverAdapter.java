// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package observers;

public class EventObserverAdapter {

    public EventObserverAdapter() {
    }

    public EventObserverAdapter(int a0, Object a1) {
    }
}
