package app.compare;

import java.util.Comparator;

import app.model.QuestionItem;

/** Kind 18: agenda item questions, oldest first (the questions callback reverses it). */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((QuestionItem) first).createdAt, ((QuestionItem) second).createdAt);
    }
}
