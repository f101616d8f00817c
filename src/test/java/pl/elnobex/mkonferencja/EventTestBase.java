package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.Robolectric;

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
}
