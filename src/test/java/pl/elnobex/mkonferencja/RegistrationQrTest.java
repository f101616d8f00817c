package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

/** Job 25: the badge entry shows the logged-in user's registration id from the server as a scannable code. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationQrTest extends EventTestBase {
    @Test
    public void showsTheUsersRegistrationIdAsACode() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, openEvent()).setup();
        MainActivity main = screen.get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        // After the login the app shows the user's profile screen; coming back to the menu loads the user's data.
        screen.pause().stop().restart().start().resume();
        waitFor("the user's registration data", () -> app.core.UserApi.getUserConfig() != null && app.core.UserApi.getUserConfig().contains("REG-2027-0004"));
        main.showEntry(main.findMenuEntry(11), true, false);
        waitFor("the code image", () -> main.findViewById(R.id.qr) != null && ((ImageView) main.findViewById(R.id.qr)).getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.qr)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("REG-2027-0004", new MultiFormatReader().decode(scanned).getText());
    }
}
