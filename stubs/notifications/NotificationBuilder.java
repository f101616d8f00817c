// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package notifications;

public class NotificationBuilder {
    public Object contentText;
    public Object contentTitle;
    public Object notification;
    public Object priority;

    public NotificationBuilder() {
    }

    public NotificationBuilder(Object a0, Object a1) {
    }

    public android.app.Notification build() {
        throw new UnsupportedOperationException();
    }

    public static Object fromText(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object setAutoCancel(boolean a0) {
        throw new UnsupportedOperationException();
    }

    public Object setDefaults(int a0) {
        throw new UnsupportedOperationException();
    }
}
