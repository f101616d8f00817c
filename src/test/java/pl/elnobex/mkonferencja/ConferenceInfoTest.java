package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.screens.ConferenceDetailFragment;

import pl.elnobex.mkonferencja.activities.HotelDetailsActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 8: the event's info screen with its venue and map from the server, and a hotel from the hotel list. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceInfoTest extends EventTestBase {
    @Test
    public void showsTheEventItsVenueAndAHotel() {
        MainActivity main = showMain(openEvent()).get();
        MainScreenTest.openMenuEntry(main, "About the event");
        waitFor("the venue's address", () -> findText(main.getWindow().getDecorView(), "Example Street 1, 00-001 Warsaw", true) != null);
        waitFor("the event's name", () -> findText(main.getWindow().getDecorView(), "Expo 2027", true) != null);
        // The venue's map is in the screen (Google Play services, which draws it, can't run here).
        ConferenceDetailFragment info = (ConferenceDetailFragment) main.getSupportFragmentManager().findFragmentByTag("ConferenceDetailFragment");
        assertNotNull(info.mapFragment);

        MainScreenTest.openMenuEntry(main, "Hotels");
        clickText(main, "City Hostel");
        // The entry lists hotels 1, 2 and 4: not the Riverside Inn, nor the VIP Residence, which a guest isn't sent.
        assertNull(findText(main.getWindow().getDecorView(), "Riverside Inn", false));
        assertNull(findText(main.getWindow().getDecorView(), "VIP Residence", false));
        Intent next = nextStarted(main);
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        HotelDetailsActivity hotel = Robolectric.buildActivity(HotelDetailsActivity.class, next).setup().get();
        waitFor("the hotel's description", () -> findText(hotel.getWindow().getDecorView(), "Budget option.", true) != null);
        assertNotNull(findText(hotel.getWindow().getDecorView(), "Map", true));
        assertNotNull(findText(hotel.getWindow().getDecorView(), "Long Street 40 00-004 Warsaw", true));
    }
}
