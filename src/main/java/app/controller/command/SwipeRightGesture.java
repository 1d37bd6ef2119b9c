/*
 * Swipes along the horizontal centre line from two thirds of the real screen width to one third;
 * on a 1080x1920 screen this runs from (720,960) to (360,960).
 */
package app.controller.command;

import android.graphics.Point;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.Action;

public class SwipeRightGesture implements Action
{
    @Override
    public void perform(AccessibilityController controller)
    {
        Point screenSize = controller.screen.getRealScreenSize();
        int thirdWidth = (screenSize.x) / 3;
        int centerY = (screenSize.y) / 2;
        controller.swipe(2 * thirdWidth, centerY, thirdWidth, centerY);
    }
}
