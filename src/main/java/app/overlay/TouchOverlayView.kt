package app.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import app.overlay.permission.OrientationMonitor

/**
 * a full-screen container (which is actually a [RelativeLayout]) shown as an overlay
 * You can add and remove views
 */
@SuppressLint("ViewConstructor")
class TouchOverlayView(
    context: Context,
    orientationMonitor: OrientationMonitor,
    viewStack: ViewStack
) : RelativeLayout(context) {

    //the inserted views, ordered by their position
    val views = ArrayList<ViewEntry>()
    val window: OverlayWindow

    init {
        val builder = OverlayWindow.Builder(context, this, orientationMonitor)
        builder.viewStack = viewStack
        builder.zOrder = 3
        builder.setFullscreenLayout()
        window = builder.build()
        window.show()
    }

    /**
     * Sizes the view to fill the container. An index of -1 appends, a larger index inserts there,
     * and anything below -1 throws IndexOutOfBoundsException.
     */
    fun attachView(v: View, i: Int) {
        val params = LayoutParams(width, height)

        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.MATCH_PARENT

        v.layoutParams = params

        if (-1 == i) {
            addView(v)
        } else if (i > -1) {
            addView(v, i)
        } else {
            throw IndexOutOfBoundsException()
        }
    }

    /**
     * @param v         the view to add
     * @param position  if there are several views in the container at [position], the specifed view
     * will be stacked at the top
     * @return  the index at which the [ViewEntry] was stored in [views]
     */
    fun insertView(v: View, position: Int): Int {
        // Skips every entry whose position is less than or equal to the new one, so views with
        // equal positions keep their insertion order and the newest ends up on top. For example,
        // positions [1, 3, 3] with a new 3 give index 3, which appends.
        var i = 0
        while (i < views.size && views[i].position <= position) {
            i++
        }

        if (i == views.size) {
            //add at the end
            attachView(v, -1)
            views.add(ViewEntry(v, position))
        } else {
            // The child index and the index in views are the same, so the two lists must stay in
            // step.
            attachView(v, i)

            views.add(i, ViewEntry(v, position))
        }

        return i
    }

    /**
     * @return  the index of [v], or -1 if it is not a child of this container
     */
    fun deleteView(v: View): Int {
        // This uses the child index as the index into views, which only holds while every child
        // was added through insertView.
        val i = indexOfChild(v)

        if (-1 == i) {
            return -1
        }

        removeViewAt(i)
        views.removeAt(i)

        return i
    }

    /**
     * Removes [v] through [deleteView], so [views] stays in step with the children.
     */
    override fun removeView(v: View) {
        deleteView(v)
    }

    /**
     * Removes the window and every view in it.
     */
    fun destroy() {
        window.hide()
        removeAllViews()
        views.clear()
    }

    class ViewEntry(val view: View, val position: Int)
}
