package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 36: the weather forecast from the server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest extends EventTestBase {
    @Test
    public void showsTheForecast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        MainScreenTest.openMenuEntry(main, "Weather");
        // The first day's daytime temperature, from the stored forecast.
        waitFor("the forecast", () -> findText(main.getWindow().getDecorView(), "11°C", true) != null);
    }
}
