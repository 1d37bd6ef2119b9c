/*
 * Combines the touch, key and generic-motion listeners in one base class. Subclasses must supply
 * touch handling and restartGestureDriver, while key and generic-motion events return false and
 * stay unconsumed.
 */
package app.overlay.accessibility

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

abstract class InputListenerAdapter : View.OnTouchListener, View.OnKeyListener,
  View.OnGenericMotionListener {
  abstract fun restartGestureDriver()
  override fun onGenericMotion(v: View, event: MotionEvent): Boolean = false
  override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean = false
}
