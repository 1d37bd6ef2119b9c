/*
 * Names the screen placements an overlay can take, from fullscreen to the four corners or an
 * explicit spot.
 */
package app.overlay;

public enum OverlayPosition {
    FULLSCREEN,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    EXPLICIT,
}
