/*
 * Injects a double tap at the stored point through the accessibility gesture API, and only on API
 * 24 or newer; on older versions perform does nothing. Both coordinates go through the
 * controller's sanitize methods. The path holds a single point, so each stroke is a tap without
 * movement.
 */
package app.controller.command;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayDeque;

import app.gesture.GestureStep;
import d.a.b.injection.AccessibilityController;

public class DoubleClickCommand extends TouchPoint
{
    public DoubleClickCommand(int x, int y)
    {
        super(x, y);
    }

    @Override
    public void perform(AccessibilityController controller)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            float xPosition = controller.sanitizeScreenXInt(x);
            float yPosition = controller.sanitizeScreenYInt(y);
            Path path = new Path();
            path.moveTo(xPosition, yPosition);

            // Two short taps on the same point, 100 ms apart
            ArrayDeque<GestureStep> steps = new ArrayDeque<>(3);
            GestureDescription.StrokeDescription firstTap =
                    new GestureDescription.StrokeDescription(path, 0L, 1L);
            steps.add(new GestureStep(new GestureDescription.Builder().addStroke(firstTap).build()));
            steps.add(new GestureStep(100));
            // The second tap gets its own stroke object but reuses the same one-point path.
            GestureDescription.StrokeDescription secondTap =
                    new GestureDescription.StrokeDescription(path, 0L, 1L);
            steps.add(new GestureStep(new GestureDescription.Builder().addStroke(secondTap).build()));
            // ArrayDeque.add appends at the tail, so the steps are handed over in the order they
            // were added.
            controller.submitGestureQueue(steps);
        }
    }
}
