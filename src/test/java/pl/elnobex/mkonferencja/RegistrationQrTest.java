package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;


import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.PrivacyPolicyActivity;

/** Job 25: the badge shows the logged-in user's registration id from the server as a scannable code; the toolbar's "my QR" the user's id. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationQrTest extends EventTestBase {
    @Test
    public void showsTheUsersRegistrationIdAsACode() throws Exception {
        ActivityController<MainActivity> screen = showMain(openEvent());
        MainActivity main = screen.get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        // After the login the app shows the user's profile screen; coming back to the menu loads the user's data.
        screen.pause().stop().restart().start().resume();
        waitFor("the user's registration data", () -> app.core.UserApi.getUserConfig() != null && app.core.UserApi.getUserConfig().contains("REG-2027-0004"));
        // Logged in, the user's header in the drawer stands for the badge entry.
        MainScreenTest.openDrawer(main);
        View header = main.findViewById(R.id.drawer_header);
        waitFor("the user's header", () -> header.isShown() && header.getAlpha() == 1f);
        tap(header);
        waitFor("the code image", () -> main.findViewById(R.id.qr) != null && ((ImageView) main.findViewById(R.id.qr)).getDrawable() instanceof BitmapDrawable);
        assertEquals("REG-2027-0004", scan((ImageView) main.findViewById(R.id.qr)));

        // The toolbar's "my QR" shows the code of the user's id.
        MainScreenTest.waitForDrawer(main, false);
        tapMenuItem(main, R.id.action_qr);
        Intent next = nextStarted(main);
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyPolicyActivity mine = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        assertEquals("4", scan((ImageView) mine.findViewById(R.id.qr)));
    }

    /** What a scanner reads from the code shown. */
    private static String scan(ImageView shown) throws Exception {
        Bitmap code = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        return new MultiFormatReader().decode(scanned).getText();
    }
}
