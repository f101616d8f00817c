package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.callback.ConferenceBinding;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.ChatActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.ProfileActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;

/**
 * Job 13: a logged-in user sees the event's participants, opens one's profile and writes to them (job 20's private chat);
 * an agenda item's speaker opens her page, where a bookmark changed reaches the agenda at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsTest extends EventTestBase {
    @Test
    public void opensAParticipantAndWritesToThem() throws Exception {
        // The event asks for a public profile before the participants, and Anna's isn't public.
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("config").put("askForPublicProfile", true);
        user("anna@example.com").put("is_public", false);
        MainActivity main = showMain(openEvent()).get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        main.showEntry(main.findMenuEntry(13), true, false);
        clickText(LoginTest.messageDialog(main, "MessageDialog").getWindow().getDecorView(), main.getString(R.string.ok));
        waitFor("the profile made public", () -> user("anna@example.com").optBoolean("is_public"));
        View[] found = new View[1];
        int[] next = {0};
        waitFor("Tom Baker", () -> {
            ListView shown = main.findViewById(R.id.list_view);
            found[0] = shown != null ? findText(shown, "Tom Baker", true) : null;
            if (found[0] == null && shown != null && shown.getCount() > 0) {
                shown.setSelection(next[0]++ % shown.getCount());
            }
            return found[0] != null;
        });
        tap(found[0]);

        Intent open = nextStarted(main, ProfileActivity.class);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        waitFor("the profile", () -> findText(profile.getWindow().getDecorView(), "Tom Baker", true) != null);
        assertEquals("Message", profile.binding.inviteButton.getText().toString());
        tap(profile.binding.inviteButton);

        // The conversation with Tom opens with what was said before, and a message goes to him.
        Intent talk = nextStarted(profile, ChatActivity.class);
        assertEquals(5, talk.getIntExtra("receiverId", -1));
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, talk).setup();
        ChatActivity chat = screen.get();
        waitFor("the conversation", () -> findText(chat.getWindow().getDecorView(), "Shall we meet at booth B4?", true) != null);
        ConferenceBinding views = (ConferenceBinding) ChatTest.room(chat).viewRef;
        type(views.input, "Yes, at noon");
        tap(views.send);
        waitFor("the message in the conversation", () -> server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data")
                .optJSONArray("chat_messages").toString().contains("{\"message\":\"Yes, at noon\",\"photo\":\"\",\"room_id\":3"));
        // Leaving the screen closes its live connection.
        screen.pause().stop().destroy();
    }

    @Test
    public void anItemsSpeakerOpensHerPageWhereABookmarkChangesMyAgenda() throws Exception {
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("speakers").getJSONObject(0).put("socialInstagram", "sara.labs");
        MainActivity main = showMain(openEvent()).get();
        View agenda = main.getWindow().getDecorView();
        // The tags dialog's OK opened the notifications: back returns to the default screen, the agenda.
        pressBack(agenda);
        tap(icon(agenda, "Opening keynote"));
        tapMenuItem(main, R.id.action_show_favorites);
        clickText(main, "Opening keynote");
        AgendaDetailActivity detail = Robolectric.buildActivity(AgendaDetailActivity.class, nextStarted(main)).setup().get();
        clickText(detail, "Dr Sara Kowalska");
        SpeakerActivity speaker = Robolectric.buildActivity(SpeakerActivity.class, nextStarted(detail)).setup().get();
        icon(speaker.getWindow().getDecorView(), "Materials of tomorrow");
        assertEquals("Show photo", String.valueOf(speaker.binding.photoImage.getContentDescription()));
        // Her one social link, Instagram, opens from the Instagram button.
        tap(speaker.binding.instagramButton);
        assertEquals("https://www.instagram.com/sara.labs", nextStarted(speaker).getDataString());
        // The keynote's bookmark taken off on her page: the favourites shown on the agenda follow at once.
        tap(icon(speaker.getWindow().getDecorView(), "Opening keynote"));
        waitFor("the keynote gone from the favourites", () -> findText(agenda, "Opening keynote", true) == null);
    }

    /** The bookmark icon of the agenda row showing the title, once shown. */
    private static View icon(View root, String title) {
        waitFor("\"" + title + "\"", () -> findText(root, title, true) != null);
        View row = findText(root, title, true);
        while (row.findViewById(R.id.icon) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.icon);
    }
}
