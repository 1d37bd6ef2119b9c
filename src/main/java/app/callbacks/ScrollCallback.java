package app.callbacks;

/**
 * Receives a scroll in one direction: vertical scrolls at a screen column, horizontal ones at a
 * screen row.
 */
public interface ScrollCallback
{
    /**
     * Each call carries only the coordinate across the scroll direction.
     */
    void scrollUp(int x);

    void scrollDown(int x);

    void scrollLeft(int y);

    void scrollRight(int y);
}
