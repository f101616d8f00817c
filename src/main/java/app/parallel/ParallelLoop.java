package app.parallel;

import java.util.function.IntConsumer;

/** Runs a loop body for each index of a range. Here the indices run in order on the calling thread. */
public final class ParallelLoop {
    private ParallelLoop() {
    }

    /** Calls body with start, start + 1, ... up to end, exclusive. */
    public static void loopFor(int start, int end, IntConsumer body) {
        for (int i = start; i < end; i++) {
            body.accept(i);
        }
    }
}
