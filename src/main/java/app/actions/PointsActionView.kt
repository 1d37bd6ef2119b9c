package app.actions

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.util.AttributeSet
import app.actions.paint.ArrowPainter
import app.actions.paint.BorderDecoration
import app.actions.paint.Decoration
import app.core.AppHolder
import app.core.main.prefs.AppSettings
import d.a.b.touch.TapLayout

/**
 * Base of the overlays that draw the points a mode has chosen (pinch, scroll): inflates the mode's
 * layout, draws its border, and redraws when a preference changes. Subclasses draw their points
 * with the painter after calling onDraw here.
 */
@SuppressLint("ViewConstructor")
abstract class PointsActionView(context: Context, attrs: AttributeSet?, layout: Int) : TapLayout(context, attrs),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read at construction; !! throws if the app component has not been created yet.
     */
    @JvmField
    val settings: AppSettings = AppHolder.appComponent!!.appSettings

    /**
     * Shared with subclasses, which draw after super.onDraw so their points lie above the border.
     */
    protected val painter = ArrowPainter(context)
    private val drawer: Decoration

    init {
        // The layout id comes from the subclass and is inflated before the border decoration is
        // built.
        inflate(context, layout, this)
        drawer = BorderDecoration(this)
        setWillNotDraw(false)
        // The mode's overlay unregisters this listener when the mode ends.
        settings.preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer.draw(canvas)
    }

    /**
     * The key is not checked; every preference change redraws the overlay.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        invalidate()
    }
}
