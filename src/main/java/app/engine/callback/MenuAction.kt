/*
 * Runnable that runs a menu action chosen by code; the owner must be an OverlayMenuController.
 */
package app.engine.callback

import android.accessibilityservice.AccessibilityService
import app.engine.callback.OverlayMenuController.ControllerState

class MenuAction
(
	val actionType: Int,
	val owner: Any
) : Runnable
{
	override fun run()
	{
		when(actionType)
		{
		0 -> (owner as OverlayMenuController)
			.accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
		1 -> (owner as OverlayMenuController).let {
			it.engineLifecycle.showInputWindow()
			// Multiplex mode is entered only when not minimized; codes other than 0 and 1 do
			// nothing.
			if(ControllerState.MINIMIZED != it.state)
				it.enterMultiplexMode()
		}
		}
	}
}
