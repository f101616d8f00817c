package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.VideoActivity;

/** Job 29: the live screen lists the streams, and an HLS stream opens in the app's player with its media. */
@RunWith(RobolectricTestRunner.class)
public class StreamTest extends LoggedInTestBase {
    @Test
    public void playsAnHlsStream() throws Exception {
        // The keynote's stream is on the air now.
        long now = System.currentTimeMillis() / 1000;
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("stream_items").getJSONObject(0)
                .put("streamStart", now - 60).put("streamEnd", now + 3600);
        MainActivity main = openAs("anna@example.com", "anna123", 35);
        waitForText(main, "Main hall live");
        // The stream's own button, in its row.
        View row = findText(main.getWindow().getDecorView(), "Main hall live", true);
        while (row.findViewById(R.id.stream_like) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.stream_like));
        Intent video = nextStarted(main);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        assertEquals(1, player.player.getMediaItemCount());
        assertEquals("https://events.example/uploads/live.m3u8", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
