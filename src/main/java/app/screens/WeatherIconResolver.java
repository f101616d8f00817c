/*
 * Maps a WeatherDay's weather code to a drawable resource id by name. Codes 800 to 802 get a day
 * or night variant, chosen by comparing the forecast time with that day's sunrise and sunset.
 * Every other code, or a null day, uses the plain "weather_" name. Returns -1 when there is no
 * context or resources, and otherwise whatever getIdentifier returns, which is 0 for a name with
 * no drawable.
 */
package app.screens;

import android.content.Context;
import android.content.res.Resources;

import java.util.Calendar;
import java.util.TimeZone;

import pl.elnobex.mkonferencja.model.WeatherDay;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.MKApp;

public final class WeatherIconResolver {
    public static int getWeatherIconResId(WeatherDay weatherDay, Context context) {
        Resources resources;
        String iconName;
        Resources resources2;
        Integer conditionId = weatherDay != null ? Integer.valueOf(weatherDay.weather) : null;
        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(800, 802);
        if (conditionId != null) {
            int intValue = conditionId.intValue();
            // Conditions 800..802 have separate day and night icons
            if (800 <= intValue && intValue <= range.getLast()) {
                Calendar calendar = Calendar.getInstance();
                u9.h.b(weatherDay);
                // Times are stored in seconds and converted to milliseconds. The zone from the app
                // config is set afterwards, which keeps the instant and changes only how its date
                // fields read.
                calendar.setTimeInMillis(weatherDay.date * 1000L);
                MKApp.Companion.getClass();
                MKApp mKApp = MKApp.instance;
                u9.h.b(mKApp);
                AppConfig appConfig = mKApp.getAppConfig();
                u9.h.b(appConfig);
                calendar.setTimeZone(TimeZone.getTimeZone(appConfig.timezone));
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(weatherDay.sunRise * 1000L);
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so sunrise keeps its time of
                // day but moves onto the forecast's date. Sunset gets the same treatment below.
                calendar2.set(1, calendar.get(1));
                calendar2.set(2, calendar.get(2));
                calendar2.set(5, calendar.get(5));
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTimeInMillis(weatherDay.sunSet * 1000L);
                calendar3.set(1, calendar.get(1));
                calendar3.set(2, calendar.get(2));
                calendar3.set(5, calendar.get(5));
                // Both bounds are inclusive. Example: code 801 at a time between sunrise and
                // sunset gives "_d", and the same code before sunrise gives "_n".
                String suffix = (calendar.getTimeInMillis() >= calendar2.getTimeInMillis() && calendar.getTimeInMillis() <= calendar3.getTimeInMillis()) ? "_d" : "_n";
                if (context != null && (resources2 = context.getResources()) != null) {
                    String format = q1.b_2.e(weatherDay.weather, "weather_", suffix);
                    String packageName = context.getPackageName();
                    if (packageName == null) {
                        packageName = "";
                    }
                    return resources2.getIdentifier(format, "drawable", packageName);
                }
                return -1;
            }
        }
        if (context == null || (resources = context.getResources()) == null) {
            return -1;
        }
        // A null weatherDay concatenates as "weather_null"; code 500, for example, gives
        // "weather_500".
        iconName = "weather_" + (weatherDay != null ? Integer.valueOf(weatherDay.weather) : null);
        String packageName2 = context.getPackageName();
        if (packageName2 == null) {
            packageName2 = "";
        }
        return resources.getIdentifier(iconName, "drawable", packageName2);
    }
}
