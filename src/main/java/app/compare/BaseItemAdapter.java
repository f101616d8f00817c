package app.compare;

import java.util.Comparator;

import app.model.QuestionItem;
import kotlin.jvm.functions.Function1;

/**
 * The orders of the questions screen (AgendaQuestionsActivity), by kind: 1 puts the questions with
 * the most votes first, newer ones first among equals; 2 and 3 put the largest value of the
 * selector in capture first (a speaker's two orders).
 */
public final class BaseItemAdapter implements Comparator<Object> {
    public final int kind;
    public final Object capture;

    public BaseItemAdapter(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (kind == 1) {
            QuestionItem a = (QuestionItem) first;
            QuestionItem b = (QuestionItem) second;
            int byVotes = Integer.compare(b.votes, a.votes);
            return byVotes != 0 ? byVotes : Integer.compare(b.createdAt, a.createdAt);
        }
        Function1 selector = (Function1) capture;
        Comparable a = (Comparable) selector.invoke(first);
        Comparable b = (Comparable) selector.invoke(second);
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? 1 : -1);
        }
        return b.compareTo(a);
    }
}
