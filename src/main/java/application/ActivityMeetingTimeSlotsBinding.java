package application;

import android.content.Context;

/**
 * The application's active selection: the event slug, its language and the API path of the group
 * directory ("1", or "1/secured" once logged in). MKApp keeps one and hands it out.
 */
public final class ActivityMeetingTimeSlotsBinding {
    public String slug;
    public String language;
    public String version;

    public ActivityMeetingTimeSlotsBinding(int kind) {
    }

    /** A selection without an API path was never set up. */
    public final boolean isValid() {
        return version != null;
    }

    /**
     * Makes slug the active event (null: none). Its language is chosen again for that event, so it
     * is cleared here and filled by the next caller that needs it.
     */
    public final void save(Context context, String slug) {
        this.slug = slug;
        this.language = null;
    }

    /** The same, under the name the splash screen uses. */
    public final void select(Context context, String slug) {
        save(context, slug);
    }

    public final String getCurrentSlug() {
        return slug;
    }

    public final String getCurrentLanguage() {
        return language;
    }
}
