// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.store;

public class ControllerHolder {

    public ControllerHolder() {
    }

    public ControllerHolder(Object a0) {
    }
}
