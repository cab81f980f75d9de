package database;

import java.util.concurrent.TimeUnit;

/**
 * The minutes of a duration that are left over after its whole hours.
 */
public class HoursFormatter {
    public static long remainder(TimeUnit unit, long duration, TimeUnit hours, long minutes) {
        // 5,400,000 ms and 90 minutes: 1 whole hour is 60, leaving 30.
        return minutes - hours.toMinutes(unit.toHours(duration));
    }
}
