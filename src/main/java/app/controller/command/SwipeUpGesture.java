/*
 * Swipes along the vertical centre line from one third of the real screen height to two thirds; on
 * a 1080x1920 screen this runs from (540,640) to (540,1280).
 */
package app.controller.command;

import android.graphics.Point;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.Action;

public class SwipeUpGesture implements Action
{
    @Override
    public void perform(AccessibilityController controller)
    {
        Point screenSize = controller.screen.getRealScreenSize();
        int centerX = (screenSize.x) / 2;
        int thirdHeight = (screenSize.y) / 3;
        controller.swipe(centerX, thirdHeight, centerX, 2 * thirdHeight);
    }
}
