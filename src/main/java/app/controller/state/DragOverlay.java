/*
 * Captures two points for a drag on an inflated view placed in the host at the given z-index. The
 * first ACTION_UP stores the raw screen point and moves the state to WAIT_POINT_2. In that state
 * updatePoint draws the moving end point. The second ACTION_UP passes the raw point to the
 * subclass's finishDrag and then notifies the finish listener. release unregisters the view's
 * preference listener and removes the view, without notifying.
 */
package app.controller.state;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalnera.ease_lib.action_generator.view.DragActionView;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.callbacks.SwipeCallback;
import app.overlay.TouchOverlayView;
import d.a.b.touch.ViewUtils;

public abstract class DragOverlay extends BaseOverlay implements GestureState
{
    public final DragActionView dragView;
    /**
     * Holds raw screen coordinates, while dragView.startPoint receives the view-local copy;
     * finishDrag implementations read this field.
     */
    public final Point startPoint = new Point();
    public final TouchOverlayView host;
    /**
     * Starts IDLE and becomes WAIT_POINT_1 only at the end of the constructor, after the listeners
     * are attached and the view is visible.
     */
    public DragState state = DragState.IDLE;
    public final SwipeCallback callback;

    @SuppressLint("ClickableViewAccessibility")
    public DragOverlay(ClosedListener finishCallback,
                       TouchOverlayView host, SwipeCallback callback,
                       int actionTitle, int zIndex)
    {
        super(finishCallback);
        this.host = host;
        this.callback = callback;

        LayoutInflater inflater
                = (LayoutInflater) host.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        dragView =
                (DragActionView) inflater.inflate(
                        LayoutIds.action_generator_drag, host, false);
        host.insertView(dragView, zIndex);
        TextView name = dragView.findViewById(ViewIds.text_action_name);
        name.setText(actionTitle);
        dragView.findViewById(ViewIds.closeButton)
                .setOnClickListener(view -> notifyFinished());
        // Only ACTION_UP is acted on, but the listener returns true for every event, including the
        // down and move events it ignores.
        dragView.setOnTouchListener((view, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                switch (state)
                {
                    // An ACTION_UP in IDLE is ignored, as happens after SwipeModeAction resets the
                    // state in finishDrag.
                    case IDLE:
                        break;
                    case WAIT_POINT_1:
                        setFirstPoint(
                                (int) event.getRawX(), (int) event.getRawY());
                        break;
                    case WAIT_POINT_2:
                        finishDrag(
                                (int) event.getRawX(), (int) event.getRawY());
                        // The listener is notified after finishDrag, so the subclass has handled
                        // the second point before the overlay is reported as done.
                        notifyFinished();

                }
            }
            return true;
        });
        dragView.setVisibility(View.VISIBLE);
        state = DragState.WAIT_POINT_1;
    }

    @Override
    public void pressAt(int x, int y)
    {
    }

    @Override
    public void updatePoint(int x, int y)
    {
        if (state == DragState.WAIT_POINT_2)
        {
            // Mode 2 marks the second-point phase; setFirstPoint sets mode 1.
            dragView.mode = 2;
            // Converts the raw screen coordinates into view coordinates, written into endPoint.
            ViewUtils.toLocalPointF(x, y, dragView.endPoint, dragView);
            dragView.invalidate();
        }
    }

    /**
     * Receives the raw screen coordinates of the second ACTION_UP; startPoint already holds the
     * first point.
     */
    public abstract void finishDrag(int x, int y);

    /**
     * Called from the touch listener on the first ACTION_UP. Once the state is WAIT_POINT_2,
     * updatePoint starts tracking the end point.
     */
    public final void setFirstPoint(int x, int y)
    {
        startPoint.x = x;
        startPoint.y = y;
        dragView.mode = 1;
        ViewUtils.toLocalPointF(x, y, dragView.startPoint, dragView);
        dragView.invalidate();
        state = DragState.WAIT_POINT_2;
    }

    @Override
    public void tapAt(int x, int y)
    {
        dragView.moveTo(x, y);
    }

    @Override
    public void release()
    {
        dragView.settings.preferences.unregisterOnSharedPreferenceChangeListener(dragView);
        host.deleteView(dragView);
    }

    public enum DragState
    {
        IDLE,
        WAIT_POINT_1,
        WAIT_POINT_2
    }
}
