package pl.elnobex.mkonferencja;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;

/**
 * Job 13: a logged-in user sees the event's participants fetched from the server; an agenda item's speaker opens her page,
 * where a bookmark changed reaches the agenda at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsTest extends EventTestBase {
    @Test
    public void listsTheParticipants() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        main.showEntry(main.findMenuEntry(13), true, false);
        waitFor("Anna Zielińska", () -> findText(main.getWindow().getDecorView(), "Anna Zielińska", true) != null);
    }

    @Test
    public void anItemsSpeakerOpensHerPageWhereABookmarkChangesMyAgenda() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        View agenda = main.getWindow().getDecorView();
        icon(agenda, "Opening keynote").performClick();
        Shadows.shadowOf(main).clickMenuItem(R.id.action_show_favorites);
        clickText(main, "Opening keynote");
        AgendaDetailActivity detail = Robolectric.buildActivity(AgendaDetailActivity.class, nextStarted(main)).setup().get();
        clickText(detail, "Dr Sara Kowalska");
        SpeakerActivity speaker = Robolectric.buildActivity(SpeakerActivity.class, nextStarted(detail)).setup().get();
        icon(speaker.getWindow().getDecorView(), "Materials of tomorrow");
        // The keynote's bookmark taken off on her page: the favourites shown on the agenda follow at once.
        icon(speaker.getWindow().getDecorView(), "Opening keynote").performClick();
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
