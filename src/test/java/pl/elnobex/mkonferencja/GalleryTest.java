package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import pl.elnobex.mkonferencja.activities.GalleryAlbumActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

/** Job 19: the gallery lists the event's albums, and a user sends photos to an album within its limit. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends LoggedInTestBase {
    private JSONArray photos() {
        return server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("photo_items");
    }

    /** Anna opens the "Photo booth" album's upload screen and sends a photo picked from the device. */
    private AdminGalleryActivity openUpload() {
        MainActivity main = openAs("anna@example.com", "anna123", 10);
        waitForText(main, "Photo booth");
        // An album's card takes the tap on its click_view, which lies over it.
        tap(((View) findText(main.getWindow().getDecorView(), "Photo booth", true).getParent()).findViewById(R.id.click_view));
        GalleryAlbumActivity album = Robolectric.buildActivity(GalleryAlbumActivity.class, nextStarted(main, GalleryAlbumActivity.class)).setup().get();
        waitFor("the add button", () -> album.findViewById(R.id.gallery_add_button).isShown());
        tap(album.findViewById(R.id.gallery_add_button));
        return Robolectric.buildActivity(AdminGalleryActivity.class, nextStarted(album, AdminGalleryActivity.class)).setup().get();
    }

    private static void pickAPhoto(AdminGalleryActivity upload) throws Exception {
        tap(upload.binding.buttonGallery);
        Intent pick = nextPicker(upload);
        File photo = File.createTempFile("booth", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("photo", Uri.fromFile(photo)));
        Shadows.shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, picked);
        clickText(LoginTest.messageDialog(upload, "MessageDialog").getWindow().getDecorView(), "Yes");
    }

    /** The device's picker the screen asked for, if any (the screens started before it passed over). */
    private static Intent nextPicker(Activity from) {
        for (ShadowActivity.IntentForResult started; (started = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        return null;
    }

    @Test
    public void sendsAPhotoWithItsTitleAndVideoLink() throws Exception {
        AdminGalleryActivity upload = openUpload();
        LoginTest.assertFieldsNamed(upload.getWindow().getDecorView());
        type(upload.binding.titleInput, "Booth selfie");
        type(upload.binding.descriptionInput, "https://video.example/booth");
        pickAPhoto(upload);

        waitFor("the photo on the server", () -> photos().length() == 4);
        JSONObject stored = photos().optJSONObject(3);
        assertEquals("Booth selfie", stored.optString("title"));
        assertEquals("https://video.example/booth", stored.optString("video"));
        assertEquals(2, stored.optInt("photoAlbum"));
        waitFor("the screen closed", upload::isFinishing);
    }

    /** The album's two photos are already Anna's: the server refuses a third (1081), which is told and counted, so the next pick is refused at once. */
    @Test
    public void aFullAlbumRefusesMore() throws Exception {
        for (int i = 0; i < 2; i++) {
            photos().put(new JSONObject().put("id", 10 + i).put("photoAlbum", 2).put("createdBy", 4).put("photo", "https://events.example/p.jpg").put("status", ""));
        }
        AdminGalleryActivity upload = openUpload();
        pickAPhoto(upload);
        String full = upload.getString(R.string.error_upload_limit);
        waitFor("the refusal told", () -> findText(upload.getWindow().getDecorView(), full, true) != null);

        tap(upload.binding.buttonGallery);
        assertNull(nextPicker(upload));
        assertEquals(5, photos().length());
    }

    /** A photo picked alone comes back as a content URI, without clip data: it is sent too. */
    @Test
    public void sendsAPhotoPickedAlone() throws Exception {
        AdminGalleryActivity upload = openUpload();
        tap(upload.binding.buttonGallery);
        Intent pick = nextPicker(upload);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        Shadows.shadowOf(upload.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9}));
        Shadows.shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        clickText(LoginTest.messageDialog(upload, "MessageDialog").getWindow().getDecorView(), "Yes");
        waitFor("the photo on the server", () -> photos().length() == 4);
    }
}
