package app.controller.state;

import app.callbacks.IndexedTextCallback;

/**
 * Logs every moveTo as a "tap" at that position. Press, drag and release are ignored.
 */
public class GestureStateMachine extends BaseOverlay implements GestureState
{
    public final IndexedTextCallback logger;

    public GestureStateMachine(ClosedListener finishCallback, IndexedTextCallback logger)
    {
        super(finishCallback);
        this.logger = logger;
    }

    @Override
    public void moveTo(int x, int y)
    {
        logger.onTextSelected(x, y, "tap");
    }

    @Override
    public void release()
    {
    }

    @Override
    public void startDrag(int x, int y)
    {
    }

    @Override
    public void pressAt(int x, int y)
    {
    }
}
