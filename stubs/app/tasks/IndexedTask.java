// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.tasks;

public class IndexedTask {

    public IndexedTask() {
    }

    public IndexedTask(int a0, Object a1) {
    }
}
