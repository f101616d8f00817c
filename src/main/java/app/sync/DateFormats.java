/*
 * Holds shared SimpleDateFormat patterns and formats Unix epoch seconds with them. The static
 * block builds each pattern once, choosing month-first 12-hour forms when americanFormat is true
 * and day-first 24-hour forms otherwise. Each of the three format methods turns seconds into a
 * Date, sets the formatter's time zone and formats; a time of zero gives an empty string. Because
 * setTimeZone changes the shared formatter, the zone set by one call stays on it until the next
 * call sets it again.
 */
package app.sync;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateFormats {
    /**
     * The static block reads this right after it is set to false, so the formats built there use
     * the day-first forms; changing it later doesn't rebuild them.
     */
    public static boolean americanFormat = false;
    public static SimpleDateFormat dateOnly;
    public static SimpleDateFormat dateTimeLong;
    public static SimpleDateFormat dateTimeSeconds;
    public static SimpleDateFormat dateTimeShort;
    public static SimpleDateFormat dayMonth;
    public static SimpleDateFormat dayMonthTime;
    public static SimpleDateFormat dayMonthYear;
    public static final SimpleDateFormat dayOfMonth;
    public static SimpleDateFormat dayShortTime;
    public static final SimpleDateFormat fullDate;
    public static SimpleDateFormat timeOnly;
    public static SimpleDateFormat weekdayDateShort;

    public static String formatEpochInZone(String str, int i, SimpleDateFormat simpleDateFormat) {
        if (i == 0) {
            return "";
        }
        // Multiplying by 1000L widens to long before the product, so large second counts don't
        // overflow int; for example, 1700000000 becomes 1700000000000 ms.
        Date date = new Date(i * 1000L);
        // TimeZone.getTimeZone gives GMT for an ID it doesn't recognise, so a bad zone name
        // formats in GMT rather than failing.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(str));
        return simpleDateFormat.format(date);
    }

    static {
        dayMonthYear = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
        weekdayDateShort = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());
        dateTimeShort = new SimpleDateFormat(americanFormat ? "MM-dd-yyyy hh:mm a" : "yyyy-MM-dd, HH:mm", Locale.getDefault());
        dateTimeLong = new SimpleDateFormat(americanFormat ? "MM-dd-yyyy hh:mm a" : "d MMMM yyyy, HH:mm", Locale.getDefault());
        dateTimeSeconds = new SimpleDateFormat(americanFormat ? "MM-dd-yyyy hh:mm:ss a" : "yyyy-MM-dd, HH:mm:ss", Locale.getDefault());
        new SimpleDateFormat(americanFormat ? "MMMM dd yyyy hh:mm:ss a" : "d MMMM yyyy, HH:mm:ss", Locale.getDefault());
        dayMonthTime = new SimpleDateFormat(americanFormat ? "d MMMM, HH:mm a" : "d MMMM, HH:mm", Locale.getDefault());
        dateOnly = new SimpleDateFormat(americanFormat ? "MM-dd-yyyy" : "yyyy-MM-dd", Locale.getDefault());
        new SimpleDateFormat(americanFormat ? "MM-dd-yyyy" : "d MMMM yyyy", Locale.getDefault());
        timeOnly = new SimpleDateFormat(americanFormat ? "hh:mm a" : "HH:mm", Locale.getDefault());
        dayShortTime = new SimpleDateFormat(americanFormat ? "d MMM, hh:mm a" : "d MMM, HH:mm", Locale.getDefault());
        dayOfMonth = new SimpleDateFormat("d", Locale.getDefault());
        dayMonth = new SimpleDateFormat("d MMMM", Locale.getDefault());
        fullDate = new SimpleDateFormat(americanFormat ? "MMMM dd yyyy" : "d MMMM yyyy", Locale.getDefault());
    }

    public static String formatEpoch(int i, SimpleDateFormat simpleDateFormat) {
        if (i == 0) {
            return "";
        }
        Date date = new Date(i * 1000L);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String formatEpochOptionalZone(String str, int i, SimpleDateFormat simpleDateFormat, boolean z) {
        if (i == 0) {
            return "";
        }
        Date date = new Date(i * 1000L);
        // When z is true the named zone str is used; otherwise the device default is used, exactly
        // as formatEpoch does.
        if (z) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(str));
        } else {
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
        }
        return simpleDateFormat.format(date);
    }
}
