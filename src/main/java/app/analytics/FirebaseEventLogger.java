/*
 * Forwards app events to Firebase Analytics as named events with Bundle parameters, and sets user
 * properties for license mode and accumulated durations. Gesture and action callbacks all end in
 * the "perform_gesture" event, and duration totals are sorted into coarse labels before they
 * become user properties. The constructor pulls AppSettings from the global AppHolder component,
 * so that component must exist before an instance is built. The demo-expiry counter is kept in
 * those settings' SharedPreferences.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.licensing.setup.TrialController;
import app.core.AppHolder;
import app.nav.component.AppComponent;
import app.core.main.prefs.AppSettings;
import core.events.EventReporter;
import app.input.gesture.GestureListener;

public class FirebaseEventLogger implements GestureListener, EventReporter, TrialController.TrialHost {
    public final FirebaseAnalytics analytics;
    public final AppSettings settings;

    public FirebaseEventLogger(FirebaseAnalytics analytics) {
        this.analytics = analytics;

        AppComponent component = AppHolder.appComponent;
        this.settings = component.getAppSettings();
    }

    @Override
    public void sendLegacyScroll(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        analytics.logEvent("legacy_scroll", bundle);
    }

    @Override
    public void sendLocatedAction(String actionID, String descriptor) {
        Bundle bundle = new Bundle();
        bundle.putString("command_id", actionID);
        // Without a descriptor the event carries only the command id, which is how sendAction logs
        // its actions.
        if (descriptor != null)
            bundle.putString("element_below", descriptor);
        analytics.logEvent("perform_gesture", bundle);
    }

    @Override
    public void sendAction(String actionID) {
        sendLocatedAction(actionID, null);
    }

    public void setPaidUserProperty(String value) {
        analytics.setUserProperty("is_paid_user", value);
    }

    public void setModeProperty(String value) {
        analytics.setUserProperty("mode", value);
    }

    public void logMenuAction(String item) {
        Bundle bundle = new Bundle();
        bundle.putString("action", item);
        analytics.logEvent("select_menu_action", bundle);
    }

    /**
     * Thresholds are in seconds and act as exclusive upper bounds: 600 is 10 min, 1800 is 30 min,
     * 5400 is 1h30 and 16200 is 4h30. For example, 3600 fails the first two checks and gets
     * "30m-to-1h30", while exactly 600 lands in "10m-to-30m".
     */
    public final void logDurationBucket(String eventName, long seconds) {
        if (seconds < 600)
            analytics.setUserProperty(eventName, "less-than-10m");
        else if (seconds < 1800)
            analytics.setUserProperty(eventName, "10m-to-30m");
        else if (seconds < 5400)
            analytics.setUserProperty(eventName, "30m-to-1h30");
        else if (seconds < 16200)
            analytics.setUserProperty(eventName, "1h30-to-4h30");
        else
            analytics.setUserProperty(eventName, "4h30+");
    }

    // Misc Events
    public void logMinimizedTime(long seconds) {
        logDurationBucket("total_minimized_time", seconds);
    }

    public void logRunningTime(long runningTime) {
        logDurationBucket("total_running_time", runningTime);
    }

    public void logScreenOffTime(long seconds) {
        logDurationBucket("total_screen_off_time", seconds);
    }

    public void logDemoExpired() {
        SharedPreferences preferences = settings.preferences;
        String key = "total_demo_expired";
        // The count starts at 1 when the key is absent. apply() writes to disk asynchronously, and
        // the event carries the incremented count either way.
        int count = preferences.getInt(key, 0) + 1;
        preferences.edit().putInt(key, count).apply();

        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        analytics.logEvent("demo_expired", bundle);
    }

}
