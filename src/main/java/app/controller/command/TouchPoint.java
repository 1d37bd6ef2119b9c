/*
 * Abstract Action base holding one immutable int point, shared by the press, long press and double
 * click commands.
 */
package app.controller.command;

import d.a.b.injection.Action;

public abstract class TouchPoint implements Action
{
    public final int x;
    public final int y;

    public TouchPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }
}
