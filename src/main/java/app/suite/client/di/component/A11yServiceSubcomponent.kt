package app.suite.client.di.component

import app.suite.client.touch.TouchEngine
import app.suite.core.nav.component.NavComponent

/**
 * Lets the accessibility service inject its fields into a TouchEngine.
 */
interface A11yServiceSubcomponent : NavComponent {
    fun inject(service: TouchEngine)
}
