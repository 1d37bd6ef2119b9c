/*
 * Touch handler for the tap input mode. The pointer follows a finger inside the rect. Once the
 * finger has stayed within a small movement threshold for a full timer interval, the handler
 * vibrates (when haptic feedback is on) and waits for the lift. On the lift it passes the resting
 * position to setPoint. States go IDLE to COUNTING on a down or a large move, COUNTING to WAIT_UP
 * when the timer expires, and WAIT_UP to IDLE on an up. Lifting early, an outside action or a
 * touch outside the rect returns to IDLE.
 */
package app.touch2;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.zalnera.ease_touch.App;

import app.di.component.AppComponent;
import app.engine.overlay.PointerOverlay;
import app.engine.overlay.CrosshairView;
import app.engine.overlay.RepeatingTouchHandler;
import app.feedback.HapticFeedback;
import app.core.main.prefs.AppSettings;
import d.a.b.touch.ElapsedTimer;

public class TapMode extends RepeatingTouchHandler {

    public enum State { IDLE, COUNTING, WAIT_UP }

    /**
     * Supplies the enabled flag and the Vibrator used when entering WAIT_UP. It is taken from the
     * component's provider once, when the handler is constructed.
     */
    public final HapticFeedback feedback = ((AppComponent) App.component).
            hapticFeedbackProvider.get();
    /**
     * Holds the latest position handled in IDLE or COUNTING. WAIT_UP leaves it untouched, so there
     * it still holds where the finger was when the countdown expired.
     */
    public final Point currentPoint = new Point();
    /**
     * The position of the event before currentPoint, read only by isBeyondThreshold.
     */
    public final Point previousPoint = new Point();
    public State state = State.IDLE;
    public static final int moveThresholdSquared = (int)Math.pow(10, 2); // 10 px movement, squared

    public TapMode(PointerOverlay listener, AppSettings settings) {
        super(listener, settings);
    }

    @Override public void onTouch(Rect rect, MotionEvent event) {
        final CrosshairView view = listener.getView();
        final int action = event.getAction();
        // An outside action resets at once, before any coordinates are read.
        if (MotionEvent.ACTION_OUTSIDE == action) {
            setState(State.IDLE);
            return;
        }
        else {
            final int xCoordinate = (int)event.getRawX();
            final int yCoordinate = (int)event.getRawY();
            if (rect.contains(xCoordinate, yCoordinate)) {
                switch (state) {
                    case IDLE: {
                        // Current is shifted into previous before the new position is stored, so
                        // isBeyondThreshold compares consecutive events.
                        previousPoint.set(currentPoint.x, currentPoint.y);
                        currentPoint.set(xCoordinate, yCoordinate);
                        if (null != view) {
                            view.setPoint(currentPoint.x, currentPoint.y);
                        }
                        listener.updatePoint(currentPoint.x, currentPoint.y);
                        // A down always starts the countdown. A move starts it only after a jump
                        // of more than 10 px; for example, a step of (8, 7) gives 64 + 49 = 113,
                        // which is more than 100.
                        if (MotionEvent.ACTION_DOWN == action ||
                                isBeyondThreshold()) {
                            setState(State.COUNTING);
                        }
                        // This is checked separately from the branch above, so an up that also
                        // crossed the threshold both enters COUNTING and updates the offset.
                        if (MotionEvent.ACTION_UP == action) {
                            listener.setOffset(xCoordinate, yCoordinate);
                        }
                    }
                    break;
                    case COUNTING: {
                        previousPoint.set(currentPoint.x, currentPoint.y);
                        currentPoint.set(xCoordinate, yCoordinate);
                        if (null != view) {
                            view.setPoint(currentPoint.x, currentPoint.y);
                        }
                        listener.updatePoint(currentPoint.x, currentPoint.y);
                    // Lifting before the timer expires cancels the tap and returns to IDLE without
                    // calling setPoint.
                    if (MotionEvent.ACTION_UP == action) {
                            listener.setOffset(xCoordinate, yCoordinate);
                            setState(State.IDLE);
                        }
                        else if (isBeyondThreshold()) {
                            // A jump over the threshold restarts the timer with the full interval.
                            // Smaller jitter, such as a step of (3, 4) giving 9 + 16 = 25, lets
                            // the countdown continue.
                            start(interval);
                        }
                    }
                    break;
                    case WAIT_UP: {
                        // Moves are ignored here. On lift the offset uses the lift position, but
                        // setPoint gets the position stored when the countdown expired.
                        if (MotionEvent.ACTION_UP == action) {
                            listener.setOffset(xCoordinate, yCoordinate);
                            listener.setPoint(currentPoint.x, currentPoint.y);
                            setState(State.IDLE);
                        }
                    }
                    break;
                }
            }
            else {
                setState(State.IDLE);
                return;
            }
        }
        if (null != view) {
            view.invalidate();
        }
    }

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
                    // On expiry the handler moves to WAIT_UP, which stops the timer and gives the
                    // haptic pulse.
                    setState(State.WAIT_UP);
                }
            } break;
            default:
                break;
        }
        if (null != view) {
            view.invalidate();
        }
    }

    @Override public void onStart() {
        setState(State.IDLE);
    }

    @Override public void onStop() {
        setState(State.IDLE);
    }

    /**
     * IDLE and WAIT_UP stop the timer and dim the view. COUNTING starts it with the inherited
     * interval and clears the dimming. The vibration happens only on entering WAIT_UP.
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
            case COUNTING:
                start(interval);
                if (null != view) {
                    view.clearDim();
                }
                break;
        case WAIT_UP:
            stop();
            if (null != view) {
              view.setDimmed();
            }
            // A single 100 ms pulse is given only when the preference is on and a vibrator service
            // exists. VibrationEffect is used from API 26, and the older vibrate(long) below that.
            if (feedback.enabled) {
                final Vibrator vibrator = feedback.vibrator;
                if (null != vibrator) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(100L);
                    }
                }
            }
            break;
        }
    }

    /**
     * Compares the squared distance between the last two stored positions with 100, which avoids a
     * square root. A straight move of exactly 10 px gives 100 and does not count as beyond.
     */
    public final boolean isBeyondThreshold() {
        final int xDiff = previousPoint.x - currentPoint.x;
        final int yDiff = previousPoint.y - currentPoint.y;
        return xDiff * xDiff + yDiff * yDiff > moveThresholdSquared;
    }
}
