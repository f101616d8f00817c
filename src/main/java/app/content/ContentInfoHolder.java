package app.content;

/**
 * Holds the screen an amount dialog (AmountDialog) reports its amount to.
 */
public final class ContentInfoHolder {
    public final Object activity;

    public ContentInfoHolder(Object activity) {
        this.activity = activity;
    }
}
