/*
 * Performs a rightward swipe. A negative y uses the middle row, and an x or speed of -1 swipes on
 * row y. Otherwise it swipes right from x by speedToDistance(speed), capped at screen width.
 */
package app.controller.command

import d.a.b.injection.AccessibilityController
import d.a.b.injection.Action

data class ScrollLeftCommand(
    private val speed: Int = -1,
    private val x: Int = -1,
    private val y: Int = -1
) : Action {
    override fun perform(controller: AccessibilityController) {
        when {
            y < 0 -> controller.swipeRight(controller.screen.getRealScreenSize().y / 2)
            x == -1 || speed == -1 -> controller.swipeRight(y)
            else -> {
                val maxX = controller.screen.getRealScreenSize().x
                // E.g. width 1080, x 800 and distance 500 give 1300, which is capped to 1080.
                val endX = (controller.speedToDistance(speed) + x).let { if (it > maxX) maxX else it }
                controller.swipe(x, y, endX, y)
            }
        }
    }
}
