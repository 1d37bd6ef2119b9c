/*
 * Performs a downward swipe. A negative x uses the middle column, and a y or speed of -1 swipes at
 * column x. Otherwise it swipes down from (x, y) by speedToDistance(speed), capped at screen
 * height.
 */
package app.controller.command

import d.a.b.injection.AccessibilityController
import d.a.b.injection.Action

data class ScrollUpCommand(
    private val speed: Int = -1,
    private val x: Int = -1,
    private val y: Int = -1
) : Action {

    override fun perform(controller: AccessibilityController) {
        when {
            x < 0 -> controller.swipeDown(controller.screen.getRealScreenSize().x / 2)
            y == -1 || speed == -1 -> controller.swipeDown(x)
            else -> {
                val maxY = controller.screen.getRealScreenSize().y
                // E.g. height 2000, y 1800 and distance 500 give 2300, which is capped to 2000.
                val endY = (controller.speedToDistance(speed) + y).let { if (it > maxY) maxY else it }
                controller.swipe(x, y, x, endY)
            }
        }
    }

}
