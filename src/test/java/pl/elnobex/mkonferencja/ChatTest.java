/*
 * Drives a chat room against the local HTTP server. Anna opens the room from the chat list, sends
 * a text and then a gallery photo that passes through the crop screen, and sees a message another
 * user posts over the REST API. Other tests check a message's picture and photo controls, and an
 * admin deleting a message after a confirmation. The helpers find the room's fragment once its
 * view binding exists, read the stored messages straight from the server's data, write a JPEG to
 * pick, and answer the gallery and crop intents in order. The helpers also send authenticated POST
 * requests on behalf of another user. The assertions poll with waitFor, because network answers
 * and view updates arrive later.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.callback.ConferenceBinding;
import app.screens.ChatFragment;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import pl.elnobex.mkonferencja.activities.ChatActivity;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 20: a room opened from the chat's list shows its history, takes a text and a photo, and shows what others post. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends LoggedInTestBase {
    @Test
    public void talksInARoom() throws Exception {
        MainActivity main = showMain(openEvent()).get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        MainScreenTest.openMenuEntry(main, "Chat");
        clickText(main, "General");
        Intent open = nextStarted(main, ChatActivity.class);
        // The list passes the tapped room's id; reading with a default of -1 makes a missing extra
        // fail the check.
        assertEquals(1, open.getIntExtra("roomId", -1));
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ChatActivity chat = screen.get();
        waitForText(chat, "Hi! See you at the keynote.");

        // viewRef is set only once the fragment has its view, so room() waits for it before the
        // binding is cast.
        ConferenceBinding views = (ConferenceBinding) room(chat).viewRef;
        LoginTest.assertFieldsNamed(chat.getWindow().getDecorView());
        // Each bubble keeps its own colour: one's own (Anna's) is not coloured as another's, above it.
        assertNotEquals(((View) findText(views.list, "Hi! See you at the keynote.", true).getParent()).getBackground().getColorFilter(),
                ((View) findText(views.list, "Hello everyone!", true).getParent()).getBackground().getColorFilter());
        type(views.input, "See you at the booth");
        tap(views.send);
        // The message shows in the list (the field may still hold it while it goes out).
        waitFor("the message in the list", () -> findText(views.list, "See you at the booth", true) != null);
        // The server's stored JSON is searched as text, so the check depends on the exact
        // serialised key and value.
        waitFor("the message on the server", () -> messages().toString().contains("\"message\":\"See you at the booth\""));
        // One's own message lies in its coloured bubble; the new-messages button shows its icon and says what it does.
        assertEquals(R.id.iconLayout, ((View) findText(views.list, "See you at the booth", true).getParent()).getId());
        assertNotNull(views.floatMessages.getIcon());
        assertEquals("Scroll down", String.valueOf(views.floatMessages.getContentDescription()));

        // A photo picked from the gallery goes with the next message.
        assertEquals("Photo", views.upload.getText().toString());
        tap(views.upload);
        // The upload button opens a source dialog; choosing the pick-photo entry starts the
        // gallery request that pickResult answers.
        clickText(LoginTest.messageDialog(chat, "Dialog").getWindow().getDecorView(), chat.getString(R.string.source_pick_photo));
        pickResult(chat, Uri.fromFile(photoFile(chat)));
        // The picked photo ends up in the fragment's topic field, so a non-null topic means the
        // preview is ready to send.
        waitFor("the photo's preview", () -> room(chat).topic != null);
        tap(views.send);
        waitFor("the photo on the server", () -> {
            JSONArray stored = messages();
            // The photo message is the newest, so only the last stored entry is checked; its photo
            // URL must lie under /uploads/.
            return stored.optJSONObject(stored.length() - 1).optString("photo").contains("/uploads/");
        });

        // Another participant writes in the room: the message arrives while the room is open.
        String token = post("/api/1/secured/login_check", new JSONObject().put("username", "tom@example.com").put("password", "tom123"), null).getString("token");
        // The post comes from outside the app, so the open room has to pick the message up with no
        // action in the app.
        post("/api/1/expo2027/chat/message.json", new JSONObject().put("room_id", 1).put("message", "Coffee at three?"), token);
        waitForText(chat, "Coffee at three?");
        // Leaving the screen closes its live connection.
        screen.pause().stop().destroy();
    }

    static ChatFragment room(ChatActivity chat) {
        // The fragment or its binding may not exist yet, so the search repeats inside waitFor, and
        // the one-element array hands the match out of the lambda.
        ChatFragment[] room = new ChatFragment[1];
        waitFor("the room's screen", () -> {
            // If several fragments match, the last one in the manager's list is kept.
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (f instanceof ChatFragment && ((ChatFragment) f).viewRef != null) {
                    room[0] = (ChatFragment) f;
                }
            }
            return room[0] != null;
        });
        return room[0];
    }

    JSONArray messages() {
        // Reads the first conference's messages directly from the server's data, not through the
        // app.
        return server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("chat_messages");
    }

    /** A picture the size a camera takes, as a gallery would hand it over. */
    static File photoFile(Activity in) throws Exception {
        File file = new File(in.getCacheDir(), "picked.jpg");
        // A 1600x1200 bitmap filled with one colour and saved as a JPEG at quality 90 gives the
        // crop step a camera-sized picture to work on.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the gallery the picker opens with the picture, then lets the crop screen it opens next do its crop. */
    static void pickResult(Activity in, Uri picture) {
        ShadowActivity shadow = Shadows.shadowOf(in);
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // The assignment inside the condition keeps the captured request, so its intent can be
        // answered after the wait.
        waitFor("the gallery to open", () -> (next[0] = shadow.getNextStartedActivityForResult()) != null);
        // The gallery's answer carries the picture's URI as its data.
        shadow.receiveResult(next[0].intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor("the crop screen to open", () -> (next[0] = shadow.getNextStartedActivityForResult()) != null);
        // The crop screen is built from the intent the app started, so it reads the picture and
        // its options from it; its result code and intent are then passed to the chat screen as
        // its answer.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, next[0].intent).setup().get();
        shadow.receiveResult(next[0].intent, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
    }

    /** A request another user's app makes. */
    JSONObject post(String path, JSONObject body, String token) throws Exception {
        // The request goes to the local server's port on loopback, the same server the app talks
        // to.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // The login post sends no token; the message post sends the one the login returned.
        if (token != null) {
            http.setRequestProperty("Authorization", "Bearer " + token);
        }
        http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Any answer other than 200 fails the test before the body is read.
        assertEquals(200, http.getResponseCode());
        // The body is decoded as UTF-8 and parsed as one JSON object, such as the login answer
        // with its token.
        return new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void aMessagesPictureAndPhotoSayWhatATapDoes() throws Exception {
        // The second stored message gets a photo URL before the app loads, so its row shows the
        // photo control.
        messages().optJSONObject(1).put("photo", "https://events.example/uploads/keynote.jpg");
        MainActivity main = openAs("anna@example.com", "anna123", 28);
        clickText(main, "General");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted(main, ChatActivity.class)).setup().get();
        waitForText(chat, "Hi! See you at the keynote.");
        View row = findText(chat.getWindow().getDecorView(), "Hi! See you at the keynote.", true);
        // Climbs from the text to its message row, the first parent that holds the view with the
        // delete id.
        while (row.findViewById(R.id.sivMessageDelete) == null) {
            row = (View) row.getParent();
        }
        assertEquals("Show profile", String.valueOf(row.findViewById(R.id.sivMessageItem).getContentDescription()));
        assertEquals("Show photo", String.valueOf(row.findViewById(R.id.sivMessageDelete).getContentDescription()));
        // The view with the delete id acts as the photo here: a tap on it opens the gallery detail
        // screen.
        tap(row.findViewById(R.id.sivMessageDelete));
        assertEquals(GalleryDetailActivity.class.getName(), nextStarted(chat).getComponent().getClassName());
    }

    /** Job 20, admin side: in a room the server marks "1", the admin deletes a message through its confirmation. */
    @Test
    public void adminDeletesAMessage() throws Exception {
        // The room's status is changed before the app loads, so the room arrives with it.
        server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("chat_rooms").optJSONObject(0).put("status", "1");
        MainActivity main = openAs("admin@events.example", "admin123", 28);
        clickText(main, "General");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted(main, ChatActivity.class)).setup().get();
        waitForText(chat, "Hi! See you at the keynote.");
        // The admin scrolls up to the room's first message.
        View list = chat.findViewById(R.id.chat_list);
        // Each check scrolls up by half the list's height until the first message is laid out;
        // until then it may not be among the list's views.
        waitFor("the first message", () -> {
            list.scrollBy(0, -list.getHeight() / 2);
            return findText(list, "Hello everyone!", true) != null;
        });
        View row = findText(chat.getWindow().getDecorView(), "Hello everyone!", true);
        while (row.findViewById(R.id.llMessageDelete) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.llMessageDelete));
        AlertDialog confirm = LoginTest.messageDialog(chat, "MessageDialog");
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The deletion shows on the server as status "d" on the first message, and the row must
        // then leave the room.
        waitFor("the message deleted on the server", () -> "d".equals(messages().optJSONObject(0).optString("status")));
        waitFor("the message gone from the room", () -> findText(chat.getWindow().getDecorView(), "Hello everyone!", true) == null);
    }
}
