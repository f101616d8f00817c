package pl.elnobex.mkonferencja;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Tests of screens for a logged-in user: the event opened, the user logged in through the login screen. */
public abstract class LoggedInTestBase extends EventTestBase {
    /** Opens the example event, logs the user in and shows MainActivity on the menu entry of the given type. */
    protected MainActivity openAs(String email, String password, int type) {
        android.content.Intent main = openEvent();
        LoginTest.logIn(email, password);
        MainActivity activity = showMain(main).get();
        activity.showEntry(activity.findMenuEntry(type), true, false);
        return activity;
    }

    /** Waits until the text is shown on the activity, scrolling its lists on as a user looks further down. */
    protected static void waitForText(android.app.Activity activity, String text) {
        android.view.View root = activity.getWindow().getDecorView();
        waitFor("\"" + text + "\"", () -> {
            boolean shown = findText(root, text, true) != null;
            if (!shown) {
                scrollLists(root);
            }
            return shown;
        });
    }
}
