package app.overlay.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import app.overlay.OverlayWindow;
import app.overlay.ViewStack;
import app.overlay.permission.CrashLogger;
import app.overlay.permission.OrientationMonitor;

/**
 * Owns one fullscreen overlay window for an accessibility service and forwards its input to
 * touchListener.
 */
public class AccessibilityOverlayController {
    public final InputListenerAdapter touchListener;

    public final OverlayWindow overlay;

    public final CrashLogger windowRegistry;

    public boolean started = false;

    public AccessibilityOverlayController(AccessibilityService service
            , InputListenerAdapter touchListener
            , OrientationMonitor orientationMonitor
            , ViewStack stack
            , CrashLogger windowRegistry
            , boolean enableTouch
            , boolean overlay_intercept_events) {

        this.windowRegistry = windowRegistry;
        this.touchListener = touchListener;
        this.overlay = buildOverlay(service
                , orientationMonitor
                , stack
                , enableTouch
                , overlay_intercept_events);

        setupListeners(enableTouch, overlay_intercept_events);
    }

    public final void setupListeners(boolean enableTouch, boolean overlay_intercept_events) {
        // The touch listeners only take effect if the window was built touchable, which happens
        // under the same flag.
        if(enableTouch) {
            overlay.view.setOnTouchListener(touchListener);
            overlay.view.setOnGenericMotionListener(touchListener);
        }

        if(overlay_intercept_events) {
            // Key events need a focusable window, which buildOverlay sets up under the same flag.
            overlay.view.setOnKeyListener(touchListener);
        }
    }


    public static OverlayWindow buildOverlay(AccessibilityService service
            , OrientationMonitor orientationMonitor
            , ViewStack stack
            , boolean enableTouch
            , boolean overlay_intercept_events) {

        OverlayWindow.Builder builder = new OverlayWindow.Builder(
                service
                , new View(service)
                , orientationMonitor);

        builder.setFullscreenLayout();
        builder.windowManagerWrapper = stack;
        // Overlays with a higher z order are stacked above this one in the ViewStack.
        builder.zOrder = 2;

        if(enableTouch)  {
            builder.setTouchable();
        }

        if(overlay_intercept_events) {
            // make the overlay focusable without letting it take over the input method
            builder.flags = builder.flags | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

            // FLAG_NOT_FOCUSABLE is set in the builder defaults, so it must be cleared for key
            // events to reach the view.
            builder.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }


        return builder.build();
    }

    public final void removeOverlay() {
        try {
            // A window token that is no longer valid is logged and swallowed, so removal never
            // throws a BadTokenException.
            overlay.hide();
        } catch (WindowManager.BadTokenException e1) {
            windowRegistry.logException(e1);
            Log.e("b", e1.toString());
        }
    }
}
