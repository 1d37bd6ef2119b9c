/*
 * Keeps the repository's enabled flag in a SharedPreferences boolean that defaults to false; apply
 * writes it asynchronously.
 */
package app.licensing.storage

import android.content.SharedPreferences
import preferences.PreferencesRepository

class LicensePreferences(private val preferences: SharedPreferences) : PreferencesRepository {


    override var enabled: Boolean
        get() = preferences.getBoolean("licensing-purchase-notified", false)
        set(isAvailable) {
            preferences.edit().putBoolean("licensing-purchase-notified", isAvailable).apply()
        }

}
