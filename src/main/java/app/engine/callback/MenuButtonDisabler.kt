/*
 * Singleton callback that switches an action menu item off and retitles it as disabled.
 */
package app.engine.callback

import app.component.StringIds
import app.dock.ActionMenuItem

object MenuButtonDisabler : ActionMenuItem.Callback
{
	override fun disable(button: ActionMenuItem)
	{
		button.title = StringIds.action_menu_disable
		button.enabled = false
	}
}
