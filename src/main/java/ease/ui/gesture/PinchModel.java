package ease.ui.gesture;

import android.graphics.PointF;

import app.input.lib.generator.model.ModelHolder;

/**
 * The four screen points of a two-finger gesture, chosen one after another: first finger start
 * (point1), second finger start (point2), first finger end (point3), second finger end (point4).
 * The point being chosen follows updatePoint until finish fixes it.
 */
public class PinchModel {

    public enum State {
        WAIT_POINT_1,
        WAIT_POINT_2,
        WAIT_POINT_3,
        WAIT_POINT_4,
        FINISHED
    }

    /**
     * The state order is the order in which points are chosen, and finish and currentPoint must
     * follow the same order.
     */
    public State state = State.WAIT_POINT_1;
    /**
     * Whether the point being chosen has been placed yet.
     */
    public boolean currentPlaced;
    public final PointF point1 = new PointF();
    public final PointF point2 = new PointF();
    public final PointF point3 = new PointF();
    public final PointF point4 = new PointF();

    public PinchModel(ModelHolder holder) {
    }

    /**
     * Moves the point being chosen; nothing once all four are fixed.
     */
    public void updatePoint(int x, int y) {
        // Points not yet reached stay at (0, 0) until their first update; currentPlaced tells
        // whether the current one holds a real position.
        PointF current = currentPoint();
        if (current != null) {
            current.set(x, y);
            currentPlaced = true;
        }
    }

    /**
     * Fixes the point being chosen and moves on to the next one.
     */
    public void finish() {
        // Cleared on every advance, so the next point reads as unplaced until updatePoint moves
        // it.
        currentPlaced = false;
        switch (state) {
            case WAIT_POINT_1:
                state = State.WAIT_POINT_2;
                break;
            case WAIT_POINT_2:
                state = State.WAIT_POINT_3;
                break;
            case WAIT_POINT_3:
                state = State.WAIT_POINT_4;
                break;
            case WAIT_POINT_4:
                state = State.FINISHED;
                break;
            // FINISHED stays FINISHED; further calls only clear currentPlaced.
            default:
                break;
        }
    }

    /**
     * The point being chosen, or null once all four are fixed.
     */
    public PointF currentPoint() {
        switch (state) {
            case WAIT_POINT_1:
                return point1;
            case WAIT_POINT_2:
                return point2;
            case WAIT_POINT_3:
                return point3;
            case WAIT_POINT_4:
                return point4;
            default:
                return null;
        }
    }
}
