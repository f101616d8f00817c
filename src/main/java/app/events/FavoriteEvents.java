package app.events;

import androidx.lifecycle.MutableLiveData;

/** Tells open lists that a bookmark changed (posted by the speaker screen's bookmark toggle). */
public final class FavoriteEvents extends MutableLiveData<Boolean> {
    private static final FavoriteEvents INSTANCE = new FavoriteEvents();

    public static FavoriteEvents instance() {
        return INSTANCE;
    }

    public void post(boolean changed) {
        postValue(changed);
    }
}
