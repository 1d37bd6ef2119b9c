/*
 * Moves an overlay pointer absolutely or by increments and exposes its crosshair view.
 */
package app.engine.overlay;

public interface PointerOverlay {
    void setPoint(int screenX, int screenY);
    void updatePoint(int incX, int incY);
    void setOffset(int widthOffset, int heightOffset);
    CrosshairView getView();
}
