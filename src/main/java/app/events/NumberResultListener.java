package app.events;

/**
 * Where a number dialog (NumberInputDialog) sends the number entered. Kind 3: the seats to book
 * for the agenda item whose id is requestType, on the AgendaDetailActivity in activity.
 */
public final class NumberResultListener {
    public final int requestType;
    public final int kind;
    public final Object activity;

    public NumberResultListener(int requestType, int kind, Object activity) {
        this.requestType = requestType;
        this.kind = kind;
        this.activity = activity;
    }
}
