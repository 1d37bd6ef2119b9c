/*
 * Reports every preference change as a Firebase event named "pref_" plus the key, carrying the new
 * value as a long when it is numeric and as a string otherwise. It registers itself in the
 * constructor and skips the three duration totals and remaining_seconds.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.os.Bundle;

public class PrefsEventListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences preferences;
    public final FirebaseEventLogger analytics;

    public PrefsEventListener(SharedPreferences pref, FirebaseEventLogger analytics) {

        preferences = pref;
        this.analytics = analytics;

        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // These keys are not reported
        if ("total_running_time".equals(key) || "total_minimized_time".equals(key)
                || "total_screen_off_time".equals(key) || "remaining_seconds".equals(key)) {
            return;
        }

        // Look up the new value
        Object value = prefs.getAll().get(key);

        // Nothing to report for removed keys
        if (value == null) return;

        // Set value of appropriate type
        String stringValue = null;
        Long intValue = null;
        // Integer and Long are checked before the general Number case, but all three widen to
        // long. A Float such as 2.5f also lands here and is truncated to 2. Booleans, strings and
        // sets fall to toString, so true becomes "true".
        if (value instanceof Integer) {
            intValue = ((Integer) value).longValue();
        } else if (value instanceof Long) {
            intValue = (Long) value;
        } else if (value instanceof Number) {
            intValue = ((Number) value).longValue();
        } else {
            stringValue = value.toString();
        }

        // Report the change as an event
        Bundle bundle = new Bundle();
        // Exactly one of the two values is non-null, so the bundle holds a single parameter.
        if (stringValue != null)
            bundle.putString("string_value", stringValue);
        if (intValue != null)
            bundle.putLong("int_value", intValue);
        // The event name is built from the raw key, so each preference key produces its own event
        // name.
        analytics.analytics.logEvent("pref_" + key, bundle);
    }
}
