/*
 * Handles the release-news dialog button. When the checkbox is unchecked it records the current
 * version code as seen, and in every case it closes the dialog.
 */
package app.news.dialog

import android.content.DialogInterface
import android.widget.CheckBox

class ReleaseNewsClickListener(val parent: ReleaseNewsDialog, val checkbox: CheckBox) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // apply() writes asynchronously, and a checked box leaves the stored version as it was.
        if (!checkbox.isChecked) {
            parent.store.prefs.edit().putLong(
                "release_news_seen_for",
                parent.store.appInfo.versionCode.toLong()
            ).apply()
        }

        dialog.dismiss()
    }
}
