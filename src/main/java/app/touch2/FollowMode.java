/*
 * Touch handler for the follow input mode. While a finger is inside the rect the pointer follows
 * it. After the lift, a repeating timer counts down before the last touched position is passed to
 * setPoint. States go IDLE to FOLLOWING on a down or move and FOLLOWING to COUNTING on an up.
 * COUNTING returns to IDLE either when the timer expires or on a new down. Any event outside the
 * rect resets to IDLE.
 */
package app.touch2;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.engine.overlay.PointerOverlay;
import app.engine.overlay.CrosshairView;
import app.engine.overlay.RepeatingTouchHandler;
import app.core.main.prefs.AppSettings;
import d.a.b.touch.ElapsedTimer;

public class FollowMode extends RepeatingTouchHandler {

    public enum State { IDLE, FOLLOWING, COUNTING }

    /**
     * Change this only through setState, which also starts or stops the timer and sets the view's
     * dimming.
     */
    public State state = State.IDLE;
    /**
     * Updated on every event inside the rect in any state, including moves while COUNTING, so
     * onTick commits the most recent in-rect position when the countdown ends.
     */
    public final Point lastPoint = new Point();

    public FollowMode(PointerOverlay listener, AppSettings settings) {
        super(listener, settings);
    }

    @Override public void onTouch(Rect rect, MotionEvent event) {
        final CrosshairView view = listener.getView();
        final int xCoordinate = (int)event.getRawX();
        final int yCoordinate = (int)event.getRawY();
        if (rect.contains(xCoordinate, yCoordinate)) {
            lastPoint.set(xCoordinate, yCoordinate);
            if (null != view) {
                view.setPoint(xCoordinate, yCoordinate);
            }
            final int action = event.getAction();
            switch (state) {
                case IDLE:
                    // Accepting a move as well as a down lets following resume mid-gesture. For
                    // example, a down during COUNTING returns to IDLE, and the next move starts
                    // FOLLOWING again.
                    if (MotionEvent.ACTION_DOWN == action ||
                            MotionEvent.ACTION_MOVE == action) {
                        listener.updatePoint(xCoordinate, yCoordinate);
                        setState(State.FOLLOWING);
                    }
                    else if (MotionEvent.ACTION_UP == action) {
                        // A lift while idle only updates the offset and starts no countdown.
                        listener.setOffset(xCoordinate, yCoordinate);
                    }
                    break;
                case FOLLOWING: {
                    // The pointer moves on every event here, including the final up, before the
                    // action is checked.
                    listener.updatePoint(xCoordinate, yCoordinate);
                    if (MotionEvent.ACTION_UP == action) {
                        listener.setOffset(xCoordinate, yCoordinate);
                        setState(State.COUNTING);
                    }
                }
                break;
                case COUNTING:
                    // A new press cancels the countdown before it reaches setPoint, so nothing is
                    // committed for the previous lift.
                    if (MotionEvent.ACTION_DOWN == action) {
                        setState(State.IDLE);
                    }
                    else if (MotionEvent.ACTION_UP == action) {
                        // Moves in this state are not passed to updatePoint; only lastPoint and
                        // the view's point track them.
                        listener.setOffset(xCoordinate, yCoordinate);
                    }
                    break;
            }
        }
        else {
            // The early return skips the invalidate below, although setState has already changed
            // the view's dimming.
            setState(State.IDLE);
            return;
        }
        if (null != view) {
            view.invalidate();
        }
    }

    /**
     * Only COUNTING reacts to ticks. In other states a tick only invalidates the view.
     */
    @Override public void onTick(ElapsedTimer timer) {
        final CrosshairView view = listener.getView();
        switch (state) {
            case COUNTING: {
                if (!timer.isExpired()) {
                    if (null != view) {
                        // dimLevel takes the timer's progress value on every tick until expiry.
                        view.dimLevel = timer.getProgress();
                        view.invalidate();
                    }
                }
                else {
                    // On expiry the last in-rect position goes to setPoint, and IDLE stops the
                    // timer.
                    listener.setPoint(lastPoint.x, lastPoint.y);
                    setState(State.IDLE);
                }
            } break;
            default:
                break;
        }
        if (null != view) {
            view.invalidate();
        }
    }

    /**
     * Starting and stopping both reset to IDLE, so no countdown carries over into a new session.
     */
    @Override public void onStart() {
        setState(State.IDLE);
    }

    @Override public void onStop() {
        setState(State.IDLE);
    }

    /**
     * IDLE and FOLLOWING stop the timer, and COUNTING starts it with the inherited interval. Only
     * IDLE dims the view; the other two clear the dimming.
     */
    public final void setState(State s) {
        final CrosshairView view = listener.getView();
        state = s;
        switch (state) {
            case IDLE:
                stop();
                if (null != view) {
                    view.setDimmed();
                }
                break;
            case FOLLOWING:
                stop();
                if (null != view) {
                  view.clearDim();
                }
                break;
            case COUNTING:
                start(interval);
                if (null != view) {
                  view.clearDim();
                }
                break;
        }
    }
}
