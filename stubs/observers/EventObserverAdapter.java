// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package observers;

public class EventObserverAdapter implements androidx.lifecycle.DefaultLifecycleObserver {

    public EventObserverAdapter() {
    }

    public EventObserverAdapter(Object a0, Object a1) {
    }
}
