package database;

import java.util.concurrent.TimeUnit;

/**
 * The seconds of a duration that are left over after its whole minutes.
 */
public class MinutesFormatter {
    public static long remainder(TimeUnit unit, long duration, TimeUnit minutes, long seconds) {
        // 150,000 ms and 150 seconds: 2 whole minutes are 120, leaving 30.
        return seconds - minutes.toSeconds(unit.toMinutes(duration));
    }
}
