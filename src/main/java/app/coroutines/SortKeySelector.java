package app.coroutines;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/** The sort key of a list entry: kind 10 is a gamification group's points. */
public final class SortKeySelector implements Function1<Object, Object> {
    public final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((JSONObject) item).optInt("gamificationPoints");
    }
}
