/*
 * Turns screen coordinates into input through an AccessibilityService. From API 24, taps and
 * swipes become GestureDescriptions handed to a GestureDispatcher, either singly through
 * submitGesture or as a queue of GestureStep through submitGestureQueue. Both refuse while
 * gestureInProgress is set, and both mark actionDispatched and call onActionStarted before
 * posting. Below API 24, swipes return false and taps post a TapRunnable instead. Outcomes come
 * back through GestureCallback or TapRunnable into the companion report methods, which pop the
 * head of the ActionQueue behind callback and start the next action. Orientation changes ask a
 * running gesture to cancel.
 */
package d.a.b.injection

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.accessibilityservice.GestureDescription.StrokeDescription
import android.graphics.Path
import android.graphics.PointF
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import app.overlay.permission.CrashLogger
import app.overlay.permission.DisplayInfo
import app.overlay.permission.OrientationMonitor
import app.gesture.GestureDispatcher
import app.gesture.GestureStep
import app.gesture.NougatGestureSupport
import d.a.b.accessibility.AccessibilitySupport
import java.util.ArrayDeque
import java.util.Locale
import java.util.Queue
import kotlin.math.sqrt

/**
 * Performs taps and swipes through the accessibility service: as gestures from API 24, and
 * before that as an action on the node under the point, run by a [TapRunnable].
 */
class AccessibilityController(
    val accessibilityService: AccessibilityService,
    val accessibilitySupport: AccessibilitySupport,
    val orientationMonitor: OrientationMonitor,
    @JvmField val screen: DisplayInfo,
    val crashLogger: CrashLogger
) : OrientationMonitor.OrientationListener {

    /**
     * Receiver of the outcome of the executed actions.
     */
    interface Callback

    /**
     * May be null. onActionStarted is called just before a gesture or tap is submitted, and
     * onActionFinished when it is done.
     */
    @JvmField var actionCallbacks: ActionCallbacks? = null

    /**
     * Set whenever a gesture or tap is submitted; ActionQueue clears it before performing an
     * action and reads it afterwards.
     */
    var actionDispatched = false

    /**
     * When set, this must be an ActionQueue.ExecutorCallback, because both report methods cast it
     * unconditionally; any other implementation makes them throw ClassCastException.
     */
    var callback: Callback? = null

    /**
     * True while the tap that follows a cancelled gesture on API 24 and 25 is running.
     */
    var cancelPending = false

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, and
     * the pre-API-24 TapRunnable runs there.
     */
    @JvmField val handler = Handler()

    var gestureCreator: NougatGestureSupport = NougatGestureSupport()
    /**
     * Null below API 24. Every gesture path dereferences it with !!, so each of those paths checks
     * the SDK level first.
     */
    var gestureController: GestureDispatcher? = null

    companion object {
        /**
         * Log tag, also imported by GestureCallback.
         */
        @JvmField
        val TAG: String = AccessibilityController::class.java.simpleName

        /**
         * Removes the current action of the queue, reports it as cancelled and runs the next one.
         */
        @JvmStatic
        fun reportActionCancelled(executor: AccessibilityController) {
            // Returns without doing anything if no callback is set or the queue is empty, so a
            // report that arrives after the queue has drained is simply dropped.
            val callback = executor.callback
            if (callback != null) {
                val queue = (callback as ActionQueue.ExecutorCallback).actionQueue
                if (!queue.pendingActions.isEmpty()) {
                    // The head of pendingActions is taken to be the action that just ran.
                    // Listeners hear of the cancellation before runNextAction starts the following
                    // action.
                    val action = queue.pendingActions.removeFirst()
                    for (listener in queue.listeners) {
                        listener.onActionCancelled(action)
                    }
                    queue.runNextAction()
                }
            }
        }

        /**
         * Removes the current action of the queue, reports it as completed and runs the next one.
         */
        @JvmStatic
        fun reportActionCompleted(executor: AccessibilityController) {
            // Same flow as reportActionCancelled, except that listeners get onActionCompleted.
            val callback = executor.callback
            if (callback != null) {
                val queue = (callback as ActionQueue.ExecutorCallback).actionQueue
                if (!queue.pendingActions.isEmpty()) {
                    val action = queue.pendingActions.removeFirst()
                    for (listener in queue.listeners) {
                        listener.onActionCompleted(action)
                    }
                    queue.runNextAction()
                }
            }
        }

        /**
         * Tells actionCallbacks that the action ended. A BadTokenException thrown from inside the
         * callback is logged rather than propagated, so the reportAction call that callers make
         * right after still runs.
         */
        @JvmStatic
        fun notifyActionFinished(executor: AccessibilityController) {
            try {
                executor.actionCallbacks?.onActionFinished()
            } catch (e: WindowManager.BadTokenException) {
                Log.e(TAG, e.toString())
            }
        }
    }

    init {
        // Listen to changes in orientation so a swipe can be cancelled.
        if (!orientationMonitor.listeners.contains(this)) {
            orientationMonitor.listeners.add(this)
        }
        // From API 24, a GestureDispatcher is created whose listener is a GestureCallback; this is
        // how gesture outcomes reach the companion report methods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gestureController = GestureDispatcher(accessibilityService, true).apply {
                listener = GestureCallback(this@AccessibilityController)
            }
        } else {
            gestureController = null
        }
    }

    /**
     * Only sets cancelRequested, and only while a gesture is running; nothing is stopped directly
     * here. Below API 24 there is no dispatcher, so the early return avoids the !! on null.
     */
    override fun onOrientationChanged(orientation: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        if (gestureController!!.gestureInProgress) {
            gestureController!!.cancelRequested = true
        }
    }

    /**
     * Returns whether the gesture was queued. It is false below API 24 or when another gesture is
     * already in progress.
     */
    fun swipe(x1: Int, y1: Int, x2: Int, y2: Int): Boolean {
        var handled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Negative coordinates are clamped to 0 by the sanitize helpers. Values past the right
            // or bottom edge are not checked.
            var xStart = sanitizeScreenXInt(x1).toFloat()
            var yStart = sanitizeScreenYInt(y1).toFloat()
            val xEnd = sanitizeScreenXInt(x2).toFloat()
            val yEnd = sanitizeScreenYInt(y2).toFloat()
            val actions: ArrayDeque<GestureStep>
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26, the swipe is split into four equal segments chained with
                // continueStroke. Each segment's duration is its length divided by its level, so
                // later segments move faster. Example: a straight 400 px swipe gives 100 px
                // segments with durations 66, 18, 8 and 5 ms.
                val slowdownLevels = floatArrayOf(1.5f, 5.5f, 12f, 20f)
                val segments = slowdownLevels.size
                actions = ArrayDeque(segments)
                val stepX = (xEnd - xStart) / segments
                val stepY = (yEnd - yStart) / segments
                // Length of one segment. All segments share it because the steps are equal.
                val diagonalSize =
                    sqrt((stepX * stepX + stepY * stepY).toDouble())
                        .toFloat()
                var prev: GestureDescription.StrokeDescription? = null
                for (i in 0 until segments) {
                    val segmentPath = Path()
                    segmentPath.moveTo(xStart, yStart)
                    xStart += stepX
                    yStart += stepY
                    segmentPath.lineTo(xStart, yStart)
                    var duration =
                        (diagonalSize / slowdownLevels[i])
                            .toInt().toLong()
                    // A short segmentPath can round down to 0 ms, and a stroke duration must be
                    // positive.
                    if (duration < 1) {
                        duration = 1
                    }
                    // Each stroke has a unique duration, based on its slowdown level.
                    prev = if (prev == null) {
                        // willContinue is true for every segmentPath but the last, so the finger stays
                        // down between the steps.
                        StrokeDescription(segmentPath, 0, duration, i < segments - 1)
                    } else {
                        prev.continueStroke(
                            segmentPath,
                            0,
                            duration,
                            i < segments - 1
                        )
                    }
                    // Each GestureStep carries one piece of the stroke, so the four pieces are
                    // queued as separate gestures in path order.
                    val description = GestureDescription.Builder().addStroke(prev).build()
                    actions.add(GestureStep(description))
                }
            } else {
                // Below API 26, a second stroke over the second quarter of the path starts 5 ms
                // after the swipe.
                val preTapSwipe = Path()
                preTapSwipe.moveTo(xStart, yStart)
                preTapSwipe.lineTo(xEnd, yEnd)
                // Example: a swipe from (100,1000) to (100,200) gives segY = -800, so the second
                // stroke runs from y 800 to y 600 while the main 20 ms stroke covers the whole
                // path.
                val segX = xEnd - xStart
                val segY = yEnd - yStart
                val preTapPath = Path()
                preTapPath.moveTo(xStart + segX * 25 / 100, yStart + segY * 25 / 100)
                preTapPath.lineTo(xStart + segX * 50 / 100, yStart + segY * 50 / 100)
                // Both strokes go into a single GestureStep, so the queue holds one entry.
                actions = ArrayDeque(1)
                actions.add(
                    GestureStep(
                        GestureDescription.Builder()
                            .addStroke(StrokeDescription(preTapSwipe, 0, 20))
                            .addStroke(
                                StrokeDescription(
                                    preTapPath,
                                    5,
                                    5
                                )
                            )
                            .build()
                    )
                )
            }
            // Returns false without dispatching if a gesture is already in progress.
            handled = submitGestureQueue(actions)
        }
        // Gestures are not available before API 24.
        return handled
    }

    /**
     * Gives a percentage of half the shorter real screen side, using integer arithmetic. Example:
     * 1080x2400 at 50 percent gives 1080*50 = 54000, then /2 = 27000, then /100 = 270.
     */
    fun speedToDistance(percent: Int): Int {
        return Math.min(screen.realScreenSize.x, screen.realScreenSize.y) * percent / 2 / 100
    }

    /**
     * Both fingers move in straight lines over the same 1000 ms and are dispatched as one gesture.
     * It returns false below API 24 or when a gesture is already in progress.
     */
    fun dispatchTwoFingerGesture(
        f1Xa: Float, f1Ya: Float, f2Xa: Float, f2Ya: Float,
        f1Xb: Float, f1Yb: Float, f2Xb: Float, f2Yb: Float
    ): Boolean {
        var handled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sanitise.
            val startXf1 = sanitizeScreenX(f1Xa)
            val startYf1 = sanitizeScreenY(f1Ya)
            val startXf2 = sanitizeScreenX(f2Xa)
            val startYf2 = sanitizeScreenY(f2Ya)
            val endXf1 = sanitizeScreenX(f1Xb)
            val endYf1 = sanitizeScreenY(f1Yb)
            val endXf2 = sanitizeScreenX(f2Xb)
            val endYf2 = sanitizeScreenY(f2Yb)
            val firstFingerPath = Path()
            firstFingerPath.moveTo(startXf1, startYf1)
            firstFingerPath.lineTo(endXf1, endYf1)
            val secondFingerPath = Path()
            secondFingerPath.moveTo(startXf2, startYf2)
            secondFingerPath.lineTo(endXf2, endYf2)
            val firstFingerStroke = StrokeDescription(firstFingerPath, 0, 1000)
            val secondFingerStroke = StrokeDescription(secondFingerPath, 0, 1000)
            val builder = GestureDescription.Builder()
            builder.addStroke(firstFingerStroke)
            builder.addStroke(secondFingerStroke)
            handled = submitGesture(builder.build())
        }
        return handled
    }

    /** Execute a two-fingered gesture. */
    fun twoFingerSwipe(
        beginF1: PointF,
        beginF2: PointF,
        endF1: PointF,
        endF2: PointF
    ): Boolean = dispatchTwoFingerGesture(
        beginF1.x,
        beginF1.y,
        beginF2.x,
        beginF2.y,
        endF1.x,
        endF1.y,
        endF2.x,
        endF2.y
    )

    /**
     * The four sanitize helpers clamp only negative values to 0, and they report each one to
     * crashLogger. Coordinates past the screen size pass through unchanged, which is what lets
     * GestureCallback tap just beyond the screen.
     */
    fun sanitizeScreenX(unchecked: Float): Float {
        if (unchecked >= 0) {
            return unchecked
        }
        // Negative coordinates are reported and replaced by zero.
        val msg = String.format(Locale.getDefault(), "X coordinate outside screen: %f", unchecked)
        Log.e(TAG, msg)
        crashLogger.logException(IllegalStateException(msg))
        return 0f
    }

    /**
     * Int variant for callers that pass whole pixels. It clamps and reports in the same way.
     */
    fun sanitizeScreenXInt(unchecked: Int): Int {
        if (unchecked >= 0) {
            return unchecked
        }
        // Negative coordinates are reported and replaced by zero.
        val msg = String.format(Locale.getDefault(), "X coordinate outside screen: %d", unchecked)
        Log.e(TAG, msg)
        crashLogger.logException(IllegalStateException(msg))
        return 0
    }

    fun sanitizeScreenY(unchecked: Float): Float {
        if (unchecked >= 0) {
            return unchecked
        }
        // Negative coordinates are reported and replaced by zero.
        val msg = String.format(Locale.getDefault(), "Y coordinate outside screen: %f", unchecked)
        Log.e(TAG, msg)
        crashLogger.logException(IllegalStateException(msg))
        return 0f
    }

    fun sanitizeScreenYInt(unchecked: Int): Int {
        if (unchecked >= 0) {
            return unchecked
        }
        // Negative coordinates are reported and replaced by zero.
        val msg = String.format(Locale.getDefault(), "Y coordinate outside screen: %d", unchecked)
        Log.e(TAG, msg)
        crashLogger.logException(IllegalStateException(msg))
        return 0
    }

    /**
     * Below API 26 it falls back to one straight 201 ms stroke. From API 26 it chains three
     * strokes through two points offset by EPSILON on both axes. Example: (540,1800) to (540,600)
     * passes through (550,1810) and (550,610), with durations 51, 300 and 51 ms.
     */
    fun multiSegmentSwipe(x1: Int, y1: Int, x2: Int, y2: Int): Boolean {
        var handled = false
        // Offset of the intermediate points from the start and end points.
        val EPSILON = 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sanitise.
            val startX = sanitizeScreenXInt(x1).toFloat()
            val startY = sanitizeScreenYInt(y1).toFloat()
            val endX = sanitizeScreenXInt(x2).toFloat()
            val endY = sanitizeScreenYInt(y2).toFloat()
            val actions: ArrayDeque<GestureStep>
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Unable to create multi-point gesture; use single swipe.
                actions = ArrayDeque(1)
                val singleSwipe = Path()
                singleSwipe.moveTo(startX, startY)
                singleSwipe.lineTo(endX, endY)
                val instant = StrokeDescription(singleSwipe, 0, 201)
                val description = GestureDescription.Builder().addStroke(instant).build()
                actions.add(GestureStep(description))
            } else {
                // Android O
                actions = ArrayDeque(3)
                val p2X = startX + EPSILON
                val p2Y = startY + EPSILON
                val p3X = endX + EPSILON
                val p3Y = endY + EPSILON
                // Now create the three line segments (start to P2), (P2 to P3) and (P3 to end)
                val firstLine = Path()
                firstLine.moveTo(startX, startY)
                firstLine.lineTo(p2X, p2Y)
                // willContinue is true here and for the middle piece, so the finger stays down
                // across the pieces; only the last piece passes false and lifts it.
                val stroke =
                    StrokeDescription(firstLine, 0, 51, true)
                        .also { actions.add(GestureStep(GestureDescription.Builder().addStroke(it).build())) }
                val middle = Path()
                middle.moveTo(p2X, p2Y)
                middle.lineTo(p3X, p3Y)
                val middleStroke = stroke.continueStroke(middle, 0, 300, true).also {
                    actions.add(GestureStep(GestureDescription.Builder().addStroke(it).build()))
                }
                val last = Path()
                last.reset()
                // Return from the offset end point to the actual end point.
                last.moveTo(p3X, p3Y)
                last.lineTo(endX, endY)
                middleStroke.continueStroke(last, 0, 51, false).also {
                    actions.add(GestureStep(GestureDescription.Builder().addStroke(it).build()))
                }
            }
            handled = submitGestureQueue(actions)
        }
        // Gestures are not available before API 24.
        return handled
    }

    /**
     * From API 26 the swipe spans the middle half of the screen height, and below that the middle
     * third. Integer division happens before the multiplication. Example: a height of 2400 gives
     * 1800 to 600 on API 26+, and 1600 to 800 otherwise.
     */
    fun swipeUp(x: Int): Boolean {
        val realSize = screen!!.realScreenSize
        var swiped: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @Suppress("MagicNumber")
            swiped = multiSegmentSwipe(
                x, realSize.y / 4 * 3, x, realSize.y / 4
            )
        } else {
            @Suppress("MagicNumber")
            swiped = multiSegmentSwipe(
                x, realSize.y / 3 * 2, x, realSize.y / 3
            )
        }

        return swiped
    }

    /**
     * Uses the same spans as swipeUp but on the x axis, moving left to right. Example: a width of
     * 1080 gives 270 to 810 on API 26+, and 360 to 720 otherwise.
     */
    fun swipeRight(y: Int): Boolean {
        val realSize = screen!!.realScreenSize
        var swiped: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @Suppress("MagicNumber")
            swiped = multiSegmentSwipe(
                realSize.x / 4, y, realSize.x / 4 * 3, y
            )
        } else {
            @Suppress("MagicNumber")
            swiped = multiSegmentSwipe(
                realSize.x / 3, y, realSize.x / 3 * 2, y
            )
        }

        return swiped
    }

    /**
     * Mirror of swipeRight: it runs from the right end of the span to the left end.
     */
    fun swipeLeft(y: Int): Boolean {
        val realSize = screen!!.realScreenSize
        var swiped: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @Suppress("MagicNumber")
            swiped = multiSegmentSwipe(
                realSize.x / 4 * 3, y, realSize.x / 4, y
            )
        } else {
            @Suppress("MagicNumber")
            swiped = multiSegmentSwipe(
                realSize.x / 3 * 2, y, realSize.x / 3, y
            )
        }

        return swiped
    }

    /**
     * Mirror of swipeUp: it runs from the upper point to the lower one.
     */
    fun swipeDown(x: Int): Boolean {
        val realSize = screen!!.realScreenSize
        var swiped: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @Suppress("MagicNumber")
            swiped = multiSegmentSwipe(
                x, realSize.y / 4, x, realSize.y / 4 * 3
            )
        } else {
            @Suppress("MagicNumber")
            swiped = multiSegmentSwipe(
                x, realSize.y / 3, x, realSize.y / 3 * 2
            )
        }

        return swiped
    }

    /**
     * Setting gestureInProgress before posting makes any second call return false until the flag
     * is cleared. Posting with dispatcher.lock as the token lets such posts be removed together by
     * that token.
     */
    fun submitGesture(request: GestureDescription): Boolean {
        val dispatcher = gestureController!!
        if (dispatcher.gestureInProgress) {
            Log.w("g", "submitGesture while gesture being executed: ignored")
            return false
        }
        // The busy flag and actionDispatched are set, and onActionStarted runs, before the gesture
        // is posted, so observers see the start before any outcome can arrive.
        dispatcher.gestureInProgress = true
        actionDispatched = true
        actionCallbacks?.onActionStarted()
        dispatcher.handler.postAtTime(
            { dispatcher.submitGesture(request) },
            dispatcher.lock,
            SystemClock.uptimeMillis()
        )
        return true
    }

    /**
     * An empty queue throws IllegalArgumentException. Otherwise the steps are copied into a fresh
     * ArrayDeque stored as dispatcher.pending, and processNextGesture is posted to start from its
     * head.
     */
    fun submitGestureQueue(actions: Queue<GestureStep>): Boolean {
        val dispatcher = gestureController!!
        if (actions.isEmpty()) {
            throw IllegalArgumentException()
        }
        if (dispatcher.gestureInProgress) {
            Log.w("g", "submit called while on going gesture, ignored")
            return false
        }
        dispatcher.gestureInProgress = true
        actionDispatched = true
        actionCallbacks?.onActionStarted()
        dispatcher.pending = ArrayDeque(actions)
        dispatcher.handler.postAtTime(
            { dispatcher.processNextGesture() },
            dispatcher.lock,
            SystemClock.uptimeMillis()
        )
        return true
    }

    /**
     * Taps at the given screen point. From API 24 a gesture is dispatched; before that,
     * ACTION_CLICK is performed on the node under the point.
     *
     * @param x Screen X coordinate within the display bounds.
     * @param y Screen Y coordinate within the display bounds.
     */
    fun performTap(x: Int, y: Int): Boolean {
        // Below API 24 the result is always true, because the click happens later when the handler
        // runs the TapRunnable.
        var retVal = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val gestureX = sanitizeScreenXInt(x).toFloat()
            val gestureY = sanitizeScreenYInt(y).toFloat()
            val tap = Path()
            tap.moveTo(gestureX, gestureY)
            // A single-point path with a 1 ms duration acts as a tap.
            val ms = 1L
            val description = StrokeDescription(tap, 0, ms)
            val builder = GestureDescription.Builder()
            builder.addStroke(description)
            retVal = submitGesture(builder.build())
        } else {
            // TapRunnable reports finish and completion itself when it runs, so nothing more is
            // reported here.
            val tapX = sanitizeScreenXInt(x)
            val tapY = sanitizeScreenYInt(y)
            actionCallbacks?.onActionStarted()
            actionDispatched = true
            handler.post(TapRunnable(this, tapX, tapY, AccessibilityNodeInfo.ACTION_CLICK))
        }
        return retVal
    }
}
