package pl.elnobex.mkonferencja.model;

/**
 * A notification tag (push topic) as ConferenceSync.parseNotificationTag reads it from
 * notifications-integrated.json; enabled while the user is subscribed to it.
 */
public class NotificationTag {
    public int id;
    public String name;
    public String description;
    public String slug;
    public boolean enabled;
    public String status;

    public NotificationTag(int id, String name, String description, String slug, boolean enabled, String status) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.slug = slug;
        this.enabled = enabled;
        this.status = status;
    }
}
