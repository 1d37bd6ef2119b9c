/*
 * Supplies TouchEngine as the EngineBase engine, building a new one around the given
 * AccessibilityHub on each create call.
 */
package app.di.factories

import app.suite.client.touch.TouchEngine
import app.engine.EngineBase
import d.a.b.accessibility.AccessibilityHub

class TouchEngineFactory : EngineBase.EngineFactory {
    override fun create(accessibilityServiceExt: AccessibilityHub): EngineBase {
        return TouchEngine(accessibilityServiceExt)
    }
}
