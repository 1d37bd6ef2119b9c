/*
 * Dialog cancel listener that dismisses the dialog before invoking the given callback.
 */
package app.ui.dialog

import android.content.DialogInterface

class DismissOnCancelListener(
	val callback: () -> Unit
) : DialogInterface.OnCancelListener
{
	override fun onCancel(dialog: DialogInterface)
	{
		dialog.dismiss()
		callback()
	}
}
