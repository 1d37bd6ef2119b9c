/*
 * Performs an upward swipe. A negative x uses the middle column, and a y or speed of -1 swipes at
 * column x. Otherwise it swipes up from (x, y) by speedToDistance(speed), stopping at 0.
 */
package app.controller.command

import d.a.b.injection.AccessibilityController
import d.a.b.injection.Action

data class ScrollDownCommand(
    private val speed: Int = -1,
    private val x: Int = -1,
    private val y: Int = -1
) : Action {

    override fun perform(controller: AccessibilityController) {
        when {
            x < 0 -> controller.swipeUp(controller.screen.getRealScreenSize().x / 2)
            y == -1 || speed == -1 -> controller.swipeUp(x)
            else -> {
                // E.g. y 300 and distance 500 give -200, which becomes 0.
                val endY = (y - controller.speedToDistance(speed)).let { if (it < 0) 0 else it }
                controller.swipe(x, y, x, endY)
            }
        }
    }

}
