/*
 * Robolectric test that opens the about screen from the main menu of an opened event and checks it
 * step by step. The version text must show, five taps on it must post a notification titled TEST,
 * and the two icons must describe where they lead. The maker's link must start an intent to its
 * site. The licence button must open OssLicensesMenuActivity, where okhttp's entry shows a dialog
 * naming the Apache licence.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 38: the about screen: its version, a test notification on the fifth tap on it, the maker's link and the licences of the libraries. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends EventTestBase {
    @Test
    public void showsTheVersionATestNotificationAndTheLicences() {
        MainActivity main = showMain(openEvent()).get();
        MainScreenTest.openMenuEntry(main, "About the app");
        // The version is only checked after it appears, so the taps below land on a loaded screen.
        waitFor("the version", () -> findText(main.getWindow().getDecorView(), "2025.5.4 (2591)", true) != null);
        for (int tap = 0; tap < 5; tap++) {
            tap(main.findViewById(R.id.about_version));
        }
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reading index 0 expects the test notification to be the only one posted.
        Notification test = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("TEST", test.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The maker's link and the language flag say where they lead.
        assertEquals("Open the app's website", String.valueOf(main.findViewById(R.id.close_image).getContentDescription()));
        assertEquals("Open the maker's website", String.valueOf(main.findViewById(R.id.about_icon).getContentDescription()));
        tap(main.findViewById(R.id.about_icon)); // the maker's link
        assertEquals("https://studio.example", nextStarted(main).getDataString());
        tap(main.findViewById(R.id.about_button));
        Intent open = nextStarted(main);
        assertEquals(OssLicensesMenuActivity.class.getName(), open.getComponent().getClassName());
        // The started intent is built into a real activity so its licence list can be read.
        OssLicensesMenuActivity licences = Robolectric.buildActivity(OssLicensesMenuActivity.class, open).setup().get();
        ListView list = (ListView) ((ViewGroup) licences.findViewById(android.R.id.content)).getChildAt(0);
        int okhttp = 0;
        // The search has no stop of its own, so okhttp's entry must be in the list.
        while (!"com.squareup.okhttp3:okhttp 4.12.0".equals(list.getAdapter().getItem(okhttp))) {
            okhttp++;
        }
        // Selecting the row brings it into view before clickText looks for its text.
        list.setSelection(okhttp);
        clickText(licences, "com.squareup.okhttp3:okhttp 4.12.0");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog's message holds the licence text, which must mention Apache.
        assertTrue(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Apache"));
    }
}
