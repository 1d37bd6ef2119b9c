/*
 * Performs a leftward swipe. A negative y uses the middle row, and an x or speed of -1 swipes on
 * row y. Otherwise it swipes left from x by speedToDistance(speed), stopping at 0.
 */
package app.controller.command

import d.a.b.injection.AccessibilityController
import d.a.b.injection.Action

data class ScrollRightCommand(
    private val speed: Int = -1,
    private val x: Int = -1,
    private val y: Int = -1
) : Action {
    override fun perform(controller: AccessibilityController) {
        when {
            y < 0 -> controller.swipeLeft(controller.screen.getRealScreenSize().y / 2)
            x == -1 || speed == -1 -> controller.swipeLeft(y)
            else -> {
                // E.g. x 200 and distance 500 give -300, which becomes 0.
                val endX = (x - controller.speedToDistance(speed)).let { if (it < 0) 0 else it }
                controller.swipe(x, y, endX, y)
            }
        }
    }
}
