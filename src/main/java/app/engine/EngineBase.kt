package app.engine

import android.util.Log
import android.view.View
import app.a11y.A11yServiceBase
import d.a.b.accessibility.AccessibilityHub
import app.overlay.TouchOverlayView
import app.overlay.ViewStack
import app.overlay.permission.OrientationMonitor
import app.suite.client.touch.TouchEngine
import javax.inject.Inject

/** Base class for engines attached to the accessibility service */
abstract class EngineBase(
	accessibilityService: AccessibilityHub
)
{
	// DEPENDENCIES -------------------------------------------

	@Inject internal lateinit var viewStack: ViewStack
	/**
	 * Assigned by the inject call in init, before the overlay is built from it.
	 */
	@Inject internal lateinit var orientationMonitor: OrientationMonitor

	// OWNED STATE --------------------------------------------

	internal var destroyed: Boolean = false
	/**
	 * A val set in init, after injection. It lives until destroy() releases it.
	 */
	internal val overlay: TouchOverlayView

	// INITIALIZATION -----------------------------------------

	init
	{
		(accessibilityService as A11yServiceBase)
			.a11yServiceSubcomponent.inject(this)

		// Needs the injected fields, so it must come after the inject call above.
		overlay = TouchOverlayView(accessibilityService, orientationMonitor, viewStack)
		// Starts hidden; the overlay is only created here, not shown.
		overlay.visibility = View.INVISIBLE
	}

	// CLEANUP ------------------------------------------------

	fun destroy()
	{
		// Ignore duplicate calls to this method
		if( destroyed ) return
		// Set before teardown so a re-entrant call during cleanup returns early.
		destroyed = true

		// Every subclass must also be a TouchEngine, otherwise this cast throws.
		val owner = this as TouchEngine

		// Unregister from the command bus
		owner.commandBus.unregister(owner)

		// Release the input source
		owner.inputSource.removeOverlay()

		// Stop the touch processor and its pointer driver, so no state change or timer reaches them
		owner.touchProcessor.active = false
		// Removed as well as deactivated, so the app state no longer holds the processor after
		// teardown.
		owner.appState.listeners.remove(owner.touchProcessor)
		owner.touchProcessor.gestureDriver?.onEnd()

		// Remove toolbar if it exists
		owner.toolbar?.destroy()
		// Cleared so later code cannot reach the destroyed toolbar.
		owner.toolbar = null

		// Release the action dispatcher
		owner.actionDispatcher.destroy()

		// Clear the overlay
		overlay.destroy()

		// Remove all overlays
		try { viewStack.removeAll() }
		catch(e: IllegalArgumentException) { Log.e(TAG, e.stackTraceToString()) }
	}

	/**
	 * Log tag taken from the class name.
	 */
	companion object { private val TAG = EngineBase::class.java.simpleName }

	/**
	 * The service passed to create() must be an A11yServiceBase, because EngineBase's init casts
	 * it.
	 */
	interface EngineFactory
	{
		// Each call builds a new engine. The service's subcomponent injects it during
		// construction.
		fun create(accessibilityService: AccessibilityHub): EngineBase
	}
}
