/*
 * Draws a stroked rectangle in ease_apps_blue, 4 dp wide, just inside the bounds of the wrapped
 * view.
 */
package app.actions.paint

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.res.ColorRes

class BorderDecoration(
  decorated: View
) : Decoration {
  private val view = decorated

  private val paint = Paint().apply {
    val context = view.context
    color = context.resources.getColor(ColorRes.ease_apps_blue)
    style = Paint.Style.STROKE
    strokeWidth = dpToPx(4f, context.resources.displayMetrics)
  }

  override fun draw(canvas: Canvas) {
    // The stroke is centred on the rectangle's edge, so insetting by half its width keeps it fully
    // inside the view.
    val offset = paint.strokeWidth / 2
    canvas.drawRect(offset, offset, view.width - offset, view.height - offset, paint)
  }
}
