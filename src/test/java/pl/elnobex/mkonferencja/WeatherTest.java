package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.WeatherDayActivity;

/** Job 36: the weather forecast from the server, and a day's forecast tapped open. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest extends EventTestBase {
    @Test
    public void showsTheForecast() throws Exception {
        // The first day's forecast is for tomorrow, so it is still current whenever the test runs.
        org.json.JSONArray days = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("weather_items");
        days.getJSONObject(0).put("date", System.currentTimeMillis() / 1000 + 86400);
        // The list holds the day forecasts (for 12:00 UTC): the second is for noon the day after.
        days.getJSONObject(1).put("date", (System.currentTimeMillis() / 1000 / 86400 + 2) * 86400 + 43200);
        MainActivity main = showMain(openEvent()).get();
        MainScreenTest.openMenuEntry(main, "Weather");
        // The first day's daytime temperature, from the stored forecast.
        waitFor("the forecast", () -> findText(main.getWindow().getDecorView(), "11°C", true) != null);
        // The second day, tapped, opens on its own page with its forecast.
        clickText(main, "9°C");
        WeatherDayActivity day = Robolectric.buildActivity(WeatherDayActivity.class, nextStarted(main)).setup().get();
        waitFor("the day's forecast", () -> findText(day.getWindow().getDecorView(), "9°C", true) != null);
    }
}
