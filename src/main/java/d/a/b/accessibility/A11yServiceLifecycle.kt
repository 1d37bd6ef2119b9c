package d.a.b.accessibility

/**
 * Holds the registered [UnbindCallback]s.
 */
class A11yServiceLifecycle {
    /**
     * A plain ArrayList: not synchronized, and listeners stay in the order they were added.
     */
    val listeners: MutableList<UnbindCallback> = ArrayList()
}
