/*
 * TouchHandler whose touch, start and end callbacks all do nothing.
 */
package app.engine.overlay;

import android.graphics.Rect;
import android.view.MotionEvent;

public class EmptyTouchHandler implements TouchHandler {

	@Override
	public void onTouch(Rect abs, MotionEvent e) {}

	@Override
	public void onStart() {}

	@Override
	public void onEnd() {}
}
