/*
 * Injects a long press at the stored point. On API 24 or newer it dispatches one stationary stroke
 * through the accessibility gesture API. On older versions it notifies the optional action
 * listener, marks an action as dispatched on the controller and posts a TapRunnable with the
 * sanitized coordinates to the controller's handler.
 */
package app.controller.command;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.os.Build;
import android.view.ViewConfiguration;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.ActionCallbacks;
import d.a.b.injection.TapRunnable;

public class LongPressCommand extends TouchPoint
{
    public LongPressCommand(int x, int y)
    {
        super(x, y);
    }

    @Override
    public void perform (AccessibilityController controller)
    {
        int xScreen = x;
        int yScreen = y;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            float xPosition = controller.sanitizeScreenXInt(xScreen);
            float yPosition = controller.sanitizeScreenYInt(yScreen);
            Path path = new Path();
            path.moveTo(xPosition, yPosition);
            // Hold for twice the system long-press timeout
            GestureDescription.StrokeDescription stroke = new GestureDescription.StrokeDescription(path, 0L,
                    ViewConfiguration.getLongPressTimeout() * 2);
            GestureDescription.Builder builder = new GestureDescription.Builder();
            builder.addStroke(stroke);
            controller.submitGesture(builder.build());
        }
        else
        {
            // On this branch the sanitized values are written back into the int locals, so
            // TapRunnable receives the sanitized point and not the raw one.
            xScreen = controller.sanitizeScreenXInt(xScreen);
            yScreen = controller.sanitizeScreenYInt(yScreen);
            // actionCallbacks may be null. onActionStarted is called only when a listener is set,
            // and always before the runnable is posted.
            ActionCallbacks callbacks = controller.actionCallbacks;
            if (callbacks != null)
            {
                callbacks.onActionStarted();
            }
            // The flag is set before the post, so it is already true when the runnable runs on the
            // handler.
            controller.setActionDispatched(true);
            controller.handler.post(new TapRunnable(controller, xScreen, yScreen, 32));
        }
    }
}
