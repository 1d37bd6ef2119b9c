package app.callbacks;

/**
 * Receives one chosen screen point, with the name of the action it is for.
 */
public interface PointCallback
{
    /**
     * x and y are screen coordinates; some implementations ignore action.
     */
    void onPoint(int x, int y, String action);
}
