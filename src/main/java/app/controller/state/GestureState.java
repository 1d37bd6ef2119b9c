package app.controller.state;

/**
 * Contract for an input mode that receives press, pointer-update and tap coordinates, a release
 * call for teardown, and cancel and complete notifications.
 */
public interface GestureState
{
    void pressAt(int x, int y);

    void updatePoint(int x, int y);

    void tapAt(int x, int y);

    void release();

    void onCancel();

    void onComplete();

    /**
     * Lets a mode report that it has closed; the overlays call it from their close buttons and
     * finish paths.
     */
    interface ClosedListener
    {
        void onFinished();
    }
}
