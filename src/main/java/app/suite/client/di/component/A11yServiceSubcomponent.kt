/*
 * Adds to CoreInjector a method that fills TouchEngine's lateinit dependencies; TouchEngine calls
 * it from its init block.
 */
package app.suite.client.di.component

import app.suite.client.touch.TouchEngine
import app.nav.component.CoreInjector

interface A11yServiceSubcomponent : CoreInjector {
    fun inject(engine: TouchEngine)
}
