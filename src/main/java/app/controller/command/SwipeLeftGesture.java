/*
 * Swipes along the horizontal centre line from one third of the real screen width to two thirds;
 * on a 1080x1920 screen this runs from (360,960) to (720,960).
 */
package app.controller.command;

import android.graphics.Point;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.Action;

public class SwipeLeftGesture implements Action
{
    @Override
    public void perform(AccessibilityController controller)
    {
        Point screenSize = controller.screen.getRealScreenSize();
        int thirdWidth = (screenSize.x) / 3;
        int centerY = (screenSize.y) / 2;
        controller.swipe(thirdWidth, centerY, 2 * thirdWidth, centerY);
    }
}
