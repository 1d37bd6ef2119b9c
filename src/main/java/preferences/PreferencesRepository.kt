package preferences

/**
 * A single boolean switch that is read and written through enabled.
 */
interface PreferencesRepository {

    var enabled: Boolean
}
