package lib.scroll;

import android.accessibilityservice.AccessibilityService;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import app.analytics.FirebaseEventLogger;
import app.core.common.prefs.CommonPreferences;
import app.overlay.TouchOverlayView;
import d.a.b.accessibility.AccessibilityHub;
import d.a.b.accessibility.AccessibilitySupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows backward and forward buttons over the scrollable content on screen (the multiplex scroll
 * buttons). While shown, it looks for scrollable nodes in the service's windows every
 * REFRESH_DELAY milliseconds and hands them to its ScrollButtonsLayer. With the "simplify"
 * preference only the largest scrollable node gets buttons.
 */
public class NodeScrollHelper implements SharedPreferences.OnSharedPreferenceChangeListener {

    public interface EventLogger {
        void logEvent(String type);
    }

    public static final long REFRESH_DELAY = 500L;

    public final AccessibilityService service;
    public final TouchOverlayView overlay;
    public final EventLogger eventLogger;
    public final CommonPreferences preferences;
    public final int position;

    /**
     * A Handler made without a Looper binds to the creating thread's looper, so refreshes run on
     * that thread, which must have one.
     */
    public final Handler handler = new Handler();

    public ScrollButtonsLayer scrollLayer;
    public boolean shown = false;
    public boolean simplified;

    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
            // Reposts itself after every refresh; only removing the pending post in hideButtons
            // ends the loop.
            handler.postDelayed(this, REFRESH_DELAY);
        }
    };

    public NodeScrollHelper(AccessibilityHub service, AccessibilitySupport support, TouchOverlayView overlay,
                            FirebaseEventLogger logger, CommonPreferences preferences, int position) {
        this.service = service;
        this.overlay = overlay;
        this.eventLogger = logger::sendLegacyScroll;
        this.preferences = preferences;
        this.position = position;

        this.simplified = preferences.preferences.getBoolean(preferences.simplifyKey, preferences.simplifyDefault);
        // SharedPreferences holds listeners weakly, so updates arrive only while this helper stays
        // referenced.
        preferences.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void showButtons() {
        // Keeps the layer from being inserted twice and the refresh loop from running twice.
        if (shown) {
            return;
        }
        shown = true;
        // The layer is built once and reused on every later show.
        if (scrollLayer == null) {
            scrollLayer = new ScrollButtonsLayer(overlay.getContext(), preferences);
        }
        overlay.insertView(scrollLayer, position);
        handler.post(refreshRunnable);
    }

    public void hideButtons() {
        if (!shown) {
            return;
        }
        shown = false;
        handler.removeCallbacks(refreshRunnable);
        if (scrollLayer != null) {
            overlay.deleteView(scrollLayer);
            // Hides all buttons and drops all nodes, so a later show starts without stale targets.
            scrollLayer.setTargets(new ArrayList<>());
        }
    }

    /**
     * Collects the scrollable nodes of every window but the overlays, or of the active window
     * when the window list is not available.
     */
    public final void refresh() {
        // Until showButtons has built the layer there is nothing to fill.
        if (scrollLayer == null) {
            return;
        }
        List<AccessibilityNodeInfo> nodes = new ArrayList<>();
        List<AccessibilityWindowInfo> windows = service.getWindows();
        // getWindows can come back empty when the service does not retrieve interactive windows;
        // the active window is used then.
        if (windows != null && !windows.isEmpty()) {
            for (AccessibilityWindowInfo window : windows) {
                // Accessibility overlay windows are left out of the search.
                if (window.getType() == AccessibilityWindowInfo.TYPE_ACCESSIBILITY_OVERLAY) {
                    continue;
                }
                AccessibilityNodeInfo root = window.getRoot();
                if (root != null) {
                    collect(root, nodes);
                }
            }
        } else {
            AccessibilityNodeInfo root = service.getRootInActiveWindow();
            if (root != null) {
                collect(root, nodes);
            }
        }
        // collect stops adding at MAX_TARGETS, so this picks the largest of the first nodes found,
        // not of every node on screen.
        if (simplified && nodes.size() > 1) {
            AccessibilityNodeInfo largest = nodes.get(0);
            for (AccessibilityNodeInfo node : nodes) {
                // Only a strictly larger area replaces the pick, so on a tie the earliest node
                // found wins.
                if (area(node) > area(largest)) {
                    largest = node;
                }
            }
            nodes.clear();
            nodes.add(largest);
        }
        scrollLayer.setTargets(nodes);
    }

    public final void collect(AccessibilityNodeInfo node, List<AccessibilityNodeInfo> out) {
        // Being scrollable is not enough: the node also needs a backward or forward scroll action.
        // Past MAX_TARGETS nodes are dropped, but the walk goes on.
        if (node.isVisibleToUser() && node.isScrollable()
                && (node.getActions() & (AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
                        | AccessibilityNodeInfo.ACTION_SCROLL_FORWARD)) != 0
                && out.size() < ScrollButtonsLayer.MAX_TARGETS) {
            out.add(node);
        }
        // Depth-first with the parent first, so an outer scroller is listed before the ones nested
        // in it.
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                collect(child, out);
            }
        }
    }

    public static int area(AccessibilityNodeInfo node) {
        Rect bounds = new Rect();
        node.getBoundsInScreen(bounds);
        // For example, 1080 by 1920 bounds give 2073600.
        return bounds.width() * bounds.height();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (preferences.simplifyKey.equals(key)) {
            // The new value takes effect at the next refresh.
            simplified = preferences.preferences.getBoolean(preferences.simplifyKey, preferences.simplifyDefault);
        }
    }
}
