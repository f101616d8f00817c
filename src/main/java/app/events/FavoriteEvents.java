package app.events;

import androidx.lifecycle.MutableLiveData;

/**
 * The app-wide "agenda data changed" flag (TimeZoneProvider.liveData() is the same one): the
 * speaker screen's bookmark toggle sets it, the agenda screen observes it, reloads and sets it
 * back to false.
 */
public final class FavoriteEvents extends MutableLiveData<Boolean> {
    private static final FavoriteEvents INSTANCE = new FavoriteEvents();

    private FavoriteEvents() {
        super(false);
    }

    public static FavoriteEvents instance() {
        return INSTANCE;
    }

    public void post(boolean changed) {
        postValue(changed);
    }

    /** Sets the flag from any thread. */
    public void set(Boolean value) {
        postValue(value);
    }
}
