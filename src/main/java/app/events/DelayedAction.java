package app.events;

import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity;

/** A task posted for later; kind 16 is the next poll of the agenda questions screen. */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((AgendaQuestionsActivity) target).loadQuestions();
    }
}
