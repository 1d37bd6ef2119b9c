package util.time.text.format;

import android.text.format.DateUtils;

/**
 * Duration text for the launcher.
 */
public final class DurationFormat {

    /**
     * @param millis a duration in milliseconds
     * @return the duration as "MM:SS" or "H:MM:SS"
     */
    public static String formatDuration(long millis) {
        // Integer division drops the leftover milliseconds, so 61999 ms becomes 61 s and shows as
        // 01:01.
        return DateUtils.formatElapsedTime(millis / 1000);
    }
}
