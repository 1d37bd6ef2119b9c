/*
 * Builds a fullscreen overlay for an accessibility service around a plain View, placed in a
 * ViewStack at z order 2. Touch, generic motion and key events from that view go to one
 * InputListenerAdapter, depending on two flags. The constructor builds the overlay, then attaches
 * the listeners. removeOverlay hides the overlay and logs a BadTokenException instead of letting
 * it propagate.
 */
package app.overlay.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import app.overlay.OverlayWindow;
import app.overlay.ViewStack;
import app.overlay.permission.CrashLogger;
import app.overlay.permission.OrientationMonitor;

public class AccessibilityOverlayController {
    public final InputListenerAdapter touchListener;

    public final OverlayWindow overlay;

    public final CrashLogger crashLogger;

    public boolean started = false;

    public AccessibilityOverlayController(AccessibilityService service
            , InputListenerAdapter touchListener
            , OrientationMonitor orientationMonitor
            , ViewStack stack
            , CrashLogger crashLogger
            , boolean enableTouch
            , boolean interceptEvents) {

        this.crashLogger = crashLogger;
        this.touchListener = touchListener;
        this.overlay = buildOverlay(service
                , orientationMonitor
                , stack
                , enableTouch
                , interceptEvents);

        // Must follow buildOverlay, because the listeners go on overlay.view.
        setupListeners(enableTouch, interceptEvents);
    }

    public final void setupListeners(boolean enableTouch, boolean interceptEvents) {
        if(enableTouch) {
            overlay.view.setOnTouchListener(touchListener);
            overlay.view.setOnGenericMotionListener(touchListener);
        }

        if(interceptEvents) {
            // Key events reach the view only if the window can take focus, which buildOverlay
            // allows by clearing FLAG_NOT_FOCUSABLE under the same flag.
            overlay.view.setOnKeyListener(touchListener);
        }
    }


    public static OverlayWindow buildOverlay(AccessibilityService service
            , OrientationMonitor orientationMonitor
            , ViewStack stack
            , boolean enableTouch
            , boolean interceptEvents) {

        OverlayWindow.Builder builder = new OverlayWindow.Builder(
                service
                , new View(service)
                , orientationMonitor);

        builder.setFullscreenLayout();
        builder.viewStack = stack;
        // Within the shared stack, views with a higher z order stay above this overlay and lower
        // ones stay below it.
        builder.zOrder = 2;

        if(enableTouch)  {
            // The service is an AccessibilityService, so setTouchable's context check passes.
            builder.setTouchable();
        }

        if(interceptEvents) {
            // make the overlay focusable without letting it take over the input method
            builder.flags = builder.flags | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

            builder.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }


        return builder.build();
    }

    public final void removeOverlay() {
        try {
            overlay.hide();
        } catch (WindowManager.BadTokenException e) {
            crashLogger.logException(e);
            Log.e("b", e.toString());
        }
    }
}
