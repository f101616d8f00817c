// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.tasks;

public class TaskCompletionSource {
    public TaskImpl task;

    public Object complete(Object a0) {
        throw new UnsupportedOperationException();
    }

    /** The task the source completes. */
    public static class TaskImpl {
        public void fail(Exception a0) {
            throw new UnsupportedOperationException();
        }
    }
}
