/*
 * Dialog click listener that dismisses the dialog, then runs the callback, whichever button was
 * pressed.
 */
package app.ui.dialog

import android.content.DialogInterface

class DismissOnClickListener(
	val callback: () -> Unit
) : DialogInterface.OnClickListener
{
	override fun onClick(dialog: DialogInterface, which: Int)
	{
		dialog.dismiss()
		callback()
	}
}
