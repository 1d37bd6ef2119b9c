/*
 * Single hook that paints a decoration onto a supplied canvas.
 */
package app.actions.paint

import android.graphics.Canvas

interface Decoration {
  fun draw(canvas: Canvas)
}
