package app.controller.state;

import app.callbacks.PointCallback;

/**
 * Reports every tapAt as a "tap" at that position. Press, point updates and release are ignored.
 */
public class TapState extends BaseOverlay implements GestureState
{
    public final PointCallback callback;

    /**
     * finishCallback is held by BaseOverlay.
     */
    public TapState(ClosedListener finishCallback, PointCallback callback)
    {
        super(finishCallback);
        this.callback = callback;
    }

    @Override
    public void tapAt(int x, int y)
    {
        // The action name is always "tap"; coordinates pass through unchanged.
        callback.onPoint(x, y, "tap");
    }

    @Override
    public void release()
    {
    }

    @Override
    public void updatePoint(int x, int y)
    {
    }

    @Override
    public void pressAt(int x, int y)
    {
    }
}
