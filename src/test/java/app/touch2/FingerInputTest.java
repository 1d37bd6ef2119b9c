package app.touch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.GestureDescription;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalnera.ease_touch.R;
import com.zalnera.ease_touch.a11y.A11yService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAccessibilityService.GestureDispatch;

import java.time.Duration;
import java.util.List;

import app.a11y.AppRunner;
import app.engine.overlay.CrosshairView;
import app.settings.PreferenceKeys;

/**
 * The finger on the overlay's touch window, turned by the chosen input mode into pointer moves and
 * clicks: a click in the default state is a tap where the pointer is. The modes' timers read
 * System.currentTimeMillis, which follows the test clock once their packages are instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp", instrumentedPackages = {"d.a.b.touch", "app.engine.overlay"})
public class FingerInputTest {

    private A11yService service;
    private PreferenceKeys prefs;

    @Before
    public void startEngine() {
        service = AppRunner.startEngine();
        prefs = AppRunner.component().getPreferences();
    }

    @After
    public void stopEngine() {
        AppRunner.component().getAppStartup().stopFromAPI(null);
        // Idles after stopping so the stop's posted callbacks run before the next test starts.
        AppRunner.idle();
    }

    @Test
    public void holdModeMovesThePointerAndTapsAtItOnLiftThenWaits() {
        // 3 makes the hold after a click that sends no gesture 3 × 100 = 300 ms.
        prefs.preferences.edit().putInt(prefs.waitTimeAfterKey, 3).commit();
        touch(MotionEvent.ACTION_DOWN, 50, 60);
        touch(MotionEvent.ACTION_MOVE, 100, 150);
        assertPointerAt(100, 150);
        // Moves only move the pointer; no gesture is sent until the finger lifts.
        assertTrue(gestures().isEmpty());
        touch(MotionEvent.ACTION_UP, 100, 150);
        assertTapAt(1, 100, 150);
        // A click that sends no gesture (here on the dock's toggle) holds the pointer still for
        // wait_time_after x 100 ms.
        View toggle = null;
        for (View window : AppRunner.windows()) {
            if (window.findViewById(R.id.expand_collapse_dock) != null) {
                toggle = window.findViewById(R.id.expand_collapse_dock);
            }
        }
        int[] at = new int[2];
        toggle.getLocationOnScreen(at);
        // The 5-px offset puts the touch inside the toggle's bounds.
        touch(MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5);
        touch(MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5);
        // 250 ms is short of the 300 ms hold, so this click is dropped and the count stays at 1.
        idle(250);
        touch(MotionEvent.ACTION_DOWN, 30, 40);
        touch(MotionEvent.ACTION_UP, 30, 40);
        assertEquals(1, gestures().size());
        // 250 + 100 = 350 ms is past the hold, so the next click taps.
        idle(100);
        touch(MotionEvent.ACTION_DOWN, 30, 40);
        touch(MotionEvent.ACTION_UP, 30, 40);
        assertTapAt(2, 30, 40);
    }

    @Test
    public void clearedSettingsReachTheListenersWithNoKeyAndTheFingerStillTaps() {
        // With every setting cleared, the defaults must still give hold mode's tap on lift.
        prefs.preferences.edit().clear().commit();
        touch(MotionEvent.ACTION_DOWN, 50, 60);
        touch(MotionEvent.ACTION_MOVE, 100, 150);
        touch(MotionEvent.ACTION_UP, 100, 150);
        assertTapAt(1, 100, 150);
    }

    @Test
    public void followModeTapsWhereThePointerWasLeftOnceTheWaitIsOver() {
        // Mode "1" with wait 4 waits 400 ms after the lift before tapping.
        prefs.preferences.edit().putInt(prefs.waitTimeKey, 4).putString(prefs.modeKey, "1").commit();
        touch(MotionEvent.ACTION_DOWN, 50, 60);
        touch(MotionEvent.ACTION_MOVE, 120, 220);
        touch(MotionEvent.ACTION_UP, 120, 220);
        assertPointerAt(120, 220);
        // At 350 of 400 ms nothing is sent yet; 50 ms more reaches the wait.
        idle(350);
        assertTrue(gestures().isEmpty());
        idle(50);
        assertTapAt(1, 120, 220);
    }

    @Test
    public void tapModeTapsWhereThePointerDwelledAndVibratesWhenAllowed() {
        // Mode "2" with wait 4 needs the finger held 400 ms. Haptics start off so the first tap
        // can check there is no vibration.
        prefs.preferences.edit().putInt(prefs.waitTimeKey, 4).putBoolean(prefs.hapticFeedbackKey, false)
                .putString(prefs.modeKey, "2").commit();
        Vibrator vibrator = service.getSystemService(Vibrator.class);
        // Lifted before wait_time x 100 ms: no tap.
        touch(MotionEvent.ACTION_DOWN, 50, 60);
        // 350 ms is short of 400, so lifting here sends nothing, even 100 ms later.
        idle(350);
        touch(MotionEvent.ACTION_UP, 50, 60);
        idle(100);
        assertTrue(gestures().isEmpty());
        // Held long enough: the tap waits for the lift and lands where the pointer dwelled.
        touch(MotionEvent.ACTION_DOWN, 80, 90);
        idle(400);
        assertTrue(gestures().isEmpty());
        assertFalse(shadowOf(vibrator).isVibrating());
        // The lift point differs on purpose. The tap must land at the dwell point (80, 90), not
        // where the finger left.
        touch(MotionEvent.ACTION_UP, 85, 95);
        assertTapAt(1, 80, 90);

        prefs.preferences.edit().putBoolean(prefs.hapticFeedbackKey, true).commit();
        touch(MotionEvent.ACTION_DOWN, 200, 300);
        idle(400);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The dwell vibration lasts 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        touch(MotionEvent.ACTION_UP, 200, 300);
        assertTapAt(2, 200, 300);
    }

    private void touch(int action, int x, int y) {
        View input = null;
        for (View window : AppRunner.windows()) {
            // The touch window is a plain View. The exact class match skips subclasses such as the
            // pointer's.
            if (window.getClass() == View.class) {
                input = window;
            }
        }
        // One pointer, with down time and event time the same and no meta state.
        long t = SystemClock.uptimeMillis();
        input.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        AppRunner.idle();
    }

    private void assertPointerAt(float x, float y) {
        for (View window : AppRunner.windows()) {
            if (pointer(window) != null) {
                PointF point = pointer(window).point;
                // Compares as text so a failure shows both coordinates. Float values must match
                // exactly.
                assertEquals(x + "," + y, point.x + "," + point.y);
            }
        }
    }

    private static CrosshairView pointer(View view) {
        if (view instanceof CrosshairView) {
            return (CrosshairView) view;
        }
        // Searches depth-first and returns the first CrosshairView found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CrosshairView found = pointer(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The count-th gesture is a 1 ms tap at (x, y); the system completes it. */
    private void assertTapAt(int count, float x, float y) {
        assertEquals(count, gestures().size());
        GestureDispatch tap = gestures().get(count - 1);
        GestureDescription.StrokeDescription stroke = tap.description().getStroke(0);
        // approximate gives (fraction, x, y) triples, so path[1] and path[2] are the stroke's
        // start point.
        float[] path = stroke.getPath().approximate(0.5f);
        assertEquals(x + "," + y + " 1", path[1] + "," + path[2] + " " + stroke.getDuration());
        assertEquals(1, tap.description().getStrokeCount());
        // Reports the gesture complete as the system would, so the mode leaves its waiting state
        // before the next touch.
        tap.callback().onCompleted(tap.description());
        AppRunner.idle();
    }

    private List<GestureDispatch> gestures() {
        return AppRunner.gestures(service);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
