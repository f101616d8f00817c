package app.events;

import pl.elnobex.mkonferencja.activities.ClearActivity;

/**
 * Kind 18: the first task ClearActivity posts (after 500 ms). Nothing in the sources tells what it
 * did (ClearActivity is started by nothing), so it does nothing.
 */
public final class ActivityViewHolder implements Runnable {
    public final int kind;
    public final ClearActivity activity;

    public ActivityViewHolder(int kind, ClearActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
