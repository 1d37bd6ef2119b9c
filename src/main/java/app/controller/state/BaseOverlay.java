/*
 * Abstract GestureState base that keeps the finish listener, exposes notifyFinished to call it,
 * and gives subclasses empty onCancel and onComplete. notifyFinished dereferences the listener, so
 * the listener must be non-null.
 */
package app.controller.state;

public abstract class BaseOverlay implements GestureState
{
    public final ClosedListener finishCallback;

    public BaseOverlay(ClosedListener finishCallback)
    {
        this.finishCallback = finishCallback;
    }

    public void notifyFinished()
    {
        finishCallback.onFinished();
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onComplete()
    {
    }
}
