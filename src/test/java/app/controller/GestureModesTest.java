package app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.GestureDescription;
import android.accessibilityservice.GestureDescription.StrokeDescription;
import android.animation.AnimatorSet;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.zalnera.ease_touch.R;
import com.zalnera.ease_touch.a11y.A11yService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAccessibilityService.GestureDispatch;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.a11y.AppRunner;
import app.actions.DragAndDropView;
import app.actions.OnePointActionView;
import app.actions.PinchActionView;
import app.actions.ScrollActionView;
import app.actions.ScrollModeView;
import app.overlay.TouchOverlayView;
import com.zalnera.ease_lib.action_generator.view.DragActionView;

/**
 * Each gesture mode as the user runs it: a click on its dock button, clicks on the overlay to choose
 * points, then what reaches dispatchGesture. The screen is big enough for every dock button; the
 * pointer's timers read System.currentTimeMillis, which follows the test clock once their packages
 * are instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp", instrumentedPackages = {"d.a.b.touch", "app.engine.overlay"})
public class GestureModesTest {

    private A11yService service;
    /** How many dispatched gestures the test has already completed. */
    private int done;

    @Before
    public void startEngine() {
        // The user turns on, in the settings, the dock entries that are off at first.
        SharedPreferences.Editor settings = AppRunner.component().getAppSettings().preferences.edit();
        // These nine entries are off by default, and without them the dock would lack their
        // buttons.
        for (String entry : new String[] {"pinch", "swipe_up", "swipe_down", "swipe_left", "swipe_right",
                "scroll_up", "scroll_down", "scroll_left", "scroll_right"}) {
            settings.putBoolean("menu_entry_" + entry, true);
        }
        // commit writes the values synchronously, before the engine reads them on start.
        settings.commit();
        service = AppRunner.startEngine();
    }

    @After
    public void stopEngine() {
        // Stops the engine so the shared event bus does not hand the next test's commands to it.
        AppRunner.component().getAppStartup().stopFromAPI(null);
        AppRunner.idle();
    }

    @Test
    public void doubleTapAndLongPressAtTheChosenPoint() {
        menu(R.string.action_menu_double_touch_action);
        assertNotNull(shown(OnePointActionView.class));
        click(100, 200);
        GestureDispatch first = gestures().get(0);
        point(first.description(), 100, 200, 1);
        // The first tap is completed by hand, and done counts it so that complete() skips it.
        first.callback().onCompleted(first.description());
        done = 1;
        // The second tap is sent 100 ms after the first completes: not yet at 99 ms, but at 100
        // ms.
        idle(99);
        assertEquals(1, gestures().size());
        idle(1);
        point(gestures().get(1).description(), 100, 200, 1);
        complete();
        assertNull(shown(OnePointActionView.class));
        assertTapMode();

        menu(R.string.action_menu_long_press);
        click(120, 300);
        List<GestureDescription> press = complete();
        assertEquals(1, press.size());
        // A long press is one stationary stroke held for twice the system long-press timeout.
        point(press.get(0), 120, 300, 2L * ViewConfiguration.getLongPressTimeout());
        assertNull(shown(OnePointActionView.class));
        assertTapMode();
    }

    @Test
    public void swipeBetweenTwoChosenPoints() {
        menu(R.string.action_menu_swipe_action);
        click(50, 100);
        // With only one point chosen, nothing is sent yet.
        assertTrue(gestures().isEmpty());
        click(250, 900);
        // The mode closes as soon as the second point is chosen.
        assertNull(shown(DragActionView.class));
        // 4 accelerating segments of 206 px: 206/1.5, 206/5.5, 206/12, 206/20 ms.
        swipe(complete(), 50, 100, 250, 900, 137, 37, 17, 10);
        assertTapMode();
    }

    @Test
    public void pinchThroughFourChosenPoints() {
        menu(R.string.action_menu_pinch_action);
        click(100, 500);
        click(300, 700);
        click(50, 300);
        // After three of the four points, no gesture is sent yet.
        assertTrue(gestures().isEmpty());
        click(350, 900);
        List<GestureDescription> pinch = complete();
        assertEquals(1, pinch.size());
        assertEquals(2, pinch.get(0).getStrokeCount());
        // The first and third points make one finger's stroke, and the second and fourth make the
        // other's. Each lasts 1000 ms.
        stroke(pinch.get(0).getStroke(0), 100, 500, 50, 300, 1000);
        stroke(pinch.get(0).getStroke(1), 300, 700, 350, 900, 1000);
        assertNull(shown(PinchActionView.class));
        assertTapMode();
    }

    @Test
    public void zoomInAndOutAroundTheCentre() {
        // Centre (200, 600); the fingers move between 6% and 50% of it off the centre.
        menu(R.string.action_menu_zoom_in);
        GestureDescription in = complete().get(0);
        // Zooming in moves the fingers outward. 6% of (200, 600) is (12, 36), which gives 212,636;
        // 50% gives 300,900.
        stroke(in.getStroke(0), 212, 636, 300, 900, 1000);
        stroke(in.getStroke(1), 188, 564, 100, 300, 1000);
        menu(R.string.action_menu_zoom_out);
        GestureDescription out = complete().get(0);
        // Zooming out runs the same strokes in reverse.
        stroke(out.getStroke(0), 300, 900, 212, 636, 1000);
        stroke(out.getStroke(1), 100, 300, 188, 564, 1000);
    }

    @Test
    public void swipesUpDownLeftRight() {
        // Between the thirds of the screen, in 4 accelerating segments.
        menu(R.string.action_menu_swipe_up);
        // The thirds of 1200 px are 400 and 800. The 400 px is cut into four segments of 100,
        // giving 100/1.5, 100/5.5, 100/12 and 100/20, truncated to 66, 18, 8 and 5 ms.
        swipe(complete(), 200, 400, 200, 800, 66, 18, 8, 5);
        menu(R.string.action_menu_swipe_down);
        swipe(complete(), 200, 800, 200, 400, 66, 18, 8, 5);
        menu(R.string.action_menu_swipe_left);
        // The thirds of 400 px are 133 and 266, so each segment is about 33 px. The durations
        // truncate to 22, 6, 2 and 1 ms.
        swipe(complete(), 133, 600, 266, 600, 22, 6, 2, 1);
        menu(R.string.action_menu_swipe_right);
        swipe(complete(), 266, 600, 133, 600, 22, 6, 2, 1);
    }

    @Test
    public void scrollsUpDownLeftRight() {
        // Between the quarters of the screen: 51 ms, 300 ms and 51 ms through points 10 px aside.
        menu(R.string.action_menu_scroll_up);
        // The quarters are 300 and 900 on the height, and 100 and 300 on the width.
        scroll(complete(), 200, 300, 200, 900);
        menu(R.string.action_menu_scroll_down);
        scroll(complete(), 200, 900, 200, 300);
        menu(R.string.action_menu_scroll_left);
        scroll(complete(), 100, 600, 300, 600);
        menu(R.string.action_menu_scroll_right);
        scroll(complete(), 300, 600, 100, 600);
    }

    @Test
    public void scrollModeScrollsFromItsPointerOverTheSpeedsDistance() throws Exception {
        menu(R.string.action_menu_scroll_mode);
        ScrollModeView view = shown(ScrollModeView.class);
        click(100, 300);
        assertTrue(gestures().isEmpty());
        SeekBar speed = view.findViewById(R.id.scrollingSpeedSeekBar);
        int[] at = centre(speed);
        // A touch a quarter of its width left of the bar's centre sets the progress below half.
        click(at[0] - speed.getWidth() / 4, at[1]);
        int percent = speed.getProgress();
        assertTrue(percent > 0 && percent < 50);
        // Each touch starts the fade anew, with its nine animators only.
        assertEquals(9, fade(view).getChildAnimations().size());
        clickOn(view.findViewById(R.id.scrollUpButton));
        // The distance is the speed's percent of half the shorter side (400 px).
        swipe(complete(), 100, 300, 100, 300 + 2 * percent);
        clickOn(view.findViewById(R.id.scrollLeftButton));
        // A left scroll moves along x by the same 2 * percent px. At percent 25, that is 50 px.
        swipe(complete(), 100, 300, 100 + 2 * percent, 300);
        clickOn(view.findViewById(R.id.closeButton));
        assertNull(shown(ScrollModeView.class));
        assertTapMode();
    }

    @Test
    public void scrollOverlayScrollsOnceOrRepeatsAtThePoint() {
        menu(R.string.action_menu_scroll);
        click(150, 500);
        // An arrow within 72 dp scrolls once, at the point's column.
        click(150, 450);
        // A single scroll runs down the point's column x=150, between the quarters 300 and 900.
        scroll(complete(), 150, 300, 150, 900);
        click(150, 500);
        // Past the arrow's tip it scrolls every 2 s, at the point's row, until the next click; a
        // scroll queued while the last one still runs waits for its end.
        click(250, 500);
        idle(2000);
        // After 2 s there is one more dispatch than has been completed. The repeat is queued
        // behind the scroll still running.
        assertEquals(done + 1, gestures().size());
        List<GestureDescription> twice = complete();
        // Two repeats of a scroll, three steps each.
        assertEquals(6, twice.size());
        scroll(twice.subList(0, 3), 300, 500, 100, 500);
        scroll(twice.subList(3, 6), 300, 500, 100, 500);
        // This click stops the repeat and closes the mode. After 4 s idle, nothing new has been
        // sent.
        click(30, 40);
        assertNull(shown(ScrollActionView.class));
        idle(4000);
        assertEquals(done, gestures().size());
        assertTapMode();
    }

    @Test
    public void dragAndDropHoldsAtTheFirstPointThenMoves() {
        menu(R.string.action_drag_and_drop);
        click(100, 200);
        click(300, 1000);
        List<GestureDescription> steps = complete();
        assertEquals(2, steps.size());
        StrokeDescription hold = steps.get(0).getStroke(0);
        // The hold moves 2 px diagonally over twice the long-press timeout. It continues into the
        // drag rather than lifting.
        stroke(hold, 100, 200, 102, 202, 2L * ViewConfiguration.getLongPressTimeout());
        assertTrue(hold.willContinue());
        StrokeDescription drag = steps.get(1).getStroke(0);
        // The drag starts at the hold's end point, lasts 201 ms and ends the stroke.
        stroke(drag, 102, 202, 300, 1000, 201);
        assertFalse(drag.willContinue());
        assertNull(shown(DragAndDropView.class));
        assertTapMode();
    }

    @Test
    public void cancelledGestureIsRetriedFiveTimesThenDroppedEndingItsMode() {
        menu(R.string.action_menu_long_press);
        click(100, 200);
        GestureDescription press = gestures().get(0).description();
        for (int retry = 1; retry <= 5; retry++) {
            // Each cancellation resends the same description object 150 ms later: not at 149 ms,
            // but at 150.
            gestures().get(retry - 1).callback().onCancelled(press);
            idle(149);
            assertEquals(retry, gestures().size());
            idle(1);
            assertSame(press, gestures().get(retry).description());
        }
        // A sixth cancellation is not retried. There are six dispatches in all, and a toast
        // reports the drop.
        gestures().get(5).callback().onCancelled(press);
        idle(1000);
        assertEquals(6, gestures().size());
        assertEquals(service.getString(R.string.toast_gesture_cancelled), ShadowToast.getTextOfLatestToast());
        assertNull(shown(OnePointActionView.class));
        // The cancelled dispatches count as done, so assertTapMode's complete() skips them.
        done = 6;
        assertTapMode();
    }

    @Test
    public void refusedGestureEndsItsModeWithoutToast() {
        menu(R.string.action_menu_double_touch_action);
        // When dispatch is refused, the mode ends at the first point without the cancellation
        // toast.
        shadowOf(service).setCanDispatchGestures(false);
        click(100, 200);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shown(OnePointActionView.class));
        // Dispatch is turned back on so the tap-mode check can send its tap.
        shadowOf(service).setCanDispatchGestures(true);
        assertTapMode();
    }

    @Test
    public void rotationStopsASwipeBetweenItsSteps() {
        menu(R.string.action_menu_swipe_up);
        Configuration turned = new Configuration(service.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The copied configuration is turned to landscape while the qualifiers stay as they are.
        service.onConfigurationChanged(turned);
        GestureDispatch first = gestures().get(0);
        first.callback().onCompleted(first.description());
        idle(1000);
        // Once rotated, completing the first step sends no further step.
        assertEquals(1, gestures().size());
        done = 1;
        assertTapMode();
    }

    // ---- the user's hand ----

    /** A finger taps the overlay at (x, y): in the default hold mode the pointer clicks there. */
    private void click(int x, int y) {
        View input = null;
        for (View window : AppRunner.windows()) {
            // The input window is the one whose class is exactly View. If there are several, the
            // last one wins.
            if (window.getClass() == View.class) {
                input = window;
            }
        }
        assertNotNull("the touch window is away while a gesture runs", input);
        long t = SystemClock.uptimeMillis();
        input.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up come 10 ms apart at the same point.
        input.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The hold mode takes no touches for wait_time_after (500 ms) after a click.
        idle(600);
    }

    private void clickOn(View view) {
        int[] at = centre(view);
        click(at[0], at[1]);
    }

    /** Clicks the dock button of a menu entry, found by its title. */
    private void menu(int title) {
        CharSequence text = service.getText(title);
        // Only visible views match, so a hidden button with the same description is skipped.
        clickOn(find(overlay(), v -> v.getVisibility() == View.VISIBLE
                && text.equals(v.getContentDescription())));
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private <T extends View> T shown(Class<T> type) {
        // Returns null when no view of the type is in the overlay; the cast lets null through.
        return type.cast(find(overlay(), type::isInstance));
    }

    /** The overlay window that holds the dock, the pointer and the modes' views. */
    private static View overlay() {
        for (View window : AppRunner.windows()) {
            if (window instanceof TouchOverlayView) {
                return window;
            }
        }
        throw new AssertionError("no overlay");
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        // Searches depth-first, the parent before its children, and returns the first match.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The scroll mode's fade of its controls, which the view keeps to itself. */
    private static AnimatorSet fade(ScrollModeView view) throws ReflectiveOperationException {
        java.lang.reflect.Field set = ScrollModeView.class.getDeclaredField("animatorSet");
        set.setAccessible(true);
        return (AnimatorSet) set.get(view);
    }

    // ---- the system's side ----

    private List<GestureDispatch> gestures() {
        return AppRunner.gestures(service);
    }

    /** Completes the dispatched gestures one by one, as the queue sends its next step after each. */
    private List<GestureDescription> complete() {
        List<GestureDescription> sent = new ArrayList<>();
        // done carries over between calls, so each dispatch is completed only once. The 150 ms
        // idle lets the queue send its next step, which this loop then completes too.
        while (done < gestures().size()) {
            GestureDispatch dispatch = gestures().get(done++);
            sent.add(dispatch.description());
            dispatch.callback().onCompleted(dispatch.description());
            idle(150);
        }
        return sent;
    }

    /** The default mode: a click is one 1 ms tap where the pointer is. */
    private void assertTapMode() {
        // (30, 40) is the point every test uses to check that the default mode is back.
        click(30, 40);
        List<GestureDescription> tap = complete();
        assertEquals(1, tap.size());
        point(tap.get(0), 30, 40, 1);
    }

    private static void point(GestureDescription gesture, float x, float y, long ms) {
        assertEquals(1, gesture.getStrokeCount());
        stroke(gesture.getStroke(0), x, y, x, y, ms);
    }

    private static void stroke(StrokeDescription stroke, float x1, float y1, float x2, float y2, long ms) {
        // approximate returns (fraction, x, y) triples within 0.5 px. Entries 1 and 2 are the
        // first point, and the last two are the end point.
        float[] path = stroke.getPath().approximate(0.5f);
        String got = "(" + path[1] + "," + path[2] + ")-(" + path[path.length - 2] + ","
                + path[path.length - 1] + ") " + stroke.getDuration() + " ms";
        // The ends and the duration are compared as one string, so a failure shows all of them at
        // once.
        assertEquals("(" + x1 + "," + y1 + ")-(" + x2 + "," + y2 + ") " + ms + " ms", got);
    }

    /** A swipe sent as steps of one continued stroke each, lasting ms[i]. */
    private static void swipe(List<GestureDescription> steps, float x1, float y1, float x2, float y2, long... ms) {
        // With no durations given, only continuation and the end points are checked.
        if (ms.length > 0) {
            assertEquals(ms.length, steps.size());
        }
        for (int i = 0; i < steps.size(); i++) {
            StrokeDescription s = steps.get(i).getStroke(0);
            float[] p = s.getPath().approximate(0.5f);
            // Every step but the last continues the stroke.
            assertEquals(i < steps.size() - 1, s.willContinue());
            if (ms.length > 0) {
                assertEquals(ms[i], s.getDuration());
            }
            if (i == 0) {
                assertEquals(x1 + "," + y1, p[1] + "," + p[2]);
            }
            if (i == steps.size() - 1) {
                assertEquals(x2 + "," + y2, p[p.length - 2] + "," + p[p.length - 1]);
            }
        }
    }

    private static void scroll(List<GestureDescription> steps, float x1, float y1, float x2, float y2) {
        assertEquals(3, steps.size());
        // The three steps are 51 ms to a point 10 px down and right, then 300 ms across, then 51
        // ms back onto the end point.
        stroke(steps.get(0).getStroke(0), x1, y1, x1 + 10, y1 + 10, 51);
        stroke(steps.get(1).getStroke(0), x1 + 10, y1 + 10, x2 + 10, y2 + 10, 300);
        stroke(steps.get(2).getStroke(0), x2 + 10, y2 + 10, x2, y2, 51);
        swipe(steps, x1, y1, x2, y2);
    }
}
