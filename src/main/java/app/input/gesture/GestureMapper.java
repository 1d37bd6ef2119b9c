package app.input.gesture;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityWindowInfo;

import d.a.b.accessibility.AccessibilitySupport;
import app.controller.command.DoubleClickCommand;
import app.controller.command.SwipeGesture;
import app.controller.command.LongPressCommand;
import app.controller.command.PinchGesture;
import app.controller.command.PressCommand;
import app.controller.command.ScrollDownCommand;
import app.controller.command.ScrollLeftCommand;
import app.controller.command.ScrollRightCommand;
import app.controller.command.ScrollUpCommand;
import app.controller.command.SwipeDownGesture;
import app.controller.command.SwipeLeftGesture;
import app.controller.command.SwipeRightGesture;
import app.controller.command.SwipeUpGesture;
import app.controller.command.TouchPoint;
import app.controller.command.ZoomInGesture;
import app.controller.command.ZoomOutGesture;
import d.a.b.injection.Action;
import d.a.b.injection.ActionQueue;

import java.util.List;

/**
 * Clase encargada de mapear una gestualidad y enviarla al listener.
 * Traductor de gestures.
 */
public class GestureMapper implements ActionQueue.QueueListener {

    public final ActionQueue dispatcher;
    public final AccessibilitySupport windowSource;
    public final GestureListener listener;

    public GestureMapper(ActionQueue dispatcher, GestureListener listener,
            AccessibilitySupport windowSource) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.windowSource = windowSource;
        // Registers with the queue during construction, so gestures may arrive before the caller
        // finishes setup.
        this.dispatcher.addListener(this);
    }

    /**
     * Identifica donde se está produciendo una pulsación.
     * Solo se comprueba la primera ventana de teclado encontrada.
     *
     * @param touchPoint la posición donde se ha realizado el contacto.
     * @return "keyboard" si la pulsación cae sobre el teclado, si no null.
     */
    public final String classifyLocation(TouchPoint touchPoint) {
        int x = touchPoint.x;
        int y = touchPoint.y;

        List<AccessibilityWindowInfo> windows = windowSource.accessibilityService.getWindows();
        boolean touchKeyboard = false;

        for (AccessibilityWindowInfo window : windows) {
            if (AccessibilityWindowInfo.TYPE_INPUT_METHOD != window.getType()) {
                continue;
            }
            Rect bounds = new Rect();
            window.getBoundsInScreen(bounds);
            // Only the first input-method window decides; later keyboard windows are never
            // checked, even if this one misses.
            touchKeyboard = bounds.contains(x, y);
            break;
        }

        // Null, not an empty string, means the touch is outside the keyboard or no keyboard window
        // exists.
        return touchKeyboard ? "keyboard" : null;
    }

    @Override
    public void onActionCompleted(Action action) {
        // Order matters: the first matching instanceof wins, so a type matching several branches
        // reports only the earliest name.
        if (action instanceof PressCommand) {
            // Only tap, long press and double tap carry a location, so only these command types
            // are passed as touch points.
            listener.sendLocatedAction("tap", classifyLocation((PressCommand) action));
        } else if (action instanceof LongPressCommand) {
            listener.sendLocatedAction("long_press", classifyLocation((LongPressCommand) action));
        } else if (action instanceof DoubleClickCommand) {
            // DoubleClickCommand is reported as "double_tap", not as a plain tap.
            listener.sendLocatedAction("double_tap", classifyLocation((DoubleClickCommand) action));
        } else if (action instanceof SwipeGesture) {
            // Swipes report a generic "swipe" with no direction, unlike the directional swipe
            // gestures.
            listener.sendAction("swipe");
        } else if (action instanceof PinchGesture) {
            listener.sendAction("pinch");
        } else if (action instanceof SwipeDownGesture) {
            listener.sendAction("swipe_down");
        } else if (action instanceof SwipeLeftGesture) {
            listener.sendAction("swipe_left");
        } else if (action instanceof SwipeRightGesture) {
            listener.sendAction("swipe_right");
        } else if (action instanceof SwipeUpGesture) {
            listener.sendAction("swipe_up");
        } else if (action instanceof ScrollRightCommand) {
            listener.sendAction("scroll_right");
        } else if (action instanceof ScrollLeftCommand) {
            listener.sendAction("scroll_left");
        } else if (action instanceof ScrollDownCommand) {
            listener.sendAction("scroll_down");
        } else if (action instanceof ScrollUpCommand) {
            listener.sendAction("scroll_up");
        } else if (action instanceof ZoomInGesture) {
            listener.sendAction("zoom_in");
        } else if (action instanceof ZoomOutGesture) {
            // Any other action type is dropped silently without notifying the listener.
            listener.sendAction("zoom_out");
        }
    }


    /**
     * Cancelled gestures carry nothing to report; only completed ones are forwarded.
     */
    @Override
    public void onActionCancelled(Action action) {
        // No action
    }

}
