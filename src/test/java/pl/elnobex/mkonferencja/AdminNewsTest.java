/*
 * Logs in as an admin and opens the news editor from the main screen's add button. It picks a
 * category from the spinner's popup dialog and chooses a photo, which the crop screen cuts. It
 * fills title and body, confirms, then reads the newest stored article back from the test server
 * and checks its fields and picture ratio.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.admin.AdminNewsActivity;

/** Job 16, admin side: the admin posts an article from the news screen, in the category picked, with a picture cropped to the news image's ratio, and the server stores it. */
@RunWith(RobolectricTestRunner.class)
public class AdminNewsTest extends LoggedInTestBase {
    @Test
    public void adminPostsAnArticle() throws Exception {
        MainActivity main = openAs("admin@events.example", "admin123", 2);
        waitFor("the add button", () -> main.findViewById(R.id.rss_fab).isShown());
        tap(main.findViewById(R.id.rss_fab));
        AdminNewsActivity news = Robolectric.buildActivity(AdminNewsActivity.class, nextStarted(main)).setup().get();
        // The spinner is only tapped once categories have loaded; before that it has nothing to
        // offer.
        waitFor("the categories", () -> news.categories != null);
        LoginTest.assertFieldsNamed(news.getWindow().getDecorView());

        tap(news.binding.categorySpinner);
        // The spinner's choices show as a dialog, so the category is picked by its text in the
        // latest dialog.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Press");
        // A 4:3 picture picked for the article goes through the crop screen, which cuts it to the news image's 1280:768.
        assertEquals("Choose a photo", String.valueOf(news.binding.imageView.getContentDescription()));
        tap(news.binding.imageView);
        clickText(LoginTest.messageDialog(news, "Dialog").getWindow().getDecorView(), news.getString(R.string.source_pick_photo));
        ChatTest.pickResult(news, Uri.fromFile(ChatTest.photoFile(news)));
        // imagePath is set only after the crop returns, so typing and saving wait for the picture.
        waitFor("the picture taken", () -> news.imagePath != null);
        type(news.binding.titleInput, "Late check-in");
        type(news.binding.contentInput, "The desk stays open until 22:00.");
        tap(news.binding.saveButton);
        AlertDialog confirm = LoginTest.messageDialog(news, "MessageDialog");
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        waitFor("the form emptied", () -> news.updated);
        JSONArray articles = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("articles");
        // The new article is taken as the array's last entry, where the server is expected to
        // append it.
        JSONObject stored = articles.getJSONObject(articles.length() - 1);
        assertEquals("Late check-in", stored.getString("title"));
        assertEquals("The desk stays open until 22:00.", stored.getString("description"));
        assertEquals(2, stored.getInt("category_id"));
        // Only the stored URL's path is kept and re-aimed at the local test server's port, so the
        // host written in the stored URL does not matter.
        BufferedImage photo = ImageIO.read(new URL("http://127.0.0.1:" + server.port() + new URL(stored.getString("photo")).getPath()));
        // Cross-multiplying checks the 1280:768 ratio without integer division, e.g. a 640×384
        // picture gives 1280·384 = 768·640 = 491520.
        assertEquals(1280 * photo.getHeight(), 768 * photo.getWidth());
    }
}
