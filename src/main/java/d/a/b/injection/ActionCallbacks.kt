package d.a.b.injection

/**
 * Told around every gesture or tap the controller injects.
 */
interface ActionCallbacks {
    /** Just before a gesture or tap is submitted. */
    fun onActionStarted()

    /** Once it has ended, completed or not. */
    fun onActionFinished()
}
