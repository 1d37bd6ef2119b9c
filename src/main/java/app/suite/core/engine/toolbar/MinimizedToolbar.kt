package app.suite.core.engine.toolbar

import android.view.View
import android.widget.ImageButton
import app.core.main.prefs.AppSettings
import app.overlay.OverlayWindow
import app.overlay.ViewStack
import app.overlay.permission.OrientationMonitor
import com.zalnera.ease_touch.R
import d.a.b.accessibility.AccessibilityHub

/**
 * The small button shown while the engine is minimized, in the screen corner the "minimized
 * button location" preference names. It reports its screen bounds whenever its window is laid out,
 * and a click on it is passed to [onClickListener].
 */
class MinimizedToolbar(
    service: AccessibilityHub,
    orientationMonitor: OrientationMonitor,
    viewStack: ViewStack,
    preferences: AppSettings
) {
    fun interface BoundsListener {
        fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int)
    }

    var onClickListener: View.OnClickListener? = null
    var boundsListener: BoundsListener? = null

    val button = ImageButton(service)
    val window: OverlayWindow

    init {
        button.setImageResource(R.drawable.ic_minimized_button_menu)
        // The lambda reads onClickListener at click time, so the listener can be set or replaced
        // after construction.
        button.setOnClickListener { v -> onClickListener?.onClick(v) }

        val builder = OverlayWindow.Builder(service, button, orientationMonitor)
        builder.viewStack = viewStack
        // Above the input window (2) and the engine overlay (3).
        builder.zOrder = 4
        builder.setTouchable()
        // The corner is read once, at construction; a later change to the preference does not move
        // this window.
        builder.layoutType = corner(service, preferences)
        window = builder.build()

        // Right and bottom are x plus width and y plus height. For example, x 10, y 20 and a 48 by
        // 48 window give 10, 20, 58, 68.
        window.positionListeners.add(OverlayWindow.PositionListener { x, y ->
            boundsListener?.onBoundsChanged(x, y, x + window.bounds.width, y + window.bounds.height)
        })
    }

    fun show() = window.show()

    fun hide() = window.hide()

    /**
     * This only hides the window; the window and its listeners remain.
     */
    fun destroy() = hide()

    companion object {
        /**
         * The OverlayWindow corner (1 bottom left, 2 bottom right, 3 top left, 4 top right) of the
         * stored location; an unknown value gives the bottom left.
         */
        fun corner(service: AccessibilityHub, preferences: AppSettings): Int {
            val location = preferences.preferences.getString(
                preferences.minimizedButtonLocationKey, preferences.minimizedButtonLocationDefault)
            // A null stored value matches none of the strings and also gives 1.
            return when (location) {
                service.getString(R.string.settings_minimized_button_bottom_right_value) -> 2
                service.getString(R.string.settings_minimized_button_top_left_value) -> 3
                service.getString(R.string.settings_minimized_button_top_right_value) -> 4
                else -> 1
            }
        }
    }
}
