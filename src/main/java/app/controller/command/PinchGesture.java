package app.controller.command;

import d.a.b.injection.AccessibilityController;
import d.a.b.injection.Action;

/**
 * Carries four points as eight floats.
 */
public class PinchGesture implements Action
{
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;
    public final float x4;
    public final float y4;

    public PinchGesture(float x1, float y1, float x2, float y2,
                 float x3, float y3, float x4, float y4)
    {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
        this.x4 = x4;
        this.y4 = y4;
    }

    @Override
    public void perform(AccessibilityController controller)
    {
        // The points go to the controller unchanged and in constructor order, with no sanitizing,
        // unlike the tap commands.
        controller.dispatchTwoFingerGesture(x1, y1, x2, y2, x3, y3, x4, y4);
    }
}
