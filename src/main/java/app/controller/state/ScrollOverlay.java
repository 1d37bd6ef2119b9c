/*
 * Captures a scroll with a ScrollModel. After construction, startScrolling is posted and puts the
 * scroll point at the holder's centre in WAIT_DIRECTION_LOCATION_MOVE. On each ACTION_UP the model
 * chooses the next state: EXEC_SCROLL fires one scroll step, EXEC_SCROLL_AUTO_REPEAT fires one and
 * then repeats every 2000 ms while that state lasts, and FINISH closes the overlay. A press during
 * auto-repeat resets the model and finishes. release removes the view and any pending repeat.
 */
package app.controller.state;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.res.ViewIds;
import app.callbacks.ScrollCallback;
import app.input.lib.generator.model.ModelHolder;
import ease.ui.gesture.ScrollModel;
import app.actions.ScrollActionView;
import app.overlay.TouchOverlayView;

public class ScrollOverlay extends BaseOverlay implements GestureState
{
    public final ScrollActionView view;
    public final TouchOverlayView host;
    public final ScrollCallback callback;
    public final ScrollModel recognizer;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the repeat and
     * startScrolling run on that thread.
     */
    public final Handler handler = new Handler();
    public final Runnable repeatTask = new Runnable()
    {
        @Override
        public void run()
        {
            // The chain continues only while the state stays EXEC_SCROLL_AUTO_REPEAT; in any other
            // state nothing reschedules it, and it stops.
            if (ScrollModel.State.EXEC_SCROLL_AUTO_REPEAT
                    == recognizer.state)
            {
                // The next run is scheduled before the step, so steps come about 2000 ms apart.
                handler.postDelayed(repeatTask, 2000);
                scrollStep();
            }

            // Redraws on every run, including the one that ends the chain.
            view.invalidate();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public ScrollOverlay(ClosedListener finishCallback, TouchOverlayView host,
                         ScrollCallback callback, int zIndex)
    {
        super(finishCallback);
        this.host = host;
        this.callback = callback;
        ModelHolder holder = new ModelHolder();
        recognizer = new ScrollModel(holder);
        view = new ScrollActionView(host.getContext(), null);
        view.setModel(recognizer);
        holder.view = view;
        host.insertView(view, zIndex);
        view.findViewById(ViewIds.closeButton).setOnClickListener(v -> notifyFinished());
        view.setOnTouchListener(this::onTouch);
        // Posted rather than called, so the holder's width and height are read on a later handler
        // turn, not during construction.
        handler.post(this::startScrolling);
    }

    @Override
    public void pressAt(int x, int y)
    {
        Log.d("q", "upOn");
        // During auto-repeat a press resets the model and closes the overlay.
        if (ScrollModel.State.EXEC_SCROLL_AUTO_REPEAT == recognizer.state)
        {
            recognizer.reset();
            finishCallback.onFinished();
        }
        else if (ScrollModel.State.WAIT_DIRECTION_LOCATION == recognizer.state)
        {
            // Feeds the model's current point back to it; the press coordinates x and y are not
            // used.
            Point lastPoint = recognizer.point;
            recognizer.updatePoint(lastPoint.x, lastPoint.y);
        }
    }

    @Override
    public void updatePoint(int x, int y)
    {
        recognizer.updatePoint(x, y);
        view.invalidate();
    }

    @Override
    public void tapAt(int x, int y)
    {
        view.moveTo(x, y);
    }

    @Override
    public void release()
    {
        view.settings.preferences.unregisterOnSharedPreferenceChangeListener(view);
        host.deleteView(view);
        // Removing the pending repeat means no scroll step runs after the view is gone.
        handler.removeCallbacks(repeatTask);
    }

    @Override
    public void onCancel()
    {
        Log.d("q", "gestureCancelled");
        recognizer.reset();
        finishCallback.onFinished();
        view.invalidate();
    }

    @Override
    public void onComplete()
    {
        // An auto-repeat state is kept so the chain keeps running; any other state returns to
        // WAIT_DIRECTION_LOCATION_MOVE.
        Log.d("c", "gestureCompleted(). State: " + recognizer.state.name());
        if (ScrollModel.State.EXEC_SCROLL_AUTO_REPEAT != recognizer.state)
        {
            recognizer.state = ScrollModel.State.WAIT_DIRECTION_LOCATION_MOVE;
        }
        view.invalidate();
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            recognizer.handleTouchUp(
                    (int) event.getRawX(), (int) event.getRawY());

            ScrollModel.State recognizerState = recognizer.state;
            if (ScrollModel.State.EXEC_SCROLL == recognizerState)
            {
                scrollStep();
            }
            else if (ScrollModel.State.EXEC_SCROLL_AUTO_REPEAT
                    == recognizerState)
            {
                scrollStep();
                // Removing before posting leaves at most one pending repeat, so repeated lifts
                // restart the 2000 ms wait instead of stacking runs.
                handler.removeCallbacks(repeatTask);
                handler.postDelayed(repeatTask, 2000);
            }
            else if (ScrollModel.State.FINISH == recognizerState)
            {
                notifyFinished();
            }

            this.view.invalidate();
        }
        return true;
    }

    public void startScrolling()
    {
        // place the scroll point in the middle of the view
        recognizer.point.x = recognizer.holder.getWidth() / 2;
        recognizer.point.y = recognizer.holder.getHeight() / 2;
        recognizer.state = ScrollModel.State.WAIT_DIRECTION_LOCATION_MOVE;
        view.invalidate();
    }

    public final void scrollStep()
    {
        // Up and down pass the point's x, left and right pass its y. Calling this with direction
        // NONE throws, so it is only reached from the execution states.
        switch (recognizer.getDirection())
        {
            case NONE:
                // shouldn't happen
                throw new IllegalStateException();
            case UP:
                callback.scrollUp(recognizer.point.x);
                break;
            case DOWN:
                callback.scrollDown(recognizer.point.x);
                break;
            case RIGHT:
                callback.scrollRight(recognizer.point.y);
                break;
            case LEFT:
                callback.scrollLeft(recognizer.point.y);
        }
    }
}
