package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.EventData;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.PartnerDetailsActivity;

/**
 * Job 15: the partners entry shows each partner type from the server as a header over its partners' logos; a logo opens
 * the partner with its materials and photos tabs, and its mail button writes to it, its
 * Facebook button opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest extends EventTestBase {
    @Test
    public void opensAPartnerFromItsTypesLogos() throws Exception {
        JSONObject green = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("partners").getJSONObject(0);
        green.put("materials", new JSONArray().put(new JSONObject().put("id", 1).put("name", "Catalogue").put("url", "https://green.example/c.pdf")).toString());
        green.put("socialFacebook", "https://facebook.example/green");
        green.put("photos", new JSONArray().put(new JSONObject().put("id", 1).put("photo", "https://green.example/stand.jpg")).toString());
        MainActivity main = showMain(openEvent()).get();
        main.showEntry(main.findMenuEntry(6), true, false);
        waitFor("the Gold partners header", () -> findText(main.getWindow().getDecorView(), "Gold partners", true) != null);
        View[] logo = new View[1];
        waitFor("Green Energy's logo", () -> (logo[0] = partner(main.getWindow().getDecorView(), "Green Energy")) != null);
        assertEquals("Show partner", String.valueOf(logo[0].getContentDescription()));
        tap(logo[0]);

        PartnerDetailsActivity details = Robolectric.buildActivity(PartnerDetailsActivity.class,
                nextStarted(main, PartnerDetailsActivity.class)).setup().get();
        TabLayout tabs = details.findViewById(R.id.tabLayout);
        waitFor("the tabs", () -> tabs.getTabCount() == 3);
        assertEquals("Materials", tabs.getTabAt(1).getText().toString());
        assertEquals("Photos", tabs.getTabAt(2).getText().toString());
        tap(details.findViewById(R.id.fab_email)); // its details page shows the partner's mail button
        assertEquals("mailto:hello@green.example", nextStarted(details).getDataString());
        tap(details.findViewById(R.id.fab_facebook)); // and the Facebook button, its page
        assertEquals("https://facebook.example/green", nextStarted(details).getDataString());
    }

    /** A shown logo cell carrying the named partner. */
    private static View partner(View view, String name) {
        return findView(view, v -> v.isShown() && v.getTag(R.id.tag_key) instanceof EventData && name.equals(((EventData) v.getTag(R.id.tag_key)).name));
    }
}
