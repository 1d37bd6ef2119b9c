/*
 * Single-point action that forwards its stored raw coordinates to the controller's performTap,
 * with no API-level check of its own.
 */
package app.controller.command;

import d.a.b.injection.AccessibilityController;

public class PressCommand extends TouchPoint
{
    public PressCommand(int x, int y)
    {
        super(x, y);
    }

    @Override
    public void perform(AccessibilityController controller)
    {
        controller.performTap(x, y);
    }
}
