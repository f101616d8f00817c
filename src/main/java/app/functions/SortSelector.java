package app.functions;

import app.model.QuestionItem;
import kotlin.jvm.functions.Function1;

/** The sort key of a question: kind 8 its creation time (newest first), kind 9 its votes. */
public final class SortSelector implements Function1<Object, Object> {
    public final int kind;

    public SortSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        QuestionItem question = (QuestionItem) item;
        return kind == 8 ? question.createdAt : question.votes;
    }
}
