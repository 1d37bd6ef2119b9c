/*
 * Routes pointer input from a touch overlay, and commands from an event bus, to one of three
 * targets: scroll buttons over scrollable nodes, a dock menu, or the current gesture state of a
 * GestureController. The companion keeps one live instance. Construction injects dependencies,
 * builds menu items from the injected MenuEntry list, attaches the dock, reads preferences and
 * enters multiplex mode; destroy() unregisters these and ends in DISABLED. The ControllerState
 * field decides where click, move and offset calls go, and most bus handlers return early while
 * MINIMIZED. Queued actions report back through onActionCompleted and onActionCancelled, which
 * bring the controller back to multiplex mode.
 */
package app.engine.callback

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.R
import app.analytics.FirebaseEventLogger
import app.core.AccessibilityCallbacks
import app.engine.bus.EventBusManager
import app.core.main.prefs.AppSettings
import lib.R as LibR
import d.a.b.accessibility.AccessibilityHub
import d.a.b.accessibility.AccessibilitySupport
import ease.cache.MenuEntry
import app.command.DragDropCommand
import app.command.DoubleTapCommand
import app.command.HomeCommand
import app.command.LongPressCommand
import app.command.MenuCommand
import app.command.MinimizeCommand
import app.command.MoveMenuCommand
import app.command.NotificationCommand
import app.command.OverviewCommand
import lib.command.ScrollDownEvent
import app.command.ScrollLeftCommand as ScrollLeftEvent
import app.command.ScrollRightCommand as ScrollRightEvent
import app.command.ScrollUpCommand as ScrollUpEvent
import app.command.ScrollModeCommand
import app.command.SwipeCommand
import lib.command.SwipeDownEvent
import lib.command.SwipeLeftEvent
import lib.command.SwipeRightEvent
import lib.command.SwipeUpEvent
import app.command.ZoomCommand
import lib.command.ZoomInEvent
import lib.command.ZoomOutEvent
import app.controller.LongPressClosedAction
import app.controller.DragAndDropClosedAction
import app.controller.ScrollOverlayClosedAction
import app.controller.ScrollModeClosedAction
import app.controller.DoubleTapClosedAction
import app.controller.PinchClosedAction
import app.controller.ScrollEventForwarder
import app.controller.GestureController
import app.controller.LongPressEventForwarder
import app.controller.StateCallbackAdapter
import app.controller.SwipeClosedAction
import app.controller.SwipeEventForwarder
import app.controller.DoubleTapEventForwarder
import app.controller.TwoFingerEventForwarder
import app.controller.command.ScrollDownCommand
import app.controller.command.ScrollLeftCommand
import app.controller.command.ScrollRightCommand
import app.controller.command.ScrollUpCommand
import app.controller.command.SwipeDownGesture
import app.controller.command.SwipeLeftGesture
import app.controller.command.SwipeRightGesture
import app.controller.command.SwipeUpGesture
import app.controller.command.ZoomInGesture
import app.controller.command.ZoomOutGesture
import app.controller.state.PinchOverlay as PinchModeAction
import app.controller.state.DragAndDropController
import app.controller.state.ScrollOverlay
import app.controller.state.GestureState
import app.controller.state.ScrollModeController
import app.controller.state.SwipeModeAction
import app.controller.state.OnePointOverlay as TouchModeAction
import app.dock.ActionMenuBig
import app.dock.ActionMenuItem
import app.dock.Dock
import app.dock.DockListener
import app.dock.DockManager
import d.a.b.injection.Action
import d.a.b.injection.ActionCallbacks
import d.a.b.injection.ActionQueue
import app.overlay.TouchOverlayView
import app.core.common.prefs.CommonPreferences as EaseLibPreferences
import lib.scroll.NodeScrollHelper
import lib.scroll.ScrollButtonsLayer
import d.a.b.touch.ViewUtils
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives the engine's pointer callbacks and listens to the dock, to the ActionQueue and to
 * shared preferences. The overlay view is handed to the gesture controller, the scroll helper and
 * the dock manager, but is not stored as a field.
 */
class OverlayMenuController(
        private val a11yService: AccessibilityHub,
        overlayView: TouchOverlayView)
    : ViewCallbacks,
        DockListener,
        ActionQueue.QueueListener,
        SharedPreferences.OnSharedPreferenceChangeListener
{
    // Where input goes. MULTIPLEX_ACTION tries scroll buttons, then the dock, then the gesture
    // state. MENU_ACTION sends clicks only to the expanded dock. MANAGER_ACTION and MINIMIZED send
    // them only to the gesture state. DISABLED, set by destroy(), drops clicks and makes destroy,
    // applyPreferences and restoreState return at once. INITIALIZING lasts only until the
    // constructor calls enterMultiplexMode.
    enum class ControllerState {
        INITIALIZING,
        DISABLED,
        MULTIPLEX_ACTION,
        MENU_ACTION,
        MANAGER_ACTION,
        MINIMIZED }

    companion object {
        /**
         * Set by the constructor and cleared by destroy(). The init block's check throws
         * IllegalStateException if a second controller is built while this one is still set, so
         * destroy() must run before a new controller is made.
         */
        @JvmField var instance: OverlayMenuController? = null
    }

    @Inject lateinit var preferencesBase: AppSettings
    @Inject lateinit var easeLibPreferences: EaseLibPreferences
    @Inject lateinit var accessibilitySupport: AccessibilitySupport
    @Inject lateinit var queuedActionExecutor: ActionQueue
    @Inject lateinit var analytics: FirebaseEventLogger
    @Inject lateinit var listenerRegistry: ListenerRegistry
    @Inject lateinit var actionMenuEntries: List<MenuEntry>
    override lateinit var engineLifecycle: EngineLifecycle

    // Used only by click() to play the key-click sound effect.
    private val audioManager:    AudioManager
    // Handler() with no arguments binds to the Looper of the constructing thread and throws if
    // that thread has none; hideMenu posts its MenuAction runnables here.
    private val handler =           Handler()

    private val overlayActions:  GestureController
    private val nodeScrollHelper:    NodeScrollHelper
    private val menuItems:       List<ActionMenuItem>
    @JvmField val overlayMenu:     DockManager

    // Whether scroll buttons for scrollable nodes are shown in multiplex mode. It is read from the
    // lib preferences by applyPreferences and overwritten by restoreState.
    @JvmField var multiplexEnabled = false
    // Loaded from enableSoundOnClickKey; when true, each routed click plays the key-click effect
    // unless the controller is minimized.
    private var soundEnabled =     false
    // Changed here by enterMultiplexMode, enterManagerMode, onExpand, minimize and destroy; click,
    // updatePosition, setOffset and the bus handlers branch on it.
    @JvmField var state =            ControllerState.INITIALIZING
    internal val accessibilityService get() = a11yService

    init {
        // Fails fast on a second live controller; instance is set right after, before injection
        // runs.
        check(instance == null)
        instance = this

        (a11yService as AccessibilityCallbacks).a11yServiceSubcomponent.inject(this)

        audioManager = a11yService.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // queuedActionExecutor comes from the injection just above, and reading it earlier would
        // throw UninitializedPropertyAccessException. The trailing lambda passed to
        // GestureController returns to multiplex mode unless minimized, so a minimized overlay is
        // not reshown by it.
        overlayActions    = GestureController(queuedActionExecutor,
                                                            overlayView,
                                                            11) {
            if (ControllerState.MINIMIZED != this.state) {
                this.enterMultiplexMode()
            }
        }
        // Subscribes this controller to onActionCompleted and onActionCancelled; destroy() removes
        // it again from queuedActionExecutor.listeners.
        queuedActionExecutor.addListener(this)
        // Forwards action start and finish to the engine lifecycle; engineLifecycle is
        // lateinit, so these calls rely on it being set before any action runs.
        overlayActions.actionExecutor.controller.actionCallbacks =
                object : ActionCallbacks {
            // Paired with onActionFinished: the input window is hidden for the length of each
            // action and shown again after it.
            override fun onActionStarted() {
                engineLifecycle.hideInputWindow()
            }
            override fun onActionFinished() {
                engineLifecycle.showInputWindow()
            }
        }

        // Owns the scroll-buttons layer that click() hit-tests. Mode changes and multiplexEnabled
        // switch it on and off through showButtons and hideButtons.
        nodeScrollHelper  = NodeScrollHelper(a11yService,
                                                            accessibilitySupport,
                                                            overlayView,
                                                            analytics,
                                                            easeLibPreferences,
                                                            12)

        // Turns each injected MenuEntry into an ActionMenuItem by its key. mapNotNull drops keys
        // not matched here and keys gated off by the SDK level, so the menu keeps the entry order
        // minus those. Each item's enabled flag comes from isEntryEnabled, which
        // onSharedPreferenceChanged calls again when that key changes. Example: on API 23 a
        // "menu_entry_pinch" entry yields null, so no pinch button appears.
        menuItems         = actionMenuEntries.mapNotNull { entry ->
            var item: ActionMenuItem? = null

            // The first eight keys need no SDK check; each ActionHandler gets its number, this
            // controller and the entry unchanged.
            when (entry.key) {
                "menu_entry_back" -> {
                    // The R.id given here is how items are found again later; onReset looks up the
                    // disable item by R.id.disable_button.
                    item = ActionMenuItem(R.id.back_button, entry.key, R.drawable.ic_back, entry.titleRes)
                    item.action = ActionHandler(10, this, entry)
                    item.enabled = isEntryEnabled(entry.key)
                }
                "menu_entry_home" -> {
                    item = ActionMenuItem(R.id.home_button, entry.key, R.drawable.ic_home, entry.titleRes)
                    item.action = ActionHandler(16, this, entry)
                    item.enabled = isEntryEnabled(entry.key)
                }
                "menu_entry_overview" -> {
                    item = ActionMenuItem(R.id.overview_button, entry.key, R.drawable.ic_recents, entry.titleRes)
                    item.action = ActionHandler(17, this, entry)
                    item.enabled = isEntryEnabled(entry.key)
                }
                "menu_entry_notifications"-> {
                    item = ActionMenuItem(R.id.notifications_button, entry.key, R.drawable.ic_notifications, entry.titleRes)
                    item.action = ActionHandler(20, this, entry)
                    item.enabled = isEntryEnabled(entry.key)
                }
                "menu_entry_long_press" -> {
                    item = ActionMenuItem(R.id.long_press_button, entry.key, R.drawable.ic_long_press_action, entry.titleRes)
                    item.action = ActionHandler(18, this, entry)
                    item.enabled = isEntryEnabled(entry.key)
                }
                "menu_entry_move_menu_button" -> {
                    // The toggle item itself is placed in the menu, with the entry's enabled flag;
                    // the big menu runs its move by the item's id.
                    val toggleItem = ActionMenuBig.obtainToggleMoveMenuButton()
                    toggleItem.enabled = isEntryEnabled(entry.key)
                    item = toggleItem
                }
                "menu_entry_minimize" -> {
                    item = ActionMenuItem(R.id.minimize_button, entry.key, R.drawable.ic_minimized_button_menu, entry.titleRes)
                    item.action = ActionHandler(19, this, entry)
                    item.enabled = isEntryEnabled(entry.key)
                }
                "menu_entry_disable"-> {
                    item = ActionMenuItem(R.id.disable_button, entry.key, R.drawable.ic_disable, entry.titleRes)
                    item.checked = false
                    item.action = ActionHandler(21, this, entry)
                    // Unlike the other items, the disable item also carries a toggleAction and is
                    // tied to the BIG dock mode; onReset puts it back to unchecked with its
                    // default title.
                    item.toggleAction = MenuButtonDisabler
                    item.menuType = Dock.Mode.BIG
                    item.enabled = isEntryEnabled(entry.key)
                }

                else -> {
                    // Keys in this block produce an item only on API 24 or higher; below that item
                    // stays null and the entry is dropped.
                    if (Build.VERSION.SDK_INT >= 24) {
                        when (entry.key) {
                            "menu_entry_pinch" -> {
                                item = ActionMenuItem(R.id.pinch_action_button, entry.key, R.drawable.ic_pinch_action, entry.titleRes)
                                item.action = ActionHandler(1, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_zoom_in" -> {
                                item = ActionMenuItem(R.id.zoom_in_button, entry.key, R.drawable.ic_zoom_in, entry.titleRes)
                                item.action = ActionHandler(11, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_zoom_out" -> {
                                item = ActionMenuItem(R.id.zoom_out_button, entry.key, R.drawable.ic_zoom_out, entry.titleRes)
                                item.action = ActionHandler(12, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_double_tap" -> {
                                item = ActionMenuItem(R.id.double_touch_action_button, entry.key, R.drawable.ic_double_touch_action, entry.titleRes)
                                item.action = ActionHandler(0, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_swipe" -> {
                                item = ActionMenuItem(R.id.swipe_action_button, entry.key, R.drawable.ic_swipe_action, entry.titleRes)
                                item.action = ActionHandler(22, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_scroll" -> {
                                item = ActionMenuItem(R.id.scroll_button, entry.key, R.drawable.ic_scroll, entry.titleRes)
                                item.action = ActionHandler(13, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_scroll_up" -> {
                                item = ActionMenuItem(R.id.scroll_up_button, entry.key, R.drawable.ic_arrow_up, entry.titleRes)
                                item.action = ActionHandler(2, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_scroll_left" -> {
                                item = ActionMenuItem(R.id.scroll_left_button, entry.key, R.drawable.ic_arrow_left, entry.titleRes)
                                item.action = ActionHandler(4, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_scroll_down" -> {
                                item = ActionMenuItem(R.id.scroll_down_button, entry.key, R.drawable.ic_arrow_down, entry.titleRes)
                                item.action = ActionHandler(3, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_scroll_right" -> {
                                item = ActionMenuItem(R.id.scroll_right_button, entry.key, R.drawable.ic_arrow_right, entry.titleRes)
                                item.action = ActionHandler(5, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_scroll_mode" -> {
                                item = ActionMenuItem(R.id.scroll_button, entry.key, R.drawable.ic_scroll_mode_buttons, entry.titleRes)
                                item.action = ActionHandler(14, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_swipe_left"-> {
                                item = ActionMenuItem(R.id.swipe_left_button, entry.key, R.drawable.ic_swipe_left, entry.titleRes)
                                item.action = ActionHandler(8, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_swipe_right" -> {
                                item = ActionMenuItem(R.id.swipe_right_button, entry.key, R.drawable.ic_swipe_right, entry.titleRes)
                                item.action = ActionHandler(9, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_swipe_up" -> {
                                item = ActionMenuItem(R.id.swipe_up_button, entry.key, R.drawable.ic_swipe_up, entry.titleRes)
                                item.action = ActionHandler(6, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            "menu_entry_swipe_down" -> {
                                item = ActionMenuItem(R.id.swipe_down_button, entry.key, R.drawable.ic_swipe_down, entry.titleRes)
                                item.action = ActionHandler(7, this, entry)
                                item.enabled = isEntryEnabled(entry.key)
                            }
                            else -> {
                                // An unmatched key leaves item null, so the API 26 check below can
                                // still match drag and drop.
                                item = null
                            }
                        }
                    }

                    // Reached with a null item only, so drag and drop gets its button on API 26 or
                    // higher; on API 24 and 25 it falls through both checks and is dropped.
                    if (item == null && Build.VERSION.SDK_INT >= 26) {
                        if (entry.key == "menu_entry_drag_drop") {
                            item = ActionMenuItem(R.id.drag_drop_button, entry.key, R.drawable.ic_drag_drop, entry.titleRes)
                            item.action = ActionHandler(15, this, entry)
                            item.enabled = isEntryEnabled(entry.key)
                        }
                    }
                }
            }

            // Lambda result: null removes the entry from menuItems.
            item
        }

        // Built after menuItems because it takes the finished list. This controller is passed in
        // and implements DockListener, the interface behind onExpand, onReset and onCollapse.
        overlayMenu  = DockManager(overlayView,
                                          this,
                                          menuItems,
                                          easeLibPreferences,
                                          13)

        // Attaches the dock only if it is already marked shown, then marks it attached. After
        // that, the shown changes in enterMultiplexMode, enterManagerMode and minimize call
        // attachDock and detachDock only while attached is true.
        if (!overlayMenu.attached) {
            if (overlayMenu.shown) {
                overlayMenu.attachDock()
            }
            overlayMenu.attached = true
        }

        // state is still INITIALIZING here, so applyPreferences runs in full. enterMultiplexMode
        // then shows or hides scroll buttons according to the fresh flag and sets
        // MULTIPLEX_ACTION.
        preferencesBase.preferences.registerOnSharedPreferenceChangeListener(this)
        this.applyPreferences()
        this.enterMultiplexMode()

        // Registered last, so no @Subscribe handler can run before the menu and gesture controller
        // exist; ThreadMode.MAIN delivers every handler on the main thread.
        EventBusManager.getInstance().register(this)
    }

    // Sets the lateinit engineLifecycle that hideMenu, onActionCompleted and the action callbacks
    // dereference.
    override fun bind(engine: EngineLifecycle) {
        this.engineLifecycle = engine
    }

    // Routes one click by state. DISABLED drops it entirely, so point listeners see nothing
    // either. In every other state the point listeners are told after routing, whether or not
    // anything handled the click.
    override fun click(x: Int, y: Int) {
        if (ControllerState.DISABLED == this.state) {
            return
        }

        // Sound is skipped while minimized, though the click still reaches the gesture state
        // below.
        if (this.soundEnabled) {
            if (ControllerState.MINIMIZED != this.state) {
                this.audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK)
            }
        }

        when (this.state) {
            ControllerState.MULTIPLEX_ACTION  -> {
                var handled = false
                // With no scroll layer, hit-testing is skipped and the click goes to the dock.
                val scrollLayer = this.nodeScrollHelper.scrollLayer
                if (scrollLayer != null) {
                    // Find the visible scroll button under the click, if any
                    val hit = synchronized(scrollLayer) {
                        var found: ScrollButtonsLayer.ScrollHit? = null
                        // Runs inside synchronized(scrollLayer), excluding other code that locks
                        // the same layer. For each target the backward button is tested before the
                        // forward one, and the first visible button under the point wins. Hidden
                        // buttons are ignored even when the point lies inside them.
                        for (index in 0 until scrollLayer.targetCount) {
                            val target = scrollLayer.targets[index]
                            if (target.backwardButton.visibility == View.VISIBLE &&
                                ViewUtils.isPointInView(x, y, target.backwardButton))
                            {
                                found = ScrollButtonsLayer.ScrollHit(target.node, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)
                                break
                            }
                            if (target.forwardButton.visibility == View.VISIBLE &&
                                ViewUtils.isPointInView(x, y, target.forwardButton))
                            {
                                found = ScrollButtonsLayer.ScrollHit(target.node, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD)
                                break
                            }
                        }
                        found
                    }
                    if (hit != null) {
                        // Bit test on the action id. ACTION_SCROLL_BACKWARD is 0x2000 and
                        // ACTION_SCROLL_FORWARD is 0x1000, so a forward hit gives 0x1000 and
                        // 0x2000 = 0 and logs scroll_forward.
                        if ((hit.action and AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) > 0) {
                            this.nodeScrollHelper.eventLogger.logEvent("scroll_backward")
                        } else {
                            this.nodeScrollHelper.eventLogger.logEvent("scroll_forward")
                        }
                        // Scrolls the node directly through the accessibility API; no gesture is
                        // queued, and neither the dock nor the gesture state sees this click.
                        hit.node.performAction(hit.action)
                        handled = true
                    }
                }
                // The code treats -1 from dispatchTouch as not handled by the dock, and only then
                // hands the click to the gesture state. currentDock!! throws NullPointerException
                // if the dock has been cleared.
                if (!handled &&
                    -1 == this.overlayMenu.currentDock!!.dispatchTouch(x, y))
                {
                    this.overlayActions.currentAction.onClick(x, y)
                }
            }

            // With the menu expanded, the dock gets every click and its return value is ignored;
            // nothing reaches the gesture state.
            ControllerState.MENU_ACTION       -> {
                this.overlayMenu.currentDock!!.dispatchTouch(x, y)
            }

            // The dock and scroll buttons are hidden in both states, so the gesture state alone
            // takes the click.
            ControllerState.MANAGER_ACTION,
            ControllerState.MINIMIZED         -> {
                this.overlayActions.currentAction.onClick(x, y)
            }

            else -> {}
        }

        // Listeners get the raw point after routing, including clicks consumed by a scroll button
        // or the dock.
        for (listener in this.listenerRegistry.pointListeners) {
            listener.onPoint(x, y)
        }
    }

    // Undoes the constructor's registrations, event bus first, and ends in DISABLED. The guard
    // makes a second call return at once and keeps later clicks, applyPreferences and restoreState
    // away from the torn-down dock and scroll layer.
    override fun destroy() {
        if (ControllerState.DISABLED == this.state) {
            return
        }

        EventBusManager.getInstance().unregister(this)

        // Cleared so a new controller can be constructed afterwards without tripping the init
        // check.
        instance = null

        this.preferencesBase.preferences.unregisterOnSharedPreferenceChangeListener(this)

        // The first removal detaches the gesture controller's own listener from its executor. The
        // second undoes the constructor's addListener(this), so queued actions stop reporting
        // here.
        this.overlayActions.actionExecutor.listeners.remove(this.overlayActions.queueListener)
        this.queuedActionExecutor.listeners.remove(this)

        // The scroll helper and its layer each listen to their own preferences. Both are
        // unregistered, the buttons are hidden and the layer reference is dropped.
        this.nodeScrollHelper.preferences.preferences.unregisterOnSharedPreferenceChangeListener(this.nodeScrollHelper)
        if (this.nodeScrollHelper.scrollLayer != null) {
            this.nodeScrollHelper.hideButtons()
            val scrollLayer = this.nodeScrollHelper.scrollLayer!!
            scrollLayer.preferences.preferences.unregisterOnSharedPreferenceChangeListener(scrollLayer)
            this.nodeScrollHelper.scrollLayer = null
        }

        // The destroyed flag makes the dock teardown run once. It detaches the dock, destroys and
        // clears the current dock, stops configuration callbacks and unregisters the manager from
        // the lib preferences.
        if (!this.overlayMenu.destroyed) {
            this.overlayMenu.detachDock()
            val dock = this.overlayMenu.currentDock
            if (dock != null) {
                dock.destroy()
                this.overlayMenu.currentDock = null
            }
            val configWatcher = this.overlayMenu.configWatcher
            configWatcher.context.unregisterComponentCallbacks(configWatcher)
            this.easeLibPreferences.preferences.unregisterOnSharedPreferenceChangeListener(this.overlayMenu)
            this.overlayMenu.destroyed = true
        }

        this.state = ControllerState.DISABLED
    }

    // A SwipeCommand on the bus hides the menu unless the controller is minimized.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun back(swipe: SwipeCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.hideMenu()
    }

    // While minimized, moves reach the gesture state only when the point is on the dock's toggle;
    // otherwise every move is forwarded. Change listeners get the point in either case, even when
    // it is off the toggle.
    override fun updatePosition(x: Int, y: Int) {
        if (ControllerState.MINIMIZED == this.state) {
            val dock = this.overlayMenu.currentDock
            if (dock != null && dock.isTouchOnToggle(x, y)) {
                this.overlayActions.currentAction.onMove(x, y)
             }
        }
        else {
            this.overlayActions.currentAction.onMove(x, y)
        }

        for (listener in this.listenerRegistry.changeListeners) {
            listener.onPointChanged(x, y)
        }
    }

    // Offsets are passed on only in MANAGER_ACTION, the state the pinch, scroll-mode, swipe,
    // scroll-overlay and drag modes switch to; every other state drops them.
    override fun setOffset(offsetX: Int, offsetY: Int) {
        when (this.state) {
            ControllerState.MANAGER_ACTION -> {
                this.overlayActions.currentAction.onOffset(offsetX, offsetY)
            }
            else -> {}
        }
    }

    // Resets the gesture state to its default, hides the scroll buttons and hides the dock; the
    // early return keeps a repeated call from doing any of it again.
    override fun minimize() {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }

        this.state = ControllerState.MINIMIZED

        this.overlayActions.switchAction(this.overlayActions.defaultAction)
        this.nodeScrollHelper.hideButtons()
        if (this.overlayMenu.shown) {
            if (this.overlayMenu.attached) {
                this.overlayMenu.detachDock()
            }
            this.overlayMenu.shown = false
        }
    }

    // A queued action finished. The controller goes back to multiplex unless minimized, and the
    // engine's gesture driver restarts in every case.
    override fun onActionCompleted(actionCommand: Action) {
        if (ControllerState.MINIMIZED != this.state) {
            this.enterMultiplexMode()
        }

        this.engineLifecycle.restartGestureDriver()
    }

    // Performs the accessibility HOME global action, then returns to multiplex mode, which reshows
    // the dock if a mode had hidden it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun home(home: HomeCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.a11yService.performGlobalAction(GLOBAL_ACTION_HOME)
        this.enterMultiplexMode()
    }

    // Dock callback for expanding. It logs open_menu, resets the gesture state to its default,
    // hides the scroll buttons and routes clicks to the dock through MENU_ACTION. Minimized docks
    // are ignored.
    override fun onExpand() {
        if (ControllerState.MINIMIZED == state) {
            return
        }
        analytics.logger.logEvent("open_menu", null)
        this.overlayActions.switchAction(this.overlayActions.defaultAction)
        this.nodeScrollHelper.hideButtons()
        this.state = ControllerState.MENU_ACTION
    }

    // Leaves MINIMIZED by re-entering multiplex mode, which reattaches the dock; calls in any
    // other state do nothing.
    override fun restore() {
        if (ControllerState.MINIMIZED != state) {
            return
        }
        this.enterMultiplexMode()
    }

    // Unlike onActionCompleted, this also resets the gesture state to its default, even while
    // minimized, and it does not restart the gesture driver.
    override fun onActionCancelled(actionCommand: Action) {
        if (ControllerState.MINIMIZED != this.state) {
            this.enterMultiplexMode()
        }

        this.overlayActions.switchAction(this.overlayActions.defaultAction)
    }

    // Dock callback for closing. It logs close_menu and resets the disable item even while
    // minimized; only the mode change after that is skipped when minimized.
    override fun onReset() {
        analytics.logger.logEvent("close_menu", null)

        // firstOrNull gives null when no disable entry was built, and the ?. calls then do
        // nothing.
        val disabledMenuButton = this.menuItems.firstOrNull { item ->
            item.id == R.id.disable_button
        }

        disabledMenuButton?.setTitle(R.string.action_menu_disable)

        disabledMenuButton?.checked = false

        if (ControllerState.MINIMIZED == this.state) {
            return
        }

        // Identity check. Multiplex is re-entered only when the default gesture state is current,
        // so a mode installed by a menu command keeps the state it set.
        if (this.overlayActions.defaultAction === this.overlayActions.currentAction) {
            this.enterMultiplexMode()
        }
    }


    // Only a dock in rest mode (DockConfigWatcher.active) asks to collapse, and no dock enters it.
    override fun onCollapse() {}
    // Hides the scroll buttons and the dock, so clicks and offsets go only to the gesture state
    // that a select handler just installed.
    fun enterManagerMode() {
        this.nodeScrollHelper.hideButtons()
        if (this.overlayMenu.shown) {
            if (this.overlayMenu.attached) {
                this.overlayMenu.detachDock()
            }
            this.overlayMenu.shown = false
        }
        this.state = ControllerState.MANAGER_ACTION
    }

    // Repeated calls change nothing further: the dock is attached and marked shown only when it
    // was hidden, and the scroll buttons follow multiplexEnabled each time.
    fun enterMultiplexMode() {
        if (this.multiplexEnabled) {
            this.nodeScrollHelper.showButtons()
        }
        else {
            this.nodeScrollHelper.hideButtons()
        }
        if (!this.overlayMenu.shown) {
            if (this.overlayMenu.attached) {
                this.overlayMenu.attachDock()
            }
            this.overlayMenu.shown = true
        }
        this.state =ControllerState.MULTIPLEX_ACTION
    }

    // A change to either flag reloads both through applyPreferences and stops. Any other key is
    // matched against the menu item keys. Example: a change to "menu_entry_home" rereads the home
    // item's enabled flag and switches the dock to the type it already has. Keys no item uses, and
    // a null key, change nothing.
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == this.easeLibPreferences.multiplexKey ||
                key == this.preferencesBase.enableSoundOnClickKey)
        {
            this.applyPreferences()

            return
        }

        var item: ActionMenuItem? = null

        for (menuItem in this.menuItems) {
            if (menuItem.key == key) {
                item = menuItem

                break
            }
        }

        if (item != null) {
            item.enabled =
                    this.isEntryEnabled(item.key)

            val dock =
                    this.overlayMenu.currentDock

            if (dock != null) {
                this.overlayMenu.switchMode(dock.getType())
            }
        }

    }

    // An entry missing from preferences takes its own default, the one the settings' checkbox
    // shows (MenuEntry.enabledByDefault).
    fun isEntryEnabled(key: String) =
            this.preferencesBase.preferences.getBoolean(key,
                                                       actionMenuEntries.firstOrNull { it.key == key }?.enabledByDefault ?: true)

    // In MULTIPLEX_ACTION this expands the dock directly. From MANAGER_ACTION it first returns to
    // multiplex, so the hidden dock is shown again, then expands it. Other states, including
    // MINIMIZED and MENU_ACTION, ignore the command.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openActionMenu(menu: MenuCommand) {
        when (this.state) {
            ControllerState.MULTIPLEX_ACTION  -> {
                this.overlayMenu.currentDock!!.expand()
            }
            ControllerState.MANAGER_ACTION    -> {
                this.enterMultiplexMode()
                this.overlayMenu.currentDock!!.expand()
            }
            else                              -> {}
        }
    }

    // Opens the notification shade through the accessibility global action, then returns to
    // multiplex mode; ignored while minimized.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openNotifications(notifications: NotificationCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.a11yService.performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS)
        this.enterMultiplexMode()
    }

    // Opens recent apps through GLOBAL_ACTION_RECENTS, then returns to multiplex mode; ignored
    // while minimized.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun overview(overview: OverviewCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.a11yService.performGlobalAction(GLOBAL_ACTION_RECENTS)
        this.enterMultiplexMode()
    }

    // Hides the input window, queues two MenuAction runnables on the handler, then dismisses the
    // current dock at once. The posted runnables run on a later pass of the handler's looper,
    // which is after this method returns when it is called on that looper's thread. It throws if
    // currentDock is null.
    fun hideMenu() {
        this.engineLifecycle.hideInputWindow()

        this.handler.post(
                MenuAction(
                        0,
                        this))

        this.handler.post(
                MenuAction(
                        1,
                        this))

        this.overlayMenu.currentDock!!.dismiss()

    }

    // Reapplies saved flags. The dock is switched only when its type differs, then scroll buttons
    // are shown or hidden and the multiplex flag is stored. Example: a memento with
    // multiplexEnabled false, while the preference is true, hides the buttons until
    // applyPreferences runs next.
    fun restoreState(memento: EngineFlags) {
        if (ControllerState.DISABLED == this.state) {
            return
        }

        if (this.overlayMenu.currentDock!!.getType  () != memento.menuType) {
            this.overlayMenu.switchMode(memento.menuType)
        }

        if (memento.multiplexEnabled) {
            this.nodeScrollHelper.showButtons()
        } else {
            this.nodeScrollHelper.hideButtons()
        }

        this.multiplexEnabled = memento.multiplexEnabled
    }

    // The scroll, swipe and zoom handlers below share one rule: they are ignored while minimized,
    // and otherwise hand one new command to overlayActions.execute without changing state here.
    // The three -1 arguments are passed as they stand.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollDown(scrollDown: ScrollDownEvent) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.overlayActions.execute(ScrollDownCommand(-1, -1, -1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollLeft(scrollLeft: ScrollLeftEvent) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        // The ScrollLeftEvent parameter type is the alias for app.command.ScrollLeftCommand, while
        // the command built here is app.controller.command.ScrollLeftCommand.
        this.overlayActions.execute(ScrollLeftCommand(-1, -1, -1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollRight(scrollRight: ScrollRightEvent) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.overlayActions.execute(ScrollRightCommand(-1, -1, -1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollUp(scrollUp: ScrollUpEvent) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        // Same aliasing as scroll left: the parameter is app.command.ScrollUpCommand and the
        // queued command comes from app.controller.command.
        this.overlayActions.execute(ScrollUpCommand(-1, -1, -1))
    }

    // Installs a double-tap touch state. Inside run, this is the GestureController, so the closing
    // action and event forwarder are bound to it, not to this controller. The old state is
    // released before the new one is assigned, and the controller then returns to multiplex mode,
    // keeping the dock and scroll buttons in use.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectDoubleTapMode(doubleTap: DoubleTapCommand) {
        if (ControllerState.MINIMIZED == state) {
            return
        }
        overlayActions.run {
            val doubleTapMode = TouchModeAction(StateCallbackAdapter(DoubleTapClosedAction(this)),
                                                            rootView,
                                                            DoubleTapEventForwarder(this),
                                                            LibR.string.action_menu_double_touch_action,
                                                            layer,
                                                            "double_tap")
            currentAction.deactivate()
            currentAction = doubleTapMode
        }
        this.enterMultiplexMode()
    }

    // Same steps as double tap, with a long-press forwarder, closing action and title; it also
    // ends in multiplex mode.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectLongPressMode(longPress: LongPressCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        overlayActions.run {
            val longTapMode = TouchModeAction(StateCallbackAdapter(LongPressClosedAction(this)),
                                                          rootView,
                                                          LongPressEventForwarder(this),
                                                          LibR.string.action_long_press,
                                                          layer,
                                                          "long_press")
            currentAction.deactivate()
            currentAction = longTapMode
        }
        this.enterMultiplexMode()
    }

    // The pinch state gets a two-finger forwarder and no title string. Unlike double tap and long
    // press, it ends in manager mode, which hides the dock and scroll buttons while it is active.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectPinchMode(pinch: ZoomCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }

        overlayActions.run {
            val pinchMode = PinchModeAction(StateCallbackAdapter(PinchClosedAction(this)),
                                                        rootView,
                                                        TwoFingerEventForwarder(this),
                                                        layer)
            currentAction.deactivate()
            currentAction = pinchMode
        }
        this.enterManagerMode()
    }

    // Installs a ScrollModeController built from the root view's context, the action executor and
    // scrollModePreferences instead of an event forwarder, then enters manager mode.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectScrollMode(scrollMode: MinimizeCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }

        overlayActions.run {
            val scrollModeController = ScrollModeController(rootView.context,
                                                                            rootView,
                                                                            StateCallbackAdapter(ScrollModeClosedAction(this)),
                                                                            actionExecutor,
                                                                            layer,
                                                                            scrollModePreferences)
            currentAction.deactivate()
            currentAction = scrollModeController
        }
        this.enterManagerMode()
    }

    // The local val swipeMode shadows the parameter of the same name inside run. The old state is
    // released, the swipe state is installed and manager mode follows.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectSwipeMode(swipeMode: MoveMenuCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        overlayActions.run {
            val swipeMode = SwipeModeAction(StateCallbackAdapter(SwipeClosedAction(this)),
                                                        rootView,
                                                        SwipeEventForwarder(this),
                                                        LibR.string.action_menu_swipe_action,
                                                        layer,
                                                        "swipe")
            currentAction.deactivate()
            currentAction = swipeMode
        }
        this.enterManagerMode()
    }

    // Installs the scroll overlay state with a scroll event forwarder, releasing the old state
    // first, then enters manager mode.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectScrollOverlayMode(scrollOverlay: ScrollModeCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        overlayActions.run {
            val scrollOverlayMode = ScrollOverlay(StateCallbackAdapter(ScrollOverlayClosedAction(this)),
                                                  rootView,
                                                  ScrollEventForwarder(this),
                                                  layer)
            currentAction.deactivate()
            currentAction = scrollOverlayMode
        }
        this.enterManagerMode()
    }

    // Like ScrollModeController, the drag-and-drop state takes the action executor directly rather
    // than an event forwarder; manager mode follows.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectDragAndDropMode(dragDrop: DragDropCommand) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        overlayActions.run {
            val dragAndDropMode = DragAndDropController(rootView.context,
                                                        rootView,
                                                        StateCallbackAdapter(DragAndDropClosedAction(this)),
                                                        actionExecutor,
                                                        layer)
            currentAction.deactivate()
            currentAction = dragAndDropMode
        }
        this.enterManagerMode()
    }

    // Each swipe event builds a fresh gesture object and hands it to execute.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun swipeDown(swipeDown: SwipeDownEvent) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.overlayActions.execute(SwipeDownGesture())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun swipeLeft(swipeLeft: SwipeLeftEvent) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.overlayActions.execute(SwipeLeftGesture())
     }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun swipeRight(swipeRight: SwipeRightEvent) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.overlayActions.execute(SwipeRightGesture())
     }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun swipeUp(swipeUp: SwipeUpEvent)
    {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.overlayActions.execute(SwipeUpGesture())
     }

    // Returns at once after destroy(). Otherwise it reloads the multiplex flag and applies it to
    // the scroll buttons whatever the state, then reloads the sound flag. Example: in
    // MANAGER_ACTION, turning multiplex on shows scroll buttons even though entering that mode hid
    // them.
    fun applyPreferences() {
        if (ControllerState.DISABLED == this.state) {
            return
        }
        this.multiplexEnabled =
                this.easeLibPreferences.
                        preferences.
                        getBoolean(easeLibPreferences.multiplexKey,
                                easeLibPreferences.multiplexDefault)
        if (this.multiplexEnabled) {
            this.nodeScrollHelper.showButtons()
        }
        else {
            this.nodeScrollHelper.hideButtons()
        }
        this.soundEnabled =
                this.preferencesBase.preferences.getBoolean(
                        this.preferencesBase.enableSoundOnClickKey,
                        this.preferencesBase.enableSoundOnClickDefault)
    }

    // Zoom events each queue one zoom gesture and are ignored while minimized.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun zoomIn(zoomIn: ZoomInEvent) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.overlayActions.execute(ZoomInGesture())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun zoomOut(zoomOut: ZoomOutEvent) {
        if (ControllerState.MINIMIZED == this.state) {
            return
        }
        this.overlayActions.execute(ZoomOutGesture())
    }

 }

// Names this controller uses for members that its collaborators declare under other names.
private val MenuEntry.titleRes: Int get() = titleResId
private val FirebaseEventLogger.logger get() = analytics
private val GestureController.defaultAction: GestureState get() = defaultState
/**
 * Reads and writes the gesture controller's currentState; the select handlers release the outgoing
 * state before writing through it.
 */
private var GestureController.currentAction: GestureState
    get() = currentState
    set(value) { currentState = value }
/**
 * Used by minimize, onExpand and onActionCancelled to return to defaultAction.
 */
private fun GestureController.switchAction(state: GestureState) = replaceState(state)
private val GestureController.layer: Int get() = zIndex
private val GestureController.queueListener get() = executorListener
private val GestureController.scrollModePreferences get() = scrollModePrefs
/**
 * Clicks map to tapAt, moves to updatePoint and offsets to pressAt on whichever gesture state is
 * current.
 */
private fun GestureState.onClick(x: Int, y: Int) = tapAt(x, y)
private fun GestureState.onMove(x: Int, y: Int) = updatePoint(x, y)
private fun GestureState.onOffset(x: Int, y: Int) = pressAt(x, y)
/**
 * Each select handler calls this on the outgoing state before replacing it.
 */
private fun GestureState.deactivate() = release()
