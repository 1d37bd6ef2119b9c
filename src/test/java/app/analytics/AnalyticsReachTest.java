package app.analytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.a11y.AppRunner;
import app.di.component.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReachTest {

    private static void assertLogged(String tag, String start) {
        // Passes if any log line of the tag starts with the text. The failure message names the
        // tag and the expected text.
        assertTrue(tag + ": " + start, ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(start)));
    }

    @Test
    public void usagePreferencesModePaidStateAndExceptionsReachTheStandIns() {
        AppComponent c = AppRunner.component();
        AppRunner.startEngine();
        // 61 s of running gives duration=61 on stop. It also passes the licence check's minute, so
        // is_paid_user becomes timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Writing mode "1" straight to the preferences must reach the listener, since both mode
        // values are asserted below.
        c.getPreferences().preferences.edit().putString(c.getPreferences().modeKey, "1").commit();
        // The stop comes after the mode change, so stop_engine carries the full 61 s.
        c.getAppStartup().stopFromAPI(null);
        AppRunner.idle();

        assertLogged("FirebaseAnalytics", "event start_engine");
        assertLogged("FirebaseAnalytics", "user property total_running_time = less-than-10m");
        assertLogged("FirebaseAnalytics", "event stop_engine Bundle[{duration=61}]");
        assertLogged("FirebaseAnalytics", "event pref_mode Bundle[{string_value=1}]");
        assertLogged("FirebaseAnalytics", "user property mode = DIRECT_ACCEPT_MODE");
        assertLogged("FirebaseAnalytics", "user property mode = ACCEPT_BY_TIME_MODE");
        assertLogged("FirebaseAnalytics", "user property is_paid_user = timeout");
        // Billing unavailable is recorded as an exception.
        assertLogged("FirebaseCrashlytics", "recorded exception");
    }
}
