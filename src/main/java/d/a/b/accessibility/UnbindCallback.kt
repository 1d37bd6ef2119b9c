package d.a.b.accessibility

/**
 * Listener registered in [A11yServiceLifecycle].
 */
fun interface UnbindCallback {
    /**
     * Single abstract method, so a lambda can be registered as a listener.
     */
    fun onNotify()
}
