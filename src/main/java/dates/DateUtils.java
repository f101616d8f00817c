package dates;

import java.util.Calendar;
import java.util.Date;

/** Calendar-day helpers in the device's time zone. */
public final class DateUtils {

    private DateUtils() {
    }

    /** Midnight at the start of the date's day. */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date truncateToDay(Date date) {
        return startOfDay(date);
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        return startOfDay(a).getTime() == startOfDay(b).getTime();
    }

    /** Both times in milliseconds. */
    public static boolean isSameDay(long a, long b) {
        return isSameDay(new Date(a), new Date(b));
    }

    /** Two packed values (a size, an offset) hold the same. */
    public static boolean equals(long first, long second) {
        return first == second;
    }
}
