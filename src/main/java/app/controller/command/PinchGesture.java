/*
 * Two-finger action whose eight coordinates are supplied by the caller, not derived from the
 * screen size as in the zoom gestures. When performed, it passes all eight floats unchanged to the
 * controller's dispatchTwoFingerGesture.
 */
package app.controller.command;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.Action;

public class PinchGesture implements Action
{
    public final float startX1;
    public final float startY1;
    public final float startX2;
    public final float startY2;
    public final float endX1;
    public final float endY1;
    public final float endX2;
    public final float endY2;

    /**
     * The argument order, both start points and then both end points, is the order used in the
     * dispatch call below, so swapping groups would reverse the gesture.
     */
    public PinchGesture(float startX1, float startY1, float startX2, float startY2,
                 float endX1, float endY1, float endX2, float endY2)
    {
        this.startX1 = startX1;
        this.startY1 = startY1;
        this.startX2 = startX2;
        this.startY2 = startY2;
        this.endX1 = endX1;
        this.endY1 = endY1;
        this.endX2 = endX2;
        this.endY2 = endY2;
    }

    @Override
    public void perform(AccessibilityController controller)
    {
        controller.dispatchTwoFingerGesture(startX1, startY1, startX2, startY2, endX1, endY1, endX2, endY2);
    }
}
