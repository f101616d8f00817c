package tasks;

/**
 * Kind 2: the second task ClearActivity posts (after 1500 ms). Nothing in the sources tells what it
 * did (ClearActivity is started by nothing), so it does nothing.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;

    public IndexedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
