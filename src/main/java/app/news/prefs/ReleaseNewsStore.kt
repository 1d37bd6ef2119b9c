package app.news.prefs

import android.content.Context
import android.content.SharedPreferences
import app.overlay.permission.AppInfo

/**
 * Holds the preferences and app info used by the release news listener.
 */
class ReleaseNewsStore(val context: Context, val preferences: SharedPreferences, val info: AppInfo)
