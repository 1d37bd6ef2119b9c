package app.core

import app.suite.client.di.component.A11yServiceSubcomponent

/**
 * Exposes the accessibility service's subcomponent.
 */
interface AccessibilityCallbacks {
    val a11yServiceSubcomponent: A11yServiceSubcomponent
}
