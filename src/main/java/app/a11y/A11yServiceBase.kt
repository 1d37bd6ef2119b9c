package app.a11y

import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import d.a.b.accessibility.AccessibilityHub
import app.component.AppStartup
import app.di.AccessibilityServiceHolder
import app.di.component.AppComponent
import app.core.AccessibilityCallbacks
import app.core.AppHolder
import app.suite.client.di.component.A11yServiceSubcomponent
import app.nav.module.InputModule
import app.overlay.permission.CrashLogger
import app.overlay.permission.OrientationMonitor
import com.zalnera.ease_touch.App
import com.zalnera.ease_touch.a11y.A11yService
import javax.inject.Inject

/*
 * Base class of the accessibility service.
 */
abstract class A11yServiceBase : AccessibilityHub(),
	AccessibilityCallbacks
{
	// DEPENDENCIES -------------------------------------------

	override lateinit var a11yServiceSubcomponent: A11yServiceSubcomponent

	@Inject internal lateinit var mScreenOrientation: OrientationMonitor
	@Inject internal lateinit var mAppStartup: AppStartup
	@Inject internal lateinit var crashLogger: CrashLogger

	// OWNED STATE --------------------------------------------

	internal var running: Boolean = false

	// INLINE COMPONENT CREATION ------------------------------

	override fun onCreate()
	{
		// The app component must exist before the service is created.
		val appComponent = App.component as AppComponent
		// Built before injection so that engines can inject from this subcomponent.
		a11yServiceSubcomponent = appComponent
			.ServiceComponent(AccessibilityServiceHolder(this as A11yService),
			InputModule())

		// Inject fields
		AppHolder.appComponent!!.inject(this)
		// Called after injection so the base class already sees populated fields.
		super.onCreate()
		Log.i(TAG, "onCreate")
	}

	override fun onDestroy()
	{
		super.onDestroy()
		// Cleared here as well as in onUnbind, so a destroy without unbind still resets the flag.
		running = false
	}

	// INITIALIZATION -----------------------------------------

	override fun onServiceConnected()
	{
		Log.i(TAG, "onServiceConnected")
		// A second connect while running is logged as an exception but still forwarded to startup.
		if(running)
		{
			Log.e(TAG, "Accessibility service already running!")
			crashLogger.logException(IllegalStateException("Accessibility service already running!"))
		}
		else running = true
		mAppStartup.onServiceConnected(this)
	}

	// LIFECYCLE ----------------------------------------------

	override fun onConfigurationChanged(newConfig: Configuration)
	{
		super.onConfigurationChanged(newConfig)
		// Forwarded after the platform has applied the new configuration.
		mScreenOrientation.onConfigurationChanged(newConfig)
	}

	override fun onUnbind(intent: Intent): Boolean
	{
		running = false
		mAppStartup.onServiceDisconnected(this)
		// Returning false means onRebind is not requested on a later bind.
		return false
	}

	// ENGINE HOOKS -------------------------------------------

	/**
	 * AppStartup calls these around starting and stopping an engine on this service. The service
	 * itself has nothing to switch: it acts on the screen whenever it is connected and does not
	 * follow accessibility events (see AccessibilityHub).
	 */
	fun start() {}

	fun stop() {}

	// LOGGING ------------------------------------------------

	companion object { private val TAG = A11yServiceBase::class.java.simpleName }
}
