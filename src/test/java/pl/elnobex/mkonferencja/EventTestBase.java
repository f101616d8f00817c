package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.sync.AppConfig;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** Tests that start inside an event: the group EXPO2027 is joined and its event "Expo 2027" opened as a user does. */
public abstract class EventTestBase extends AppTestBase {
    /** Joins the group, picks the event in the switcher and lets the splash load it; returns MainActivity's intent. */
    protected Intent openEvent() {
        MKApp.instance.getGroupRepository().fetchConferenceGroup("EXPO2027", null);
        waitFor("the group's events", () -> !MKApp.instance.getGroupRepository().getConferencesForGroup("EXPO2027").isEmpty());
        MKApp.instance.getGroupRepository().setActiveGroup("EXPO2027");
        EventSwitcherActivity switcher = Robolectric.buildActivity(EventSwitcherActivity.class).setup().get();
        clickText(switcher, "Expo 2027");
        Intent next = nextStarted(switcher);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        SplashActivity loading = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        next = nextStarted(loading);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Shows MainActivity on the intent as a user comes to it. Its first resume in an event with modules 113 and 8 shows the
     * tags dialog (once per install): the user reads it and closes it with its OK.
     */
    protected static ActivityController<MainActivity> showMain(Intent intent) {
        AppConfig config = MKApp.instance.getAppConfig();
        boolean tags = config != null && config.isModuleEnabled(113) && config.isModuleEnabled(8) && !config.getFlag("MODULE_NOTIFICATION_TAG");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        if (tags) {
            AlertDialog[] dialog = new AlertDialog[1];
            waitFor("the tags dialog", () -> {
                for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                    if (shown.isShowing() && findText(shown.getWindow().getDecorView(), main.get().getString(R.string.notification_tag_info), true) != null) {
                        dialog[0] = (AlertDialog) shown;
                    }
                }
                return dialog[0] != null;
            });
            assertNotNull("the tags dialog's title", findText(dialog[0].getWindow().getDecorView(), main.get().getString(R.string.information), true));
            tap(dialog[0].getButton(DialogInterface.BUTTON_POSITIVE));
            waitFor("the tags dialog to close", () -> !dialog[0].isShowing());
        }
        return main;
    }
}
