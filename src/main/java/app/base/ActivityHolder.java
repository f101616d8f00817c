package app.base;

/**
 * Immutable wrapper around a single activity, with no other state.
 */
public final class ActivityHolder {
    public final BaseActivity activity;

    public ActivityHolder(BaseActivity activity) {
        this.activity = activity;
    }

}
