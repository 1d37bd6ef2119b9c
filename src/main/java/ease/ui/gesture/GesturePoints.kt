/*
 * Mutable holder of a count plus start and end points.
 */
package ease.ui.gesture

import android.graphics.Point

class GesturePoints {
  var count = 0
  val start = Point()
  val end = Point()
}
