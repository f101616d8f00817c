package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.UserApi;
import app.sync.AgendaDatabase;

/** Job 9's data: a later agenda-update asks only for what changed since the stored versions, and applies deletions. */
@RunWith(RobolectricTestRunner.class)
public class AgendaSyncTest extends EventTestBase {
    @Test
    public void laterUpdateSendsStoredVersionsAndRemovesDeletedItems() throws Exception {
        openEvent();
        JSONArray items = server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("agenda_items");
        // Changed without a newer version: the server does not send it again to an app that sent its versions.
        serverItem(items, 2).put("title", "Renamed without a new version");
        // Deleted, and a new item: both with newer versions.
        serverItem(items, 4).put("status", "d").put("version", 6);
        items.put(new JSONObject(serverItem(items, 1).toString()).put("id", 6).put("version", 7).put("guid", "closing").put("title", "Closing panel"));

        Object[] got = new Object[1];
        MKApp.instance.getConferenceSync().fetchAgendaUpdate(UserApi.getUserGroups(), into(got));
        waitFor("the agenda update", () -> got[0] != null);

        AgendaDatabase agenda = MKApp.instance.getAgendaDatabase();
        assertNull(agenda.getAgendaItem(4));
        assertEquals("Closing panel", agenda.getAgendaItem(6).title);
        assertEquals("Smart buildings workshop", agenda.getAgendaItem(2).title);
        assertEquals("Opening keynote", agenda.getAgendaItem(1).title);
    }

    @Test
    public void aSpeakerWithoutCategoriesKeepsTheRestOfTheUpdate() throws Exception {
        openEvent();
        JSONObject data = server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data");
        // A changed speaker sent without a category list, beside a new agenda item.
        serverItem(data.optJSONArray("speakers"), 2).put("version", 4).remove("speaker_categories");
        JSONArray items = data.optJSONArray("agenda_items");
        items.put(new JSONObject(serverItem(items, 1).toString()).put("id", 6).put("version", 7).put("guid", "closing").put("title", "Closing panel"));

        Object[] got = new Object[1];
        MKApp.instance.getConferenceSync().fetchAgendaUpdate(UserApi.getUserGroups(), into(got));
        waitFor("the agenda update", () -> got[0] != null);

        assertEquals("Closing panel", MKApp.instance.getAgendaDatabase().getAgendaItem(6).title);
    }

    private static JSONObject serverItem(JSONArray items, int id) {
        for (int i = 0; i < items.length(); i++) {
            if (items.optJSONObject(i).optInt("id") == id) {
                return items.optJSONObject(i);
            }
        }
        throw new AssertionError("no agenda item " + id);
    }
}
