// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package notifications;

public class NotificationBuilder {
    public Object contentText;
    public Object contentTitle;
    public android.app.Notification notification;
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

    public Object setAutoCancel(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object setDefaults(Object a0) {
        throw new UnsupportedOperationException();
    }
}
