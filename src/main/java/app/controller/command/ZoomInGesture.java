/*
 * Two-finger spread around the screen centre. Both fingers start on opposite diagonals, 6% of the
 * half-width and half-height away from the centre, and end 50% away. The points go to
 * twoFingerSwipe as the start pair followed by the end pair.
 */
package app.controller.command;

import android.graphics.Point;
import android.graphics.PointF;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.Action;

public class ZoomInGesture implements Action
{
    @Override
    public void perform(AccessibilityController controller)
    {
        PointF innerPoint1 = new PointF();
        PointF innerPoint2 = new PointF();
        PointF outerPoint1 = new PointF();
        PointF outerPoint2 = new PointF();

        Point screenSize = controller.screen.getRealScreenSize();
        int centerX = screenSize.x / 2;
        int centerY = screenSize.y / 2;
        // fingers start near the center and move apart diagonally
        float innerOffsetX = centerX * 6 / 100;
        float innerOffsetY = centerY * 6 / 100;
        innerPoint1.x = centerX + innerOffsetX;
        innerPoint1.y = centerY + innerOffsetY;
        innerPoint2.x = centerX - innerOffsetX;
        innerPoint2.y = centerY - innerOffsetY;

        // Outer offsets for the same screen are 270 and 480, giving (810,1440) and (270,480).
        float outerOffsetX = centerX * 50 / 100;
        float outerOffsetY = centerY * 50 / 100;
        outerPoint1.x = centerX + outerOffsetX;
        outerPoint1.y = centerY + outerOffsetY;
        outerPoint2.x = centerX - outerOffsetX;
        outerPoint2.y = centerY - outerOffsetY;
        // The inner points are passed first, so the fingers start close together and move apart.
        controller.twoFingerSwipe(innerPoint1, innerPoint2, outerPoint1, outerPoint2);
    }
}
