package pl.elnobex.mkonferencja;

import android.widget.TextView;

import app.core.UserApi;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Logs in through the event's "Log in" entry (type 5), as a user does. */
final class LoggedInSteps {
    static void logIn(MainActivity main, String email, String password) {
        main.showEntry(main.findMenuEntry(5), true, false);
        AppTestBase.waitFor("the login form", () -> main.findViewById(2131361994) != null && main.findViewById(2131361994).isShown());
        AppTestBase.type(main.findViewById(2131362148), email);
        AppTestBase.type(main.findViewById(2131362149), password);
        AppTestBase.tap(main.findViewById(2131361994));
        AppTestBase.waitFor("the login", () -> UserApi.isLoggedIn() && UserApi.getProfile() != null);
        // The login's answer ends with the user's settings for the event stored (the group-filtered lists refill after it).
        AppTestBase.waitFor("the login's answer", () -> UserApi.getUserConfig() != null && main.getSupportFragmentManager().findFragmentByTag("Dialog") == null);
    }
}
