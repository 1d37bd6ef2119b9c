package ease.ui.gesture;

import android.graphics.Point;
import android.util.TypedValue;

import app.input.lib.generator.model.ModelHolder;

/**
 * A scroll point and a direction, chosen with clicks. While the point is being placed it follows
 * the pointer; a click fixes it. Around the fixed point lie four arrows: a click on an arrow
 * scrolls once that way, a click past its tip scrolls that way again and again, a click on the
 * point lets it be placed anew, and a click anywhere else moves the point there.
 */
public class ScrollModel {

    public enum State {
        /** The point follows the pointer. */
        WAIT_DIRECTION_LOCATION_MOVE,
        /** The point is fixed; waiting for a direction. */
        WAIT_DIRECTION_LOCATION,
        /** Scroll once in the chosen direction. */
        EXEC_SCROLL,
        /** Scroll in the chosen direction until stopped. */
        EXEC_SCROLL_AUTO_REPEAT,
        /** Done. */
        FINISH
    }

    public enum Direction {
        NONE,
        UP,
        DOWN,
        LEFT,
        RIGHT
    }

    /** Radius (dp) of the point itself. */
    public static final int POINT_RADIUS_DP = 24;
    /** Distance (dp) from the point to the tips of the single-scroll arrows. */
    public static final int ARROW_LENGTH_DP = 72;
    /** Distance (dp) from the point to the end of the repeating-scroll zone. */
    public static final int REPEAT_LENGTH_DP = 144;

    public final ModelHolder holder;
    public State state = State.WAIT_DIRECTION_LOCATION_MOVE;
    /** The scroll point, in screen coordinates. */
    public final Point point = new Point();
    /** The direction being chosen or run. */
    public Direction direction = Direction.NONE;

    public ScrollModel(ModelHolder holder) {
        this.holder = holder;
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * Back to placing the point, with no direction.
     */
    public void reset() {
        state = State.WAIT_DIRECTION_LOCATION_MOVE;
        direction = Direction.NONE;
    }

    /**
     * The pointer moved: the point follows it while being placed; once fixed, the arrow under the
     * pointer becomes the direction shown.
     */
    public void updatePoint(int x, int y) {
        if (State.WAIT_DIRECTION_LOCATION_MOVE == state) {
            point.set(x, y);
        } else if (State.WAIT_DIRECTION_LOCATION == state) {
            int distance = distance(x, y);
            // A direction shows only in the ring from the point's radius out to the end of the
            // repeat zone. At density 2 that is 48 px up to, but not including, 288 px.
            direction = distance >= px(POINT_RADIUS_DP) && distance < px(REPEAT_LENGTH_DP)
                    ? directionTo(x, y) : Direction.NONE;
        }
    }

    /**
     * A click at (x, y); the new state says what is to be done.
     */
    public void handleTouchUp(int x, int y) {
        switch (state) {
            case WAIT_DIRECTION_LOCATION_MOVE:
                point.set(x, y);
                direction = Direction.NONE;
                state = State.WAIT_DIRECTION_LOCATION;
                break;
            case WAIT_DIRECTION_LOCATION:
            // A click during a single scroll is judged like one on the fixed point, so scrolls can
            // follow one another.
            case EXEC_SCROLL:
                // Zones by pixel distance: inside the point resets, then single scroll, then
                // repeating scroll, then beyond moves the point. At density 2 the bounds are 48,
                // 144 and 288.
                int distance = distance(x, y);
                if (distance < px(POINT_RADIUS_DP)) {
                    reset();
                } else if (distance < px(ARROW_LENGTH_DP)) {
                    direction = directionTo(x, y);
                    state = State.EXEC_SCROLL;
                } else if (distance < px(REPEAT_LENGTH_DP)) {
                    direction = directionTo(x, y);
                    state = State.EXEC_SCROLL_AUTO_REPEAT;
                } else {
                    point.set(x, y);
                    direction = Direction.NONE;
                    state = State.WAIT_DIRECTION_LOCATION;
                }
                break;
            case EXEC_SCROLL_AUTO_REPEAT:
                // Any click ends the repeating scroll, wherever it lands.
                state = State.FINISH;
                break;
            default:
                break;
        }
    }

    /**
     * Distance of the screen point from the scroll point, in pixels.
     */
    public int distance(int x, int y) {
        // Truncated toward zero, so 47.9 px counts as 47 and stays inside a 48 px radius.
        return (int) Math.hypot(x - point.x, y - point.y);
    }

    /**
     * Converts dp to pixels on the holder's screen.
     */
    public int px(int dp) {
        // Truncated: 24 dp at density 2.625 is 63 px, and 144 dp is 378 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                holder.view.getResources().getDisplayMetrics());
    }

    private Direction directionTo(int x, int y) {
        int dx = x - point.x;
        int dy = y - point.y;
        // Ties, including the point itself, go vertical, and a dy of 0 then gives UP.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? Direction.RIGHT : Direction.LEFT;
        }
        return dy > 0 ? Direction.DOWN : Direction.UP;
    }
}
