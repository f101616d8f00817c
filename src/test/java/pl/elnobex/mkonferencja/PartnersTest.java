package pl.elnobex.mkonferencja;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.EventData;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 15: the partners entry shows each partner type from the server as a header over its partners' logos. */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest extends EventTestBase {
    @Test
    public void showsThePartnersByType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        main.showEntry(main.findMenuEntry(6), true, false);
        waitFor("the Gold partners header", () -> findText(main.getWindow().getDecorView(), "Gold partners", true) != null);
        waitFor("Green Energy's logo", () -> hasPartner(main.getWindow().getDecorView(), "Green Energy"));
    }

    /** A shown logo cell carrying the named partner. */
    private static boolean hasPartner(View view, String name) {
        if (view.isShown() && view.getTag(R.id.tag_key) instanceof EventData && name.equals(((EventData) view.getTag(R.id.tag_key)).name)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasPartner(((ViewGroup) view).getChildAt(i), name)) {
                return true;
            }
        }
        return false;
    }
}
