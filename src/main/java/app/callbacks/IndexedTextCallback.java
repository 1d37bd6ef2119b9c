package app.callbacks;

/**
 * Receives one chosen screen point, with the name of the action it is for.
 */
public interface IndexedTextCallback
{
    void onTextSelected(int x, int y, String text);
}
