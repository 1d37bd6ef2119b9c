/*
 * Abstract Action base that only stores two immutable int coordinate pairs, x1/y1 and x2/y2, for
 * subclasses that implement perform.
 */
package app.controller.command;

import d.a.b.injection.Action;

public abstract class PathGesture implements Action
{
    public final int x1;
    public final int y1;
    public final int x2;
    public final int y2;

    public PathGesture (int x1, int y1, int x2, int y2)
    {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
