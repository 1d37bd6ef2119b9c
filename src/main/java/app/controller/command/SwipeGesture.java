package app.controller.command;

import d.a.b.injection.AccessibilityController;

/**
 * Swipes from the first point to the second.
 */
public class SwipeGesture extends PathGesture
{
    public SwipeGesture(int x1, int y1, int x2, int y2)
    {
        super(x1, y1, x2, y2);
    }

    @Override
    public void perform(AccessibilityController controller)
    {
        // Points keep the constructor order: from (x1, y1) to (x2, y2).
        controller.swipe(x1, y1, x2, y2);
    }
}
