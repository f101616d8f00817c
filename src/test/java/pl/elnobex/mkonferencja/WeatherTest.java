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
    public void showsTheForecast() throws Exception {
        // The first day's forecast is for tomorrow, so it is still current whenever the test runs.
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("weather_items").getJSONObject(0)
                .put("date", System.currentTimeMillis() / 1000 + 86400);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        MainScreenTest.openMenuEntry(main, "Weather");
        // The first day's daytime temperature, from the stored forecast.
        waitFor("the forecast", () -> findText(main.getWindow().getDecorView(), "11°C", true) != null);
    }
}
