package app.controller.state;

import app.callbacks.IndexedTextCallback;

/**
 * Reports every tapAt as a "tap" at that position. Press, point updates and release are ignored.
 */
public class TapState extends BaseOverlay implements GestureState
{
    public final IndexedTextCallback callback;

    public TapState(ClosedListener finishCallback, IndexedTextCallback callback)
    {
        super(finishCallback);
        this.callback = callback;
    }

    @Override
    public void tapAt(int x, int y)
    {
        callback.onTextSelected(x, y, "tap");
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
