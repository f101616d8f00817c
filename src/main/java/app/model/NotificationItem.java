package app.model;

/**
 * A notification of the inbox as ConferenceSync.parseNotification reads it from
 * notifications-integrated.json and the Notification table stores it.
 */
public class NotificationItem {
    public int id;
    public String title;
    public String message;
    public int publishAt;
    public String groupIds;
    public String status;
}
