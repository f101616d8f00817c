/*
 * Logs Anna in and opens the menu entry of type 15, then checks that the event's documents are
 * listed and that a document whose download fails leaves the app running. The failing case adds a
 * document to the server's data before login, so the list fetched after it already holds that
 * document.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.screens.MaterialListFragment;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 30: materials lists the event's documents. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest extends LoggedInTestBase {
    @Test
    public void listsTheDocuments() {
        MainActivity main = openAs("anna@example.com", "anna123", 15);
        waitForText(main, "Event guide (PDF)");
    }

    @Test
    public void aDocumentWhoseHostRefusesTheDownloadLeavesTheListShown() throws Exception {
        // A document kept on a host that refuses the connection.
        JSONArray materials = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("material_items");
        // The new document starts as a copy of the first one's JSON text, so it keeps every field
        // the list needs. Its id, position and version are replaced so that it counts as a
        // separate document.
        materials.put(new JSONObject(materials.getJSONObject(0).toString()).put("id", 4).put("position", 4).put("version", 4)
                .put("name", "Floor map (PDF)").put("url", "http://127.0.0.1:1/floor-map.pdf"));
        MainActivity main = openAs("anna@example.com", "anna123", 15);
        waitForText(main, "Floor map (PDF)");
        // What the screens' thread throws and no one catches ends the app on a device.
        Thread screens = Thread.currentThread();
        Throwable[] uncaught = new Throwable[1];
        // Only exceptions that nothing catches reach this handler. Those thrown on the test's own
        // thread are recorded for the assert below, and every one is printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread == screens) {
                uncaught[0] = e;
            }
            e.printStackTrace();
        });
        tapListRow(main, "Floor map (PDF)");
        MaterialListFragment list = (MaterialListFragment) main.getCurrentFragment();
        // The uncaught check runs only after the progress dialog is gone, so a failure raised when
        // the download ends is already recorded.
        waitFor("the download to end", () -> list.getChildFragmentManager().findFragmentByTag("ProgressDialog") == null);
        assertNull(uncaught[0]);
        waitForText(main, "Floor map (PDF)");
    }
}
