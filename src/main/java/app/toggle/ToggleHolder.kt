package app.toggle

/**
 * Holds one on/off value. Only ToggleHolderFactory builds it; no binding reads it.
 */
class ToggleHolder(val value: Boolean)
