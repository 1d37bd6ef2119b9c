package app.controller.command;

import android.graphics.Point;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.Action;

public class SwipeUpGesture implements Action
{
    @Override
    public void perform(AccessibilityController controller)
    {
        // At 1080x1920 the finger moves from (540,640) down to (540,1280).
        Point screenSize = controller.screen.getRealScreenSize();
        int screenW = (screenSize.x) / 2;
        int screenH = (screenSize.y) / 3;
        controller.swipe(screenW, screenH, screenW, 2 * screenH);
    }
}
