package app.core

import app.nav.component.CoreCallbacks

/**
 * Exposes the CoreCallbacks that are told about engines, controllers and settings.
 */
interface AccessibilityCallbacks {
    val componentCallbacks: CoreCallbacks
}
