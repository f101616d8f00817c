package pl.elnobex.mkonferencja;

import androidx.test.core.app.ApplicationProvider;

import app.base.LoginRequestKt;
import app.network.ApiError;
import app.core.ResultCallback;
import app.core.UserApi;

import org.robolectric.Robolectric;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Tests of screens for a logged-in user: the event opened, the user logged in as the login screen does it. */
public abstract class LoggedInTestBase extends EventTestBase {
    /** Opens the example event, logs the user in and shows MainActivity on the menu entry of the given type. */
    protected MainActivity openAs(String email, String password, int type) {
        android.content.Intent main = openEvent();
        LoginRequestKt.login(new UserApi(ApplicationProvider.getApplicationContext()), password, email, new ResultCallback() {
            @Override
            public void deliverResult(ApiError apiError) {
            }

            @Override
            public void deliverData(Object obj) {
            }
        });
        waitFor("the login", UserApi::isLoggedIn);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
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

    private static void scrollLists(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) {
            view.scrollBy(0, view.getHeight() / 2);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                scrollLists(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }
}
