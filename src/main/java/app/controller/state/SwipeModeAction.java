/*
 * DragOverlay whose second point hides the drag view, sets mode 0 and returns the state to IDLE so
 * later lifts are ignored. It then reports a swipe from the stored raw start point to (x, y) with
 * the fixed action string.
 */
package app.controller.state;

import android.view.View;

import app.callbacks.SwipeCallback;
import app.overlay.TouchOverlayView;

public class SwipeModeAction extends DragOverlay
{
    public final String action;

    public SwipeModeAction(ClosedListener finishCallback,
                           TouchOverlayView host, SwipeCallback callback,
                           int actionTitle, int zIndex, final String action)
    {
        super(finishCallback, host, callback, actionTitle, zIndex);
        this.action = action;
    }

    @Override
    public void finishDrag(int x, int y)
    {
        dragView.mode = 0;
        dragView.setVisibility(View.GONE);
        state = DragState.IDLE;
        callback.onSwipe(
                startPoint.x, startPoint.y, x, y, action);
    }
}
