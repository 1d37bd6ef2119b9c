/*
 * Builds the touch pipeline for an accessibility session and switches it between full and
 * minimized modes. The init block injects dependencies and then wires the pieces in order:
 * OverlayMenuController, then a TouchProcessor that receives the controller, then an input source
 * that receives the processor. It finishes by starting the input window and the processor.
 * Minimizing is driven by MinimizeRequest events from the command bus and handled in
 * enterMinimize, while hideOverlay undoes it when the toolbar is clicked. appState.thirdFlag
 * records the minimized state and guards both directions, so a repeated request or click is
 * ignored.
 */
package app.suite.client.touch

import android.view.View
import app.settings.PreferenceKeys
import app.touch2.TouchController
import app.engine.EngineBase
import app.engine.bus.MinimizeRequest
import app.engine.bus.EventBusManager
import app.engine.callback.OverlayMenuController
import app.engine.callback.ViewCallbacks
import app.engine.overlay.CrosshairView
import app.suite.core.engine.toolbar.MinimizedToolbar
import app.state.StateNotifier
import d.a.b.accessibility.AccessibilityHub
import app.overlay.permission.CrashLogger
import app.overlay.accessibility.AccessibilityOverlayController as InputEventSource
import com.zalnera.ease_touch.a11y.A11yService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TouchEngine(accessibilityService: AccessibilityHub) : EngineBase(accessibilityService) {
    val service: AccessibilityHub

    //-------------------------------
    //injected instances start here
    lateinit var preferences: PreferenceKeys
    /**
     * Like preferences, these are filled by inject in init, and reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var crashLogger: CrashLogger
    lateinit var appState: StateNotifier
    lateinit var commandBus: EventBusManager

    val actionDispatcher: ViewCallbacks
    val inputSource: InputEventSource
    val touchProcessor: TouchProcessor
    /**
     * Non-null only while minimized: enterMinimize sets it and hideOverlay clears it.
     */
    var toolbar: MinimizedToolbar? = null
    //injected instances end here
    //-------------------------------

    init {
        this.service = accessibilityService
        // The hub must be an A11yService, or this cast throws ClassCastException. inject has to
        // run before the lateinit fields are read below.
        val a11yServiceSubcomponent = (accessibilityService as A11yService).a11yServiceSubcomponent
        a11yServiceSubcomponent.inject(this)

        actionDispatcher =
            OverlayMenuController(service, overlay)

        // Built after actionDispatcher because the processor forwards clicks, positions and
        // offsets to it.
        touchProcessor =
            TouchProcessor(overlay, preferences, actionDispatcher, appState)

        // Takes the processor built above, so it must be created after it.
        inputSource =
            InputEventSource(
                service,
                touchProcessor,
                orientationMonitor,
                viewStack,
                crashLogger,
                true,
                false,
            )

        // Gestures remove the input window while they run and restore it afterwards.
        actionDispatcher.bind(TouchEngineLifecycle(touchProcessor, inputSource))

        overlay.requestLayout()
        overlay.visibility = View.VISIBLE

        // After registration, enterMinimize can run on the main thread whenever a MinimizeRequest
        // is posted.
        commandBus.register(this)

        //start the input source and, once, the touch processor
        if (!inputSource.started) {
            // The input overlay is attached only when it is not already attached.
            if (!inputSource.overlay.isAttached()) {
                inputSource.overlay.show()
            }
            inputSource.started = true
            if (!touchProcessor.active) {
                val state = touchProcessor.appState
                // Registration is skipped when the processor is already a listener, so it never
                // receives duplicate callbacks.
                if (!state.listeners.contains(touchProcessor)) {
                    state.listeners.add(touchProcessor)
                }
                val context = touchProcessor.overlayView.context
                val gestureView = CrosshairView(context, touchProcessor.preferences)
                touchProcessor.gestureView = gestureView
                // Position 17 decides stacking. insertView places the crosshair after every entry
                // whose position is at most 17; with entries at 3, 17 and 20 it lands at index 2,
                // beneath the view at 20.
                touchProcessor.overlayView.insertView(gestureView, 17)
                val controller = TouchController(touchProcessor)
                // gestureDriver must be assigned before active becomes true, because every use of
                // it after an active check relies on a non-null assertion.
                touchProcessor.gestureDriver = controller
                controller.onStart()
                // From here on, edits to the four-finger setting reload through
                // onSharedPreferenceChanged; loadPreferences then reads the current value once.
                touchProcessor.preferences.preferences.registerOnSharedPreferenceChangeListener(touchProcessor)
                touchProcessor.loadPreferences()
                // active is set last, so onTouch and restartGestureDriver stay idle until everything above
                // is set up.
                touchProcessor.active = true
            }
        }
    }

    /**
     * EventBus delivers MinimizeRequest here on the main thread, including the requests posted
     * from TouchProcessor.onTouch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterMinimize(request: MinimizeRequest) {
        if (destroyed) return

        // A set thirdFlag means the engine is already minimized, so a repeated request does not
        // stack a second toolbar.
        if (appState.thirdFlag) return

        // If the input source has not started, only the flag below changes.
        if (inputSource.started) {
            actionDispatcher.minimize()

            val minimizedToolbar = MinimizedToolbar(service, orientationMonitor, viewStack, preferences)

            // Calls the companion hideOverlay, which reverses the steps of this method.
            minimizedToolbar.onClickListener = View.OnClickListener { hideOverlay(this@TouchEngine) }

            //moves the overlay to the bounds reported by the toolbar
            minimizedToolbar.boundsListener = MinimizedToolbar.BoundsListener { left, top, right, bottom ->
                val window = inputSource.overlay
                // Sets layout type 6 and converts the edges into origin and size. For example,
                // left 100, top 200, right 300 and bottom 260 give x 100, y 200, width 200 and
                // height 60.
                window.layoutType = 6
                val bounds = window.bounds
                bounds.x = left
                bounds.y = top
                bounds.width = right - left
                bounds.height = bottom - top
                window.calculatePosition()
                // The window manager is updated only while the window is attached.
                if (window.isAttached()) {
                    window.windowManager.updateView(window.view, window.layoutParams)
                }
            }

            minimizedToolbar.show()
            toolbar = minimizedToolbar

            // Restarts the gesture driver once the toolbar is shown and the window has been
            // repositioned.
            inputSource.touchListener.restartGestureDriver()
        }

        // The flag is set whether or not the input source had started, and that lets hideOverlay
        // run afterwards.
        appState.setThirdFlag(true)

    }


    companion object {
        /**
         * Kept in the companion and given the engine explicitly, so the toolbar click listener can
         * call it with this@TouchEngine.
         */
        fun hideOverlay(engine: TouchEngine) {
            if (engine.destroyed) return
            // Runs only while minimized; a destroyed engine or a cleared flag makes it a no-op.
            if (!engine.appState.thirdFlag) return

            val window = engine.inputSource.overlay
            // Switches back to layout type 5 and recalculates the position; bounds written by the
            // toolbar listener are not reset here.
            window.layoutType = 5
            window.calculatePosition()
            if (window.isAttached()) {
                window.windowManager.updateView(window.view, window.layoutParams)
            }

            engine.toolbar?.hide()
            engine.toolbar = null

            engine.inputSource.touchListener.restartGestureDriver()

            engine.actionDispatcher.restore()

            // Cleared last, so enterMinimize accepts a new request only after this teardown is
            // complete.
            engine.appState.setThirdFlag(false)
        }
    }

}
