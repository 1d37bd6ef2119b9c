package d.a.b.touch;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Overlay layout that takes its clicks from the pointer instead of the finger: {@link #moveTo}
 * replays a tap at a screen point.
 */
public class TapLayout extends ConstraintLayout {

    public TapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Delivers a tap (down, then up) at the screen point (x, y): a child under the point (a
     * button, a seek bar) handles it, otherwise the layout's own touch listener does. The events
     * keep the screen point as their raw coordinates. Off the main thread the tap is posted to the
     * view's handler.
     */
    public void moveTo(int x, int y) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchTap(x, y);
        } else {
            post(() -> dispatchTap(x, y));
        }
    }

    private void dispatchTap(int x, int y) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        long downTime = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);
        // dispatchTouchEvent expects positions relative to this layout, so the screen offset is
        // subtracted. For example, screen (300, 500) over a layout at (100, 200) becomes (200,
        // 300).
        down.offsetLocation(-location[0], -location[1]);
        dispatchTouchEvent(down);
        down.recycle();
        // The shared downTime ties the up to the down as one gesture, and one millisecond later
        // keeps event times increasing.
        MotionEvent up = MotionEvent.obtain(downTime, downTime + 1, MotionEvent.ACTION_UP, x, y, 0);
        up.offsetLocation(-location[0], -location[1]);
        dispatchTouchEvent(up);
        up.recycle();
    }
}
