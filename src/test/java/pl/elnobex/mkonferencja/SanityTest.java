package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SanityTest {
    @Test
    public void appStarts() {
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals("mKonferencja", app.getString(R.string.app_name));
        assertEquals("pl.mkonferencja.dni_betonu_app", app.getPackageName());
    }
}
