/*
 * Captures single points on a OnePointActionView inserted into the host. Every ACTION_UP on the
 * view is reported to the PointCallback as a raw screen point with the fixed actionText. The
 * overlay does not close itself after a point, so it can report several. It does not extend
 * BaseOverlay: its own notifyFinished removes the view before calling the listener, and onCancel
 * and onComplete both go through notifyFinished.
 */
package app.controller.state;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import app.res.ViewIds;
import app.callbacks.PointCallback;
import app.actions.OnePointActionView;
import app.overlay.TouchOverlayView;

public class OnePointOverlay implements GestureState
{
    public final TouchOverlayView host;
    public final ClosedListener finishCallback;
    public final OnePointActionView view;
    public final PointCallback callback;

    @SuppressLint("ClickableViewAccessibility")
    public OnePointOverlay(ClosedListener finishCallback,
                         TouchOverlayView host, final PointCallback callback, int actionTitle,
                         int zIndex, final String actionText)
    {
        this.finishCallback = finishCallback;
        this.host = host;
        this.callback = callback;
        // The view is built in code with a null attribute set rather than inflated from a layout.
        view = new OnePointActionView(host.getContext(), null);
        view.setTitle(actionTitle);
        host.insertView(view, zIndex);
        view.findViewById(ViewIds.closeButton).setOnClickListener(view -> notifyFinished());
        // Returns true for every event, and reports a point on each ACTION_UP for as long as the
        // view is attached.
        view.setOnTouchListener((view, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                callback.onPoint((int) event.getRawX(), (int) event.getRawY(), actionText);
            }
            return true;
        });
    }

    @Override
    public void pressAt(int x, int y)
    {
    }

    @Override
    public void updatePoint(int x, int y)
    {
    }

    @Override
    public void tapAt(int x, int y)
    {
        view.moveTo(x, y);
    }

    @Override
    public void release()
    {
        host.deleteView(view);
    }

    @Override
    public void onCancel()
    {
        notifyFinished();
    }

    @Override
    public void onComplete()
    {
        notifyFinished();
    }

    /**
     * Final, so subclasses cannot skip the view removal; the view is deleted before the listener
     * is told.
     */
    public final void notifyFinished()
    {
        host.deleteView(view);
        finishCallback.onFinished();
    }
}
