package app.ui.dialog

import android.content.DialogInterface

/**
 * Static forms of the dismiss-then-run listeners, for Java lambdas and method references.
 */
object DialogCallbacks {
	/**
	 * Each call builds a fresh listener and fires it at once; which is passed through unchanged.
	 */
	@JvmStatic
	fun onPositiveClick(action: Runnable, dialog: DialogInterface, which: Int) =
		DismissOnClickListener { action.run() }.onClick(dialog, which)

	@JvmStatic
	fun onNegativeClick(action: Runnable, dialog: DialogInterface, which: Int) =
		DismissOnClickListener { action.run() }.onClick(dialog, which)

	@JvmStatic
	fun onCancel(action: Runnable, dialog: DialogInterface) =
		DismissOnCancelListener { action.run() }.onCancel(dialog)

	/**
	 * which is ignored; the parameter exists only to match the click listener signature.
	 */
	@JvmStatic
	fun dismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
