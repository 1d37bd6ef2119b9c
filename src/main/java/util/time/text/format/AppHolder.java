package util.time.text.format;

import android.text.format.DateUtils;

/**
 * Duration text for the launcher. Not the application-component holder (that is app.core.AppHolder).
 */
public final class AppHolder {

    /**
     * @param millis a duration in milliseconds
     * @return the duration as "MM:SS" or "H:MM:SS"
     */
    public static String formatDuration(long millis) {
        return DateUtils.formatElapsedTime(millis / 1000);
    }
}
