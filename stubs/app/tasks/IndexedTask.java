// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.tasks;

public class IndexedTask implements Runnable {

    public IndexedTask() {
    }

    public IndexedTask(Object a0, Object a1) {
    }

    public void run() {
        throw new UnsupportedOperationException();
    }
}
