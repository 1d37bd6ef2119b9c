/*
 * Callbacks for touch events with a bounding rectangle, plus start and end hooks.
 */
package app.engine.overlay;

import android.graphics.Rect;
import android.view.MotionEvent;

public interface TouchHandler {
	void onTouch(Rect abs, MotionEvent e);
	void onStart();
	void onEnd();
}
