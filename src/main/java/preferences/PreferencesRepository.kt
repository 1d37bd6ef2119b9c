package preferences

/**
 * A single boolean switch that is read with isEnabled and written with setEnabled.
 */
interface PreferencesRepository {

    fun setEnabled(enabled: Boolean)

    fun isEnabled(): Boolean
}
