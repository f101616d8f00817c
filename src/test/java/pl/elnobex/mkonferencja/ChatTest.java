package pl.elnobex.mkonferencja;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.callback.ConferenceBinding;
import app.screens.ChatFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.ChatActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 20: the chat lists the rooms the user may see, and a message typed in a room reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends LoggedInTestBase {
    @Test
    public void listsTheUsersRooms() {
        // Menu type 28 is the one MainActivity opens the chat room list (MaterialsFragment) for.
        MainActivity main = openAs("anna@example.com", "anna123", 28);
        waitForText(main, "General");
    }

    @Test
    public void sendsAMessageToTheRoom() {
        openAs("anna@example.com", "anna123", 28);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ChatActivity.class).putExtra("roomId", 1).putExtra("name", "General");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ChatFragment[] room = new ChatFragment[1];
        waitFor("the room's screen", () -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChatFragment && ((ChatFragment) f).viewRef != null) {
                    room[0] = (ChatFragment) f;
                }
            }
            return room[0] != null;
        });
        ConferenceBinding views = (ConferenceBinding) room[0].viewRef;
        views.input.setText("See you at the booth");
        views.send.performClick();
        waitFor("the message on the server", () -> {
            JSONArray stored = server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("chat_messages");
            return stored.toString().contains("\"message\":\"See you at the booth\"");
        });
    }
}
