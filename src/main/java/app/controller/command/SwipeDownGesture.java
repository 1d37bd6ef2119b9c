/*
 * Swipes along the vertical centre line from two thirds of the real screen height to one third; on
 * a 1080x1920 screen this runs from (540,1280) to (540,640).
 */
package app.controller.command;

import android.graphics.Point;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.Action;

public class SwipeDownGesture implements Action
{
    @Override
    public void perform(AccessibilityController controller)
    {
        Point screenSize = controller.screen.getRealScreenSize();
        int centerX = (screenSize.x) / 2;
        int thirdHeight = (screenSize.y) / 3;
        controller.swipe(centerX, 2 * thirdHeight, centerX, thirdHeight);
    }
}
