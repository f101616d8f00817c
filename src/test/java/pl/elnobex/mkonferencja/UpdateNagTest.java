package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/**
 * Job 44: on resume a screen asks the update service, and an available update is offered: the flexible kind while the
 * app's 2025.5.4 meets the group's androidVersionRequired, the immediate (blocking) kind once it is below it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateNagTest extends EventTestBase {
    /** Opens the event with the group requiring the given version and returns the update manager the event's screen used. */
    private FakeAppUpdateManager resumeWithRequired(String required) throws Exception {
        JSONArray groups = server.data().getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            groups.getJSONObject(i).put("androidVersionRequired", required);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, openEvent()).create();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main.get());
        updates.setUpdateAvailable(2600);
        main.get().updateManager = updates;
        main.start().resume();
        waitFor("the update offered", () -> updates.isConfirmationDialogVisible() || updates.isImmediateFlowVisible());
        return updates;
    }

    @Test
    public void offersAFlexibleUpdateWhenTheVersionIsAllowed() throws Exception {
        FakeAppUpdateManager updates = resumeWithRequired("2024.1.1");
        assertTrue(updates.isConfirmationDialogVisible());
        assertFalse(updates.isImmediateFlowVisible());
    }

    @Test
    public void forcesAnImmediateUpdateBelowTheRequiredVersion() throws Exception {
        FakeAppUpdateManager updates = resumeWithRequired("2025.10.0");
        assertTrue(updates.isImmediateFlowVisible());
        assertFalse(updates.isConfirmationDialogVisible());
    }

    @Test
    public void forcesTheUpdateTheActiveEventsGroupRequires() throws Exception {
        // Expo 2027 is held only by the joined group, which requires a newer version; the app's own group holds nothing.
        JSONArray groups = server.data().getJSONArray("groups");
        groups.getJSONObject(0).put("conferences", new JSONArray());
        groups.getJSONObject(1).put("androidVersionRequired", "2025.5.5");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, openEvent()).create();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main.get());
        updates.setUpdateAvailable(2600);
        main.get().updateManager = updates;
        // The user looks at the event switcher, then comes back to the event.
        ActivityController<EventSwitcherActivity> switcher = Robolectric.buildActivity(EventSwitcherActivity.class).setup();
        waitFor("the switcher's groups", () -> switcher.get().events != null);
        // The groups are stored again before the user comes back (the event's start asks the server too).
        waitFor("the requests answered", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);
        switcher.pause().stop().destroy();
        main.start().resume();
        waitFor("the update offered", () -> updates.isConfirmationDialogVisible() || updates.isImmediateFlowVisible());
        assertTrue(updates.isImmediateFlowVisible());
    }
}
