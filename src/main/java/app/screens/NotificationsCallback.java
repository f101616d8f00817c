package app.screens;

/**
 * Fetches the notifications of NotificationsFragment again on a pull to refresh, and when a screen
 * it opened returns (whatever its result).
 */
public final class NotificationsCallback implements d.b_2, S2.j_2 {
    public final NotificationsFragment fragment;

    public NotificationsCallback(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b() {
        this.fragment.loadNotifications();
    }

    @Override
    public void c(Object obj) {
        this.fragment.loadNotifications();
    }
}
