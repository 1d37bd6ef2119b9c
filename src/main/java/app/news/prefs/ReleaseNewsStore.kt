/*
 * Groups a Context, SharedPreferences and AppInfo as public fields; the click listener uses prefs
 * and appInfo.
 */
package app.news.prefs

import android.content.Context
import android.content.SharedPreferences
import app.overlay.permission.AppInfo

class ReleaseNewsStore(@JvmField val context: Context, @JvmField val prefs: SharedPreferences, @JvmField val appInfo: AppInfo)
