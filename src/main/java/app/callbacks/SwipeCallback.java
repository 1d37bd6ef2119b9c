package app.callbacks;

/**
 * Receives two chosen screen points, start (x1, y1) and end (x2, y2), with the name of the action.
 */
public interface SwipeCallback
{
    /**
     * Order matters: (x1, y1) is the start, so swapping reverses the swipe.
     */
    void onSwipe(int x1, int y1, int x2, int y2, String action);
}
