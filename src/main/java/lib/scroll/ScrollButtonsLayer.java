package lib.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.common.prefs.CommonPreferences;
import com.zalnera.ease_touch.R;

import java.util.List;

/**
 * Draws a backward and a forward button over each scrollable node it is given: backward at the
 * node's top right corner, forward at its bottom right corner. The buttons take no touches; the
 * overlay menu controller looks up which one a click hit and scrolls its node. Button size
 * follows the ui-elements-size preference.
 */
@SuppressLint("ViewConstructor")
public class ScrollButtonsLayer extends FrameLayout implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int MAX_TARGETS = 8;
    public static final int BUTTON_SIZE_DP = 48;

    public static class Target {
        public AccessibilityNodeInfo node;
        public final ImageView backwardButton;
        public final ImageView forwardButton;

        public Target(ImageView backwardButton, ImageView forwardButton) {
            this.backwardButton = backwardButton;
            this.forwardButton = forwardButton;
        }
    }

    /** A click on a scroll button: the node and the scroll action to perform on it. */
    public static class ScrollHit {
        public final AccessibilityNodeInfo node;
        public final int action;

        public ScrollHit(AccessibilityNodeInfo node, int action) {
            this.node = node;
            this.action = action;
        }
    }

    public final CommonPreferences preferences;
    public final Target[] targets = new Target[MAX_TARGETS];
    public int targetCount = 0;
    public int buttonSize;

    public ScrollButtonsLayer(Context context, CommonPreferences preferences) {
        super(context);
        this.preferences = preferences;
        // All buttons are made up front, two per slot; later calls only move, show or hide them.
        for (int i = 0; i < MAX_TARGETS; i++) {
            targets[i] = new Target(newButton(R.drawable.scrollback_icon, R.string.action_scroll_backward),
                    newButton(R.drawable.scrollfor_icon, R.string.action_scroll_forward));
        }
        loadScale();
        // SharedPreferences holds listeners weakly, so scale updates arrive only while this layer
        // stays referenced.
        preferences.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final ImageView newButton(int icon, int description) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        button.setContentDescription(getContext().getText(description));
        button.setVisibility(View.GONE);
        // Zero-sized until place sizes it; being GONE keeps it out of layout and drawing
        // meanwhile.
        addView(button, new LayoutParams(0, 0));
        return button;
    }

    public final void loadScale() {
        // Truncated to whole pixels: 48 dp at density 2 with a scale of 1.5 gives 144 px.
        buttonSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BUTTON_SIZE_DP,
                getResources().getDisplayMetrics()) * preferences.getScale());
    }

    /**
     * Puts buttons over the given nodes, at most MAX_TARGETS of them. A button shows only when its
     * node can scroll that way.
     */
    public synchronized void setTargets(List<AccessibilityNodeInfo> nodes) {
        int[] origin = new int[2];
        // Node bounds are in screen coordinates; subtracting this layer's screen origin turns them
        // into margins inside the layer.
        getLocationOnScreen(origin);
        // Nodes past MAX_TARGETS get no buttons.
        targetCount = Math.min(nodes.size(), MAX_TARGETS);
        for (int i = 0; i < MAX_TARGETS; i++) {
            Target target = targets[i];
            // Unused slots drop their node and hide both buttons, so nothing from an earlier call
            // stays shown.
            if (i >= targetCount) {
                target.node = null;
                target.backwardButton.setVisibility(View.GONE);
                target.forwardButton.setVisibility(View.GONE);
                continue;
            }
            AccessibilityNodeInfo node = nodes.get(i);
            target.node = node;
            Rect bounds = new Rect();
            node.getBoundsInScreen(bounds);
            bounds.offset(-origin[0], -origin[1]);
            int actions = node.getActions();
            // Right-aligned inside the node: with bounds right at 1080 and a 144 px button, the
            // left edge is 936.
            place(target.backwardButton, bounds.right - buttonSize, bounds.top,
                    (actions & AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) != 0);
            place(target.forwardButton, bounds.right - buttonSize, bounds.bottom - buttonSize,
                    (actions & AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) != 0);
        }
    }

    public final void place(ImageView button, int left, int top, boolean visible) {
        LayoutParams params = (LayoutParams) button.getLayoutParams();
        params.width = buttonSize;
        params.height = buttonSize;
        // Clamped at 0 so a node reaching past the top or left keeps its button on the layer; the
        // far edges are not clamped.
        params.leftMargin = Math.max(0, left);
        params.topMargin = Math.max(0, top);
        button.setLayoutParams(params);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (preferences.scaleKey.equals(key)) {
            // Only button size changes; buttons already placed keep their old size until the next
            // setTargets.
            loadScale();
        }
    }
}
