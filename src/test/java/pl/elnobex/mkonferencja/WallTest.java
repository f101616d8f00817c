package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.adapters.EventViewHolder2;
import app.screens.WallFragment;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.ProfileActivity;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;
import pl.elnobex.mkonferencja.model.FileInfo;

/** Job 21: on the wall a user posts, likes, comments, reports another's post and deletes their own. */
@RunWith(RobolectricTestRunner.class)
public class WallTest extends LoggedInTestBase {
    @Test
    public void postsLikesCommentsReportsAndDeletes() {
        MainActivity main = openAs("anna@example.com", "anna123", 19);
        waitForText(main, "Who is going to the workshop?");
        WallFragment wall = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            wall = f instanceof WallFragment ? (WallFragment) f : wall;
        }
        LoginTest.assertFieldsNamed(wall.binding.editor.getRootView());
        type(wall.binding.editor, "Lunch at the food court?");
        tap(wall.binding.postButton);
        waitForText(main, "Lunch at the food court?");

        // The wall has settled after the post (a reload still running would show the list from before the like).
        WallFragment shown = wall;
        waitFor("the wall settled", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0 && shown.job.isCompleted());
        // The form is ready for the next post: the send button back, the spinner gone.
        waitFor("the send button back", () -> shown.binding.postButton.isShown() && !shown.binding.progressBar.isShown());
        // Nothing shown lies over the posts' list (and its pull-to-refresh): the text an empty wall shows lies under it.
        assertEquals(List.of(), drawnOver(wall.binding.refreshLayout));

        // Tom's post: each of its buttons shows a word or an image and says what it does; a like, then a comment on its own screen.
        EventViewHolder2 tom = row(main, "Who is going to the workshop?");
        for (View button : List.of(tom.likeButton, tom.itemView.findViewById(R.id.entry_event_save), tom.photoButton, tom.editButton)) {
            assertTrue(name(button), !List.of("null", "Image").contains(String.valueOf(button.getContentDescription())) && (button instanceof TextView
                    ? ((TextView) button).getText().length() > 0 : ((ImageView) button).getDrawable() != null));
        }
        tap(tom.likeButton);
        waitFor("the like on the server", () -> entry("Who is going to the workshop?").optJSONArray("users_liked").toString().equals("[4]"));
        waitFor("the like shown", () -> "1".equals(row(main, "Who is going to the workshop?").scoreView.getText().toString()));
        clickText(main, "Who is going to the workshop?");
        Intent open = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        WallMessageActivity post = Robolectric.buildActivity(WallMessageActivity.class, open).setup().get();
        waitForText(post, "Who is going to the workshop?");
        LoginTest.assertFieldsNamed(post.getWindow().getDecorView());
        type(post.binding.input, "Count me in");
        tap(post.binding.sendButton);
        waitForText(post, "Count me in");
        post.finish();

        // Tom's post is reported, and Anna's older one (not the top row) is deleted; the others stay.
        tap(row(main, "Who is going to the workshop?").itemView.findViewById(R.id.entry_event_save));
        clickInDialog(main.getString(R.string.action_report));
        waitFor("the report on the server", () -> server.data().optJSONObject("received").optJSONArray("wallReports") != null
                && server.data().optJSONObject("received").optJSONArray("wallReports").optJSONObject(0).optInt("entry") == 2);
        waitForText(main, main.getString(R.string.wall_removed));
        tap(row(main, "Great to be here!").itemView.findViewById(R.id.entry_event_save));
        clickInDialog(main.getString(R.string.action_yes));
        waitFor("the post deleted", () -> "d".equals(entry("Great to be here!").optString("status"))
                && findText(main.getWindow().getDecorView(), "Great to be here!", false) == null);
        waitFor("the other posts kept", () -> ((List<?>) shown.wallAdapter.dataList).stream().filter(p -> p instanceof FileInfo)
                .map(p -> ((FileInfo) p).text).collect(Collectors.toList()).containsAll(List.of("Lunch at the food court?", "Who is going to the workshop?")));

        // The post names its author, and his picture opens his profile.
        assertEquals("Tom Baker", row(main, "Who is going to the workshop?").authorView.getText().toString());
        tap(row(main, "Who is going to the workshop?").logoView);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted(main, ProfileActivity.class)).setup().get();
        waitFor("the author's profile", () -> findText(profile.getWindow().getDecorView(), "Tom Baker", true) != null && !profile.isFinishing());
    }

    /** Taps the button of the dialog just shown. */
    static void clickInDialog(String button) {
        waitFor("the dialog's " + button, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button, true) != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    /** The row of the wall's list that shows the text. */
    static EventViewHolder2 row(MainActivity main, String text) {
        waitForText(main, text);
        View view = findText(main.getWindow().getDecorView(), text, true);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (EventViewHolder2) ((RecyclerView) view.getParent()).getChildViewHolder(view);
    }

    JSONObject entry(String content) {
        JSONArray all = server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("wall_entries");
        for (int i = 0; i < all.length(); i++) {
            if (content.equals(all.optJSONObject(i).optString("content"))) {
                return all.optJSONObject(i);
            }
        }
        return new JSONObject();
    }

    /** The shown views drawn after the view (over it) that overlap it on its window. */
    static List<String> drawnOver(View view) {
        List<String> over = new ArrayList<>();
        Rect at = inWindow(view);
        for (View in = view; in.getParent() instanceof ViewGroup; in = (View) in.getParent()) {
            ViewGroup parent = (ViewGroup) in.getParent();
            for (int i = parent.indexOfChild(in) + 1; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i).isShown() && Rect.intersects(at, inWindow(parent.getChildAt(i)))) {
                    over.add(name(parent.getChildAt(i)));
                }
            }
        }
        return over;
    }

    static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
