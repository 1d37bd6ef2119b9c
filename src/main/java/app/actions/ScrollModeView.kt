/*
 * Hosts the scroll-mode overlay: a close button, four direction buttons, a speed seek bar and a
 * pointer that marks the scroll position, all over a border decoration. Each control gets a
 * listener bound to this view, and those listeners reach ScrollModeController through
 * getController and call back into movePointer and fadeOutControls. The controller assigns itself
 * before inserting the view, then loads the seek bar and pointer from preferences. Any touch or
 * speed change restarts a fade that dims the controls and hides the name and pointer.
 */
package app.actions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import app.controller.state.ScrollModeController
import app.actions.paint.ArrowPainter
import app.actions.paint.BorderDecoration
import app.actions.paint.Decoration
import app.overlay.permission.EaseApplication
import d.a.b.touch.TapLayout
import d.a.b.touch.ViewUtils
import com.zalnera.ease_lib.action_generator.view.internal.PointerView

@SuppressLint("ClickableViewAccessibility")
class ScrollModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TapLayout(context, null) {

    /**
     * Reused by movePointer to receive local coordinates, so no Point is allocated per move.
     */
    private val point: Point = Point()
    /**
     * Only one set is kept, so a new fade can cancel the one still running.
     */
    private var animatorSet: AnimatorSet = AnimatorSet()
    /**
     * Shared by every fade; it accelerates, so the dimming starts slowly and speeds up toward the
     * end.
     */
    private val interpolator = AccelerateInterpolator()

    lateinit var controller: ScrollModeController
    lateinit var drawing: ArrowPainter
    private val drawer: Decoration

    /**
     * Chooses which of the two saved pointer positions the controller loads and which one
     * ScrollTouchListener overwrites.
     */
    val isLandscape : Boolean
        get() = (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

    init {
        (context.applicationContext as EaseApplication).component.inject(this)

        inflate(context,LayoutIds.action_generator_scroll_mode,this)

        // Close button
        findViewById<ImageButton>(ViewIds.closeButton).setOnClickListener(ButtonClickListener(0, this))

        // Action name
        findViewById<TextView>(ViewIds.text_action_name).setText(StringIds.action_scroll_mode)

        // Touch listener
        setOnTouchListener(ScrollTouchListener(this))

        // Scroll buttons
        findViewById<ImageButton>(ViewIds.scrollUpButton).setOnClickListener(ButtonClickListener(1, this))
        // Each button is bound to ButtonClickListener with a distinct integer code: 0 for close,
        // then 1 to 4 for up, down, left and right.
        findViewById<ImageButton>(ViewIds.scrollDownButton).setOnClickListener(ButtonClickListener(2, this))
        findViewById<ImageButton>(ViewIds.scrollLeftButton).setOnClickListener(ButtonClickListener(3, this))
        findViewById<ImageButton>(ViewIds.scrollRightButton).setOnClickListener(ButtonClickListener(4, this))

        // Speed is only committed when the user lifts off the bar; see SpeedSeekBarListener.
        findViewById<SeekBar>(ViewIds.scrollingSpeedSeekBar).setOnSeekBarChangeListener(SpeedSeekBarListener(this))

        // Init drawing
        setWillNotDraw(false)
        drawer = BorderDecoration(this)
    }

    // Draws decorations
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer.draw(canvas)
    }

    // Moves the pointer to a specific location
    fun movePointer(x: Int, y:Int) {
        // Converts screen coordinates, coming from the touch listener or from saved preferences,
        // into this view's frame and writes them into point.
        ViewUtils.toLocalPoint(x, y, point, this)

        val pointer = findViewById<PointerView>(ViewIds.pointer)
        val layout = pointer.layoutParams as ConstraintLayout.LayoutParams
        // Offsetting by half the pointer's size centers it on the point: (300, 500) with a 40×40
        // pointer gives margins 280 and 480. Before the pointer is laid out, its width and height
        // are 0, so its corner lands there instead.
        layout.setMarginStart(point.x - pointer.width/2)
        layout.topMargin = point.y - pointer.height/2
        // Reassigning the params requests a new layout, so the margins take effect.
        pointer.setLayoutParams(layout)
        pointer.invalidate()
    }

    companion object {

        // Shows the controls fully, then fades them out after a delay
        fun fadeOutControls(view: ScrollModeView) {

            // Restores full opacity at once, so the controls stay visible through the start delay
            // even if an earlier fade had dimmed them.
            view.findViewById<SeekBar>(ViewIds.scrollingSpeedSeekBar).alpha = 1.0f
            view.findViewById<TextView>(ViewIds.scrollingSpeedSeekBarLabel).alpha = 1.0f

            view.findViewById<ImageButton>(ViewIds.scrollUpButton).alpha = 1.0f
            view.findViewById<ImageButton>(ViewIds.scrollLeftButton).alpha = 1.0f
            view.findViewById<ImageButton>(ViewIds.scrollRightButton).alpha = 1.0f
            view.findViewById<ImageButton>(ViewIds.scrollDownButton).alpha = 1.0f
            view.findViewById<ImageButton>(ViewIds.closeButton).alpha = 1.0f
            view.findViewById<TextView>(ViewIds.text_action_name).alpha = 1.0f
            view.findViewById<PointerView>(ViewIds.pointer).alpha = 1.0f

            // Cancelling stops a running or pending fade before a new set replaces its animators.
            view.animatorSet.cancel()
            view.animatorSet = AnimatorSet()

             // Controls end at 30% opacity and stay usable; the action name and pointer end fully
             // transparent.
             view.animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view.findViewById<SeekBar>(ViewIds.scrollingSpeedSeekBar), View.ALPHA, 1.0f, 0.30f),
                    ObjectAnimator.ofFloat(view.findViewById<TextView>(ViewIds.scrollingSpeedSeekBarLabel), View.ALPHA, 1.0f, 0.30f),

                    ObjectAnimator.ofFloat(view.findViewById<ImageButton>(ViewIds.scrollUpButton), View.ALPHA, 1.0f, 0.30f),
                    ObjectAnimator.ofFloat(view.findViewById<ImageButton>(ViewIds.scrollLeftButton), View.ALPHA, 1.0f, 0.30f),
                    ObjectAnimator.ofFloat(view.findViewById<ImageButton>(ViewIds.scrollRightButton), View.ALPHA, 1.0f, 0.30f),
                    ObjectAnimator.ofFloat(view.findViewById<ImageButton>(ViewIds.scrollDownButton), View.ALPHA, 1.0f, 0.30f),

                    ObjectAnimator.ofFloat(view.findViewById<ImageButton>(ViewIds.closeButton), View.ALPHA, 1.0f, 0.30f),

                    ObjectAnimator.ofFloat(view.findViewById<TextView>(ViewIds.text_action_name), View.ALPHA, 1.0f, 0.0f),
                    ObjectAnimator.ofFloat(view.findViewById<PointerView>(ViewIds.pointer), View.ALPHA, 1.0f, 0.0f))

            // Waits 2000 ms, then fades over 1500 ms; a touch during either phase cancels and
            // restarts the whole cycle.
            view.animatorSet.startDelay = 2000
            view.animatorSet.interpolator = view.interpolator
            view.animatorSet.setDuration(1500).start()
        }

        /**
         * Gives the listeners the lateinit controller, which ScrollModeController assigns in its
         * init before the view is inserted.
         */
        fun getController(view: ScrollModeView) =
                view.controller
    }


}
