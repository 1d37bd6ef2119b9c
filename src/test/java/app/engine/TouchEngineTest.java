package app.engine;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import com.zalnera.ease_touch.R;
import com.zalnera.ease_touch.a11y.A11yService;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAccessibilityService.GestureDispatch;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.a11y.AppRunner;
import app.command.Command;
import app.command.DoubleTapCommand;
import app.command.DragDropCommand;
import app.command.HomeCommand;
import app.command.LongPressCommand;
import app.command.MenuCommand;
import app.command.MinimizeCommand;
import app.command.MoveMenuCommand;
import app.command.NotificationCommand;
import app.command.OverviewCommand;
import app.command.ScrollLeftCommand;
import app.command.ScrollModeCommand;
import app.command.ScrollRightCommand;
import app.command.ScrollUpCommand;
import app.command.SwipeCommand;
import app.command.ZoomCommand;
import app.dock.ActionMenuBig;
import app.dock.Dock;
import app.dock.DockedLayout;
import app.dock.EmptyDock;
import app.engine.bus.MinimizeRequest;
import app.engine.bus.EventBusManager;
import app.engine.callback.ListenerRegistry;
import app.engine.callback.OverlayMenuController;
import app.engine.callback.OverlayMenuController.ControllerState;
import app.overlay.TouchOverlayView;
import app.suite.client.touch.TouchEngine;
import d.a.b.touch.ViewUtils;
import lib.command.ScrollDownEvent;
import lib.command.SwipeDownEvent;
import lib.command.SwipeLeftEvent;
import lib.command.SwipeRightEvent;
import lib.command.SwipeUpEvent;
import lib.command.ZoomInEvent;
import lib.command.ZoomOutEvent;
import lib.scroll.ScrollButtonsLayer;

/**
 * The touch engine's jobs, each from the app's start: the overlay windows, the dock and its
 * commands, global actions, scroll buttons, minimize, disable, rotation and the click/move hook.
 * A finger on the input window in the default hold mode moves the pointer and clicks where it
 * lifts. The screen is tall enough for the whole docked strip; the hold timer's packages are
 * instrumented, so its clock is the looper's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h1100dp", instrumentedPackages = {"d.a.b.touch", "app.engine.overlay"})
public class TouchEngineTest {

    private A11yService service;
    private SharedPreferences prefs;
    private int gesturesSeen;

    /** Records every command posted on the command bus. */
    public static class Commands {
        final List<Class<?>> posted = new ArrayList<>();

        @Subscribe
        public void on(Command command) {
            // Only the class is kept. The first class posted is compared with the expected entry.
            posted.add(command.getClass());
        }
    }

    @Before
    public void setUp() {
        prefs = AppRunner.component().getAppSettings().preferences;
    }

    @After
    public void tearDown() {
        // Statics outlive a test: no controller may stay behind for the next one.
        if (OverlayMenuController.instance != null) {
            stop();
        }
        // Unbinds the service so the next test starts without a connected one.
        if (service != null) {
            service.onUnbind(new Intent());
        }
    }

    @Test
    public void engineStartShowsInputWindowPointerAndTheDockThePreferenceNames() {
        // Menu type "0" gives the big menu.
        setPref(R.string.key_action_menu_type, "0");
        service = AppRunner.startEngine();
        TouchEngine engine = engine();
        View input = engine.getInputSource().overlay.view;
        TouchOverlayView overlay = overlay();
        // The touchable input window below the untouchable overlay that holds the dock and pointer.
        assertEquals(Arrays.asList(input, overlay), AppRunner.windows());
        assertEquals(0, params(input).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Only the input window takes touches. The overlay passes them through.
        assertTrue((params(overlay).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, params(input).type);
        // 320 × 1100 px equals the qualifiers' dp, so one dp is one px here.
        assertEquals(320, params(input).width);
        assertEquals(1100, params(input).height);
        Dock dock = dock();
        assertTrue(dock instanceof ActionMenuBig);
        assertSame(overlay, dock.getView().getParent());
        // A menu-type change destroys the open menu, and the controller goes back to multiplex mode.
        tap(((ActionMenuBig) dock).openButton);
        assertEquals(ControllerState.MENU_ACTION, menu().state);
        setPref(R.string.key_action_menu_type, "2");
        assertEquals(ControllerState.MULTIPLEX_ACTION, menu().state);
        setPref(R.string.key_action_menu_type, "0");

        View pointer = engine.getTouchProcessor().getView();
        assertSame(overlay, pointer.getParent());
        // The pointer follows the finger. Down puts it at 100,200, and the move and the lift leave
        // it at 150,260.
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        assertEquals(100f, engine.getTouchProcessor().getView().point.x, 0f);
        assertEquals(200f, engine.getTouchProcessor().getView().point.y, 0f);
        touch(MotionEvent.ACTION_MOVE, 150, 260);
        touch(MotionEvent.ACTION_UP, 150, 260);
        assertEquals(150f, engine.getTouchProcessor().getView().point.x, 0f);
        assertEquals(260f, engine.getTouchProcessor().getView().point.y, 0f);
        stop();

        // The docked strip at the left edge, one and a half times the size.
        setPref(R.string.key_action_menu_type, "1");
        setPref(R.string.key_action_menu_docking_panel_edge, "0");
        // Size 1.5 makes a dock button 72 px here, and 2.0 makes it 96 px, so 1.0 would be 48 px.
        setPref(R.string.key_ui_elements_size, "1.5");
        restart();
        DockedLayout docked = (DockedLayout) dock();
        assertSame(overlay(), docked.getParent());
        // Edge "0" puts the strip's left side at screen x 0.
        assertEquals(0, ViewUtils.getScreenBounds(docked.dockLayout).left);
        assertEquals(72, docked.findViewById(R.id.home_button).getWidth());
        stop();

        setPref(R.string.key_action_menu_type, "2");
        restart();
        assertTrue(dock() instanceof EmptyDock);
        // Even an empty dock keeps both windows.
        assertEquals(2, AppRunner.windows().size());
    }

    @Test
    public void engineStopRemovesEveryOverlayWindowAndLeavesNothingBehind() {
        setPref(R.string.key_enable_scroll_buttons, true);
        service = AppRunner.startEngine();
        fingers(0, 0, 40, 40, 80, 80, 120, 120);
        // Four fingers minimize, which adds the toolbar as a third window.
        assertEquals(3, AppRunner.windows().size());

        stop();
        assertTrue(AppRunner.windows().isEmpty());
        assertNull(OverlayMenuController.instance);
        assertFalse(AppRunner.component().getStateNotifier().secondFlag);
        // Stopping clears the controller instance and both notifier flags.
        assertFalse(AppRunner.component().getStateNotifier().thirdFlag);
        // Nothing still listens: a menu-type change and time passing add no window.
        setPref(R.string.key_action_menu_type, "0");
        idleFor(2000);
        assertTrue(AppRunner.windows().isEmpty());

        restart();
        // A restart after a full stop brings back exactly the two windows.
        assertEquals(2, AppRunner.windows().size());
    }

    @Test
    public void eachOfTheTwentyThreeBigMenuEntriesRunsItsCommand() {
        setPref(R.string.key_action_menu_type, "0");
        // Each row holds the entry key, the first command class it posts (null when none) and the
        // effect seen. The rows are in the menu's order.
        Object[][] entries = {
                {"back", SwipeCommand.class, "global " + GLOBAL_ACTION_BACK},
                {"home", HomeCommand.class, "global " + GLOBAL_ACTION_HOME},
                {"overview", OverviewCommand.class, "global " + GLOBAL_ACTION_RECENTS},
                {"scroll_mode", MinimizeCommand.class, "mode ScrollModeView " + text(R.string.action_scroll_mode)},
                {"zoom_in", ZoomInEvent.class, "gesture"},
                {"zoom_out", ZoomOutEvent.class, "gesture"},
                {"swipe", MoveMenuCommand.class, "mode DragActionView " + text(R.string.action_menu_swipe_action)},
                {"long_press", LongPressCommand.class, "mode OnePointActionView " + text(R.string.action_long_press)},
                {"minimize", MinimizeRequest.class, "minimized"},
                {"notifications", NotificationCommand.class, "global " + GLOBAL_ACTION_NOTIFICATIONS},
                {"move_menu_button", null, "moved"},
                {"double_tap", DoubleTapCommand.class, "mode OnePointActionView " + text(R.string.action_menu_double_touch_action)},
                {"drag_drop", DragDropCommand.class, "mode DragAndDropView " + text(R.string.action_drag_and_drop)},
                {"scroll", ScrollModeCommand.class, "mode ScrollActionView " + text(R.string.action_menu_scroll)},
                {"pinch", ZoomCommand.class, "mode PinchActionView " + text(R.string.action_menu_pinch_action)},
                {"scroll_left", ScrollLeftCommand.class, "gesture"},
                {"scroll_down", ScrollDownEvent.class, "gesture"},
                {"scroll_up", ScrollUpCommand.class, "gesture"},
                {"scroll_right", ScrollRightCommand.class, "gesture"},
                {"swipe_left", SwipeLeftEvent.class, "gesture"},
                {"swipe_down", SwipeDownEvent.class, "gesture"},
                {"swipe_up", SwipeUpEvent.class, "gesture"},
                {"swipe_right", SwipeRightEvent.class, "gesture"},
        };
        // Every entry ticked in the settings; the menu shows them in the list's order.
        for (Object[] entry : entries) {
            // Every entry is ticked, so all 23 show.
            prefs.edit().putBoolean("menu_entry_" + entry[0], true).commit();
        }
        service = AppRunner.startEngine();
        ActionMenuBig big = (ActionMenuBig) dock();
        for (int i = 0; i < entries.length; i++) {
            assertEquals("menu_entry_" + entries[i][0], big.visibleItems().get(i).key);
        }
        Commands commands = new Commands();
        EventBusManager.getInstance().register(commands);
        try {
            for (int i = 0; i < entries.length; i++) {
                // A chosen mode hides the menu; the menu command brings it back open.
                if (menu().state == ControllerState.MANAGER_ACTION) {
                    EventBusManager.getInstance().bus.post(new MenuCommand());
                    AppRunner.idle();
                } else {
                    tap(big.openButton);
                }
                assertTrue(big.expanded);
                // A page holds 12 buttons, so entries 12 to 22 are on the second page at index i %
                // 12.
                if (i >= 12) {
                    tap(big.pageNext);
                }
                commands.posted.clear();
                // The counts and direction are taken before the tap, so the effect is only what
                // this tap changed.
                int globals = globalActions().size();
                boolean upRight = big.upRight;
                tap(big.pageButtons.get(i % 12));

                // The effect is checked in order: a global action, a completed gesture, the
                // toolbar, a moved menu, and otherwise the mode view.
                String effect = globalActions().size() > globals
                        ? "global " + globalActions().get(globals)
                        : completeGestures() > 0 ? "gesture"
                        : engine().getToolbar() != null ? "minimized"
                        : big.upRight != upRight ? "moved"
                        : modeView();
                Object command = commands.posted.isEmpty() ? null : commands.posted.get(0);
                assertEquals((String) entries[i][0], entries[i][1], command);
                assertEquals((String) entries[i][0], entries[i][2], effect);
                // Restores from minimize so that the next entry's tap on the menu is taken.
                if (engine().getToolbar() != null) {
                    engine().getToolbar().getButton().performClick();
                    AppRunner.idle();
                }
            }
        } finally {
            EventBusManager.getInstance().unregister(commands);
        }
    }

    @Test
    public void dockedStripTogglesFollowsEdgeAndScaleAndHidesUntickedEntries() {
        service = AppRunner.startEngine();
        DockedLayout dock = (DockedLayout) dock();
        View items = dock.findViewById(R.id.collapsible_view);
        // The default strip stands at the right edge.
        assertEquals(320, ViewUtils.getScreenBounds(dock.dockLayout).right);
        tap(dock.findViewById(R.id.expand_collapse_dock));
        assertFalse(dock.expanded);
        assertEquals(View.GONE, items.getVisibility());
        tap(dock.findViewById(R.id.expand_collapse_dock));
        assertTrue(dock.expanded);
        assertEquals(View.VISIBLE, items.getVisibility());

        setPref(R.string.key_action_menu_docking_panel_edge, "2");
        setPref(R.string.key_ui_elements_size, "2.0");
        // Edge "2" puts the strip at the top, as a horizontal row.
        assertEquals(Gravity.TOP, dock.gravity);
        LinearLayout row = dock.findViewById(R.id.collapsible_view);
        assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
        assertEquals(0, ViewUtils.getScreenBounds(dock.dockLayout).top);
        assertEquals(96, dock.findViewById(R.id.home_button).getWidth());

        // Home is on until unticked; pinch is off until ticked, as the settings' boxes show them.
        assertNull(dock.findViewById(R.id.pinch_action_button));
        prefs.edit().putBoolean("menu_entry_home", false).putBoolean("menu_entry_pinch", true).commit();
        // Lets the changed ticks rebuild the strip before it is read.
        AppRunner.idle();
        assertNull(dock().getView().findViewById(R.id.home_button));
        assertNotNull(dock().getView().findViewById(R.id.pinch_action_button));
        assertNotNull(dock().getView().findViewById(R.id.back_button));
        assertSame(overlay(), dock().getView().getParent());

        // Out of its window the strip has no handler: a tap on the toggle is dropped.
        DockedLayout detached = (DockedLayout) dock();
        menu().overlayMenu.detachDock();
        Rect toggle = ViewUtils.getScreenBounds(detached.findViewById(R.id.expand_collapse_dock));
        // The toggle stays expanded after the dropped tap.
        assertEquals(-2, detached.dispatchTouch(toggle.centerX(), toggle.centerY()));
        assertTrue(detached.expanded);
    }

    @Test
    public void scrollButtonsShowOverScrollableContentWhenThePreferenceIsOn() {
        service = AppRunner.startEngine();
        AccessibilityNodeInfo list = AccessibilityNodeInfo.obtain();
        list.setScrollable(true);
        list.setVisibleToUser(true);
        list.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        list.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        list.setBoundsInScreen(new Rect(0, 100, 200, 600));
        shadowOf(service).setRootInActiveWindow(list);
        idleFor(1000);
        // With the preference off, no layer appears even after a second.
        assertNull(scrollLayer());

        setPref(R.string.key_enable_scroll_buttons, true);
        idleFor(1000);
        ScrollButtonsLayer layer = scrollLayer();
        assertNotNull(layer);
        assertEquals(1, layer.targetCount);
        Rect backward = ViewUtils.getScreenBounds(layer.targets[0].backwardButton);
        Rect forward = ViewUtils.getScreenBounds(layer.targets[0].forwardButton);
        // The buttons are 48 px squares at the node's top-right and bottom-right corners.
        assertEquals(new Rect(152, 100, 200, 148), backward);
        assertEquals(new Rect(152, 552, 200, 600), forward);
        tap(forward.centerX(), forward.centerY());
        tap(backward.centerX(), backward.centerY());
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD,
                AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD), shadowOf(list).getPerformedActions());
        // Scroll buttons act through node actions and send no gesture.
        assertEquals(0, AppRunner.gestures(service).size());

        setPref(R.string.key_enable_scroll_buttons, false);
        assertNull(scrollLayer());
    }

    @Test
    public void fourFingersWideTwoFingersOrTheMenuItemMinimizeAndTheToolbarRestores() {
        service = AppRunner.startEngine();
        fingers(0, 0, 40, 40, 80, 80, 120, 120);
        assertMinimized();
        // Commands are ignored while minimized.
        EventBusManager.getInstance().bus.post(new HomeCommand());
        assertTrue(globalActions().isEmpty());
        restoreByToolbar();

        // Two fingers 50 px apart do not minimize, while two at opposite corners do.
        fingers(10, 10, 60, 60);
        assertNull(engine().getToolbar());
        fingers(0, 0, 320, 1100);
        assertMinimized();
        restoreByToolbar();

        tap(dock().getView().findViewById(R.id.minimize_button));
        assertMinimized();
        restoreByToolbar();

        // With the four-finger preference off, four fingers do nothing.
        setPref(R.string.key_disable_touching_4_fingers, false);
        fingers(0, 0, 40, 40, 80, 80, 120, 120);
        assertNull(engine().getToolbar());
    }

    @Test
    public void theDisableItemStopsTheEngineOnItsSecondTap() {
        setPref(R.string.key_action_menu_type, "0");
        service = AppRunner.startEngine();
        ActionMenuBig big = (ActionMenuBig) dock();
        tap(big.openButton);
        View disable = null;
        // Pages forward until the disable button shows. Fails if no further page exists.
        while (disable == null) {
            for (View button : big.pageButtons) {
                if (button.getId() == R.id.disable_button) {
                    disable = button;
                }
            }
            if (disable == null) {
                assertEquals("the menu has no disable item", View.VISIBLE, big.pageNext.getVisibility());
                tap(big.pageNext);
            }
        }
        tap(disable);
        assertTrue(engineManager().isRunning());
        // The first tap only asks for confirmation: the engine keeps running and the label
        // changes.
        assertEquals(text(R.string.action_disable_confirmation),
                ((android.widget.TextView) disable.findViewById(R.id.label)).getText().toString());
        tap(disable);
        assertEquals(Engine.EngineState.STATE_STOPPED, engineManager().getState());
        assertTrue(AppRunner.windows().isEmpty());
    }

    @Test
    public void rotationReLaysOutTheWindowsAndCancelsARunningGesture() {
        prefs.edit().putBoolean("menu_entry_swipe_up", true).commit();
        service = AppRunner.startEngine();
        tap(dock().getView().findViewById(R.id.swipe_up_button));
        assertEquals(1, AppRunner.gestures(service).size());
        // The input window is out of the way while the gesture runs.
        assertEquals(Arrays.<View>asList(overlay()), AppRunner.windows());

        RuntimeEnvironment.setQualifiers("+land");
        service.onConfigurationChanged(service.getResources().getConfiguration());
        AppRunner.idle();
        // Landscape swaps the size to 1100 wide and 320 high.
        assertEquals(1100, params(overlay()).width);
        assertEquals(320, params(overlay()).height);

        // The swipe's first step completes; the rest of it is not sent.
        assertEquals(1, completeGestures());
        assertEquals(ControllerState.MULTIPLEX_ACTION, menu().state);
        View input = engine().getInputSource().overlay.view;
        // The input window is back, below the overlay and also resized.
        assertEquals(Arrays.asList(input, overlay()), AppRunner.windows());
        assertEquals(1100, params(input).width);
        assertEquals(320, params(input).height);
    }

    @Test
    public void everyClickAndPointerMoveReachesTheTrialsListenerRegistry() {
        service = AppRunner.startEngine();
        ListenerRegistry registry = AppRunner.component().listenerRegistryProvider.get();
        assertSame(registry, AppRunner.component().getTrialController().monitor);
        List<String> seen = new ArrayList<>();
        ListenerRegistry.PointListener clicks = (x, y) -> seen.add("click " + x + "," + y);
        ListenerRegistry.PointChangeListener moves = (x, y) -> seen.add("move " + x + "," + y);
        registry.pointListeners.add(clicks);
        registry.changeListeners.add(moves);
        try {
            touch(MotionEvent.ACTION_DOWN, 100, 300);
            touch(MotionEvent.ACTION_MOVE, 120, 320);
            touch(MotionEvent.ACTION_UP, 140, 340);
            // Lets the hold time pass so that the next tap is taken.
            idleFor(600);
            completeGestures();
            // A click the dock takes reaches the registry too.
            Rect home = ViewUtils.getScreenBounds(dock().getView().findViewById(R.id.home_button));
            tap(home.centerX(), home.centerY());
            // The finger gives one move each for down, move and up, then a click at the lift
            // point. The dock tap gives two moves and then a click.
            assertEquals(Arrays.asList("move 100,300", "move 120,320", "move 140,340", "click 140,340",
                    "move " + home.centerX() + "," + home.centerY(), "move " + home.centerX() + "," + home.centerY(),
                    "click " + home.centerX() + "," + home.centerY()), seen);
        } finally {
            registry.pointListeners.remove(clicks);
            registry.changeListeners.remove(moves);
        }
    }

    // ---- helpers ----

    private static Engine engineManager() {
        return AppRunner.component().getAppStartup().getMEngine();
    }

    private static TouchEngine engine() {
        return (TouchEngine) engineManager().engine;
    }

    private static OverlayMenuController menu() {
        return OverlayMenuController.instance;
    }

    /** The engine's overlay window, which holds the dock, the pointer and the mode views. */
    private static TouchOverlayView overlay() {
        return menu().overlayMenu.parent;
    }

    private static Dock dock() {
        return menu().overlayMenu.currentDock;
    }

    private static void restart() {
        AppRunner.component().getAppStartup().startFromAPI(null);
        AppRunner.idle();
    }

    private static void stop() {
        AppRunner.component().getAppStartup().stopFromAPI(null);
        AppRunner.idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void setPref(int key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(text(key), (Boolean) value);
        } else {
            editor.putString(text(key), (String) value);
        }
        editor.commit();
        // Idles so that the preference listeners act before the test reads the result.
        AppRunner.idle();
    }

    private List<Integer> globalActions() {
        return shadowOf(service).getGlobalActionsPerformed();
    }

    /** One finger event on the input window, at screen coordinates. */
    private static void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        engine().getInputSource().overlay.view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        AppRunner.idle();
    }

    /** A finger tap; the hold time passes afterwards, so the next touch is taken. */
    private static void tap(int x, int y) {
        assertTrue("input window shown", engine().getInputSource().overlay.isAttached());
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idleFor(600);
    }

    private static void tap(View view) {
        Rect bounds = ViewUtils.getScreenBounds(view);
        tap(bounds.centerX(), bounds.centerY());
    }

    /** Several fingers on the input window at once, given as x,y pairs. */
    private static void fingers(int... xy) {
        // An odd count of values drops the last one.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // One MOVE event carries all the pointers, with ids 0 to count-1.
        engine().getInputSource().overlay.view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
                count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
        AppRunner.idle();
    }

    /** Lets every gesture sent so far complete, as the system reports it; returns how many. */
    private int completeGestures() {
        List<GestureDispatch> sent = AppRunner.gestures(service);
        int completed = 0;
        // gesturesSeen carries over between calls, so no dispatch is completed twice.
        while (gesturesSeen < sent.size()) {
            GestureDispatch dispatch = sent.get(gesturesSeen++);
            dispatch.callback().onCompleted(dispatch.description());
            AppRunner.idle();
            completed++;
        }
        return completed;
    }

    /** The view of the chosen gesture mode (position 11 in the overlay), with its title if it has one. */
    private static String modeView() {
        for (TouchOverlayView.ViewEntry entry : overlay().getViews()) {
            if (entry.getPosition() == 11) {
                android.widget.TextView title = entry.getView().findViewById(R.id.text_action_name);
                return ("mode " + entry.getView().getClass().getSimpleName() + " "
                        + (title == null ? "" : title.getText())).trim();
            }
        }
        return "none";
    }

    private static ScrollButtonsLayer scrollLayer() {
        for (TouchOverlayView.ViewEntry entry : overlay().getViews()) {
            if (entry.getView() instanceof ScrollButtonsLayer) {
                return (ScrollButtonsLayer) entry.getView();
            }
        }
        return null;
    }

    private void assertMinimized() {
        TouchEngine engine = engine();
        assertNotNull(engine.getToolbar());
        assertEquals(ControllerState.MINIMIZED, menu().state);
        // While minimized there are three windows, and the dock is out of the overlay.
        assertEquals(3, AppRunner.windows().size());
        assertTrue(overlay().indexOfChild(dock().getView()) < 0);
        // The input window shrinks to the toolbar's bounds.
        assertEquals(engine.getToolbar().getWindow().bounds.width, params(engine.getInputSource().overlay.view).width);
        assertEquals(engine.getToolbar().getWindow().bounds.height, params(engine.getInputSource().overlay.view).height);
    }

    private void restoreByToolbar() {
        engine().getToolbar().getButton().performClick();
        AppRunner.idle();
        assertNull(engine().getToolbar());
        assertEquals(ControllerState.MULTIPLEX_ACTION, menu().state);
        assertEquals(2, AppRunner.windows().size());
        // The input window is back to the full 1100 px height.
        assertEquals(1100, params(engine().getInputSource().overlay.view).height);
        assertSame(overlay(), dock().getView().getParent());
    }
}
