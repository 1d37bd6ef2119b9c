/*
 * Two-finger pinch toward the screen centre, using the same 6% and 50% offsets from the centre as
 * the spread gesture. The outer pair is passed as the start and the inner pair as the end, so the
 * fingers converge.
 */
package app.controller.command;

import android.graphics.Point;
import android.graphics.PointF;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.Action;

public class ZoomOutGesture implements Action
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
        // fingers start far from the center and move together diagonally
        float innerOffsetX = centerX * 6 / 100;
        float innerOffsetY = centerY * 6 / 100;
        innerPoint1.x = centerX + innerOffsetX;
        innerPoint1.y = centerY + innerOffsetY;
        innerPoint2.x = centerX - innerOffsetX;
        innerPoint2.y = centerY - innerOffsetY;

        float outerOffsetX = centerX * 50 / 100;
        float outerOffsetY = centerY * 50 / 100;
        outerPoint1.x = centerX + outerOffsetX;
        outerPoint1.y = centerY + outerOffsetY;
        outerPoint2.x = centerX - outerOffsetX;
        outerPoint2.y = centerY - outerOffsetY;
        // The fingers start at (810,1440) and (270,480) on a 1080x1920 screen and end on the inner
        // points.
        controller.twoFingerSwipe(outerPoint1, outerPoint2, innerPoint1, innerPoint2);
    }
}
