/*
 * A dock that lays out a strip of item buttons plus an expand/collapse toggle along the screen
 * edge named by the gravity preference, sized by the scale preference. buildLayout creates the
 * strip, the button for each docked item and the arrow bitmaps. updateIcons then shows or hides
 * the items and picks the toggle image from expanded and config.active. dispatchTouch turns a
 * point into either a posted toggle or a synthetic tap on the strip. Gravity or scale changes
 * reset the items and rebuild, and destroy stops that listening and resets the items.
 */
package app.dock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import app.res.ColorRes;
import app.res.DimenRes;
import app.res.DrawableRes;
import app.res.StringIds;
import app.res.ViewIds;
import app.core.common.prefs.CommonPreferences;
import d.a.b.touch.ViewUtils;

@SuppressLint("ViewConstructor")
public class DockedLayout extends RelativeLayout implements Dock, SharedPreferences.OnSharedPreferenceChangeListener {
    public final DockConfigWatcher config;
    public LinearLayout dockLayout;
    public final DockListener listener;
    public final CommonPreferences prefs;
    /**
     * Starts expanded; changed only by expand and toggle, and read by updateIcons.
     */
    public boolean expanded = true;
    public float scale = 1.0f;
    /**
     * Holds START, END, TOP or BOTTOM, as chosen from preferences in buildLayout.
     */
    public int gravity = GravityCompat.START;
    /**
     * Shown on the toggle while expanded; collapseBitmap is shown when collapsed and inactive,
     * restBitmap when collapsed and config.active.
     */
    public Bitmap arrowBitmap = null;
    public Bitmap collapseBitmap = null;
    public Bitmap restBitmap = null;

    /**
     * Nothing to dismiss in this dock; collapsing goes through toggle instead.
     */
    @Override
    public void dismiss() {
    }

    public DockedLayout(Context context, DockConfigWatcher config, DockListener listener, CommonPreferences prefs) {
        super(context);
        this.config = config;
        this.listener = listener;
        this.prefs = prefs;
        prefs.preferences.registerOnSharedPreferenceChangeListener(this);
        // Runs after the preference listener is registered, so the first layout already uses the
        // stored gravity and scale.
        buildLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void expand() {
        // Already expanded: returns early, skipping the redundant icon refresh.
        if (this.expanded) {
            return;
        }
        this.expanded = true;
        updateIcons();
    }

    @Override
    public void destroy() {
        // Unregistering stops later gravity or scale edits from rebuilding this dead layout; each
        // item is reset because buildLayout bound it to a button in this layout.
        this.prefs.preferences.unregisterOnSharedPreferenceChangeListener(this);
        for (ActionMenuItem item : this.config.items) {
            item.reset();
        }
    }

    /**
     * Forwards a tap at the given point to the dock. Returns the id of the view hit,
     * -1 when nothing was hit and -2 when the expand/collapse toggle was hit.
     */
    @Override
    public int dispatchTouch(int x, int y) {
        // Hit-testing uses the inner strip, not this RelativeLayout, so a point on empty space
        // around the strip finds nothing and yields -1.
        View subview = ViewUtils.findVisibleViewAt(x, y, this.dockLayout);
        Point globalLoc = new Point(x, y);
        Point localLoc = new Point();
        int subviewId = subview == null ? -1 : subview.getId();
        if (ViewIds.expand_collapse_dock == subviewId) {
            // Posted rather than run directly, so the toggle happens on the main thread even when
            // the caller is not on it.
            // Without a handler the view is not attached, so the toggle is dropped as a tap is.
            Handler handler = getHandler();
            if (handler != null) {
                handler.post(this::toggle);
            }
            subviewId = -2;
        } else {
            // The synthetic events need coordinates relative to the strip, while x and y come in
            // the caller's global space.
            ViewUtils.toLocalPoint(globalLoc, localLoc, this.dockLayout);
            // On the main thread the touch-down (action 0) and touch-up (action 1) pair is sent at
            // once, the up one millisecond after the down, so the item's button sees a complete
            // tap.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                long now = System.currentTimeMillis();
                this.dockLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, 0, localLoc.x, localLoc.y, 0));
                this.dockLayout.dispatchTouchEvent(MotionEvent.obtain(now + 1, now + 1, 1, localLoc.x, localLoc.y, 0));
            } else {
                // Off the main thread the same pair is posted; the returned id still reports the
                // hit even though the tap has not been delivered yet, and without a handler it is
                // never delivered.
                Handler handler = getHandler();
                if (handler != null) {
                    handler.post(() -> {
                        long now = System.currentTimeMillis();
                        this.dockLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, 0, localLoc.x, localLoc.y, 0));
                        this.dockLayout.dispatchTouchEvent(MotionEvent.obtain(now + 1, now + 1, 1, localLoc.x, localLoc.y, 0));
                    });
                }
            }
        }
        return subviewId;
    }

    @Override
    public boolean isTouchOnToggle(int x, int y) {
        View v;
        // Short-circuits on config.active first, so while items are inactive this is false even
        // for a point squarely on the toggle.
        return this.config.active && (v = ViewUtils.findVisibleViewAt(x, y, this.dockLayout)) != null && v.getId() == ViewIds.expand_collapse_dock;
    }

    @Override
    public Dock.Mode getType() {
        return Dock.Mode.DOCKED;
    }

    /**
     * While items are active the toggle never changes expanded; it only asks the listener to
     * collapse, and does nothing if there is no listener. Otherwise it flips expanded and
     * refreshes the icons.
     */
    public void toggle() {
        if (this.config.active) {
            DockListener dockListener = this.listener;
            if (dockListener != null) {
                dockListener.onCollapse();
                return;
            }
            return;
        }
        if (this.expanded) {
            this.expanded = false;
            updateIcons();
            return;
        }
        this.expanded = true;
        updateIcons();
    }

    public final void buildLayout() {
        // The gravity preference is stored as a string; a stored value that is not a number makes
        // parseInt throw. A number matching none of right, top or bottom falls back to START.
        int prefGravity = Integer.parseInt(prefs.preferences.getString(prefs.gravityKey, Integer.toString(prefs.defaultGravity)));
        this.gravity = GravityCompat.START;
        if (prefGravity == prefs.rightValue) {
            this.gravity = GravityCompat.END;
        } else if (prefGravity == prefs.topValue) {
            this.gravity = Gravity.TOP;
        } else if (prefGravity == prefs.bottomValue) {
            this.gravity = Gravity.BOTTOM;
        }
        this.scale = this.prefs.getScale();
        // Rebuilding after a preference change would otherwise stack a second strip on top of the
        // old one.
        LinearLayout oldDockLayout = this.dockLayout;
        if (oldDockLayout != null) {
            removeView(oldDockLayout);
        }
        LinearLayout newDockLayout = new LinearLayout(getContext());
        // The strip wraps its content. START only centres it vertically at the default left
        // position. END makes it horizontal, aligned right and centred vertically. TOP and BOTTOM
        // make it vertical, aligned to that edge and centred horizontally.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        if (this.gravity != Gravity.TOP) {
            if (this.gravity != Gravity.BOTTOM) {
                if (this.gravity != GravityCompat.START) {
                    if (this.gravity == GravityCompat.END) {
                        newDockLayout.setOrientation(0);
                        layoutParams.addRule(11);
                        layoutParams.addRule(15);
                    }
                } else {
                    layoutParams.addRule(15);
                }
            } else {
                newDockLayout.setOrientation(1);
                layoutParams.addRule(12);
                layoutParams.addRule(14);
            }
        } else {
            newDockLayout.setOrientation(1);
            layoutParams.addRule(10);
            layoutParams.addRule(14);
        }
        newDockLayout.setLayoutParams(layoutParams);
        Resources res = getResources();
        Context context = getContext();
        int bgColor = ContextCompat.getColor(getContext(), ColorRes.translucent_button_background);
        int padding = (int) res.getDimension(DimenRes.dock_action_button_padding);
        // Only the button size follows the scale; padding stays unscaled. For example, a 48px size
        // at scale 1.5 gives 72px, truncated by the int cast.
        int iconSize = (int) (res.getDimension(DimenRes.dock_action_button_size) * this.scale);
        LinearLayout collapsible = new LinearLayout(context);
        collapsible.setId(ViewIds.collapsible_view);
        collapsible.setGravity(GravityCompat.START);
        collapsible.setOrientation(1);
        for (ActionMenuItem item : this.config.items) {
            // Only items visible in DOCKED mode get a button. Each button takes the item's id,
            // which is what dispatchTouch returns when that button is hit.
            if (item.isVisibleIn(Dock.Mode.DOCKED)) {
                ImageButton itemButton = new ImageButton(context);
                itemButton.setBackgroundColor(bgColor);
                itemButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                itemButton.setPadding(padding, padding, padding, padding);
                itemButton.setId(item.id);
                itemButton.setContentDescription(context.getText(item.titleRes));
                itemButton.setImageResource(item.iconRes);
                item.bindView(itemButton);
                if (isHorizontalGravity(this.gravity)) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    params.addRule(15, -1);
                    itemButton.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    params.addRule(14, -1);
                    itemButton.setLayoutParams(params);
                }
                collapsible.addView(itemButton);
            }
        }
        // Side docks stack the item buttons in a column and top or bottom docks in a row, so the
        // items run along the screen edge.
        if (this.gravity == GravityCompat.END || this.gravity == GravityCompat.START) {
            collapsible.setOrientation(1);
        } else {
            collapsible.setOrientation(0);
        }
        RelativeLayout toggleLayout = new RelativeLayout(context);
        if (isHorizontalGravity(this.gravity)) {
            // The toggle's container spans the strip's full height for side docks and its full
            // width otherwise, so the toggle can be centred across the strip.
            toggleLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        } else {
            toggleLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
        // Side docks get a toggle shortSide wide and longSide tall; top and bottom docks swap the
        // two.
        int longSide = (int) (res.getDimension(DimenRes.dock_action_button_toggle_long_side) * this.scale);
        int shortSide = (int) (res.getDimension(DimenRes.dock_action_button_toggle_short_side) * this.scale);
        ImageButton toggleButton = new ImageButton(context);
        toggleButton.setId(ViewIds.expand_collapse_dock);
        toggleButton.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.translucent_button_background));
        toggleButton.setContentDescription(context.getText(StringIds.dock_menu_button));
        toggleButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int togglePadding = (int) res.getDimension(DimenRes.dock_action_button_toggle_padding);
        toggleButton.setPadding(togglePadding, togglePadding, togglePadding, togglePadding);
        if (isHorizontalGravity(this.gravity)) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(shortSide, longSide);
            params.addRule(15, -1);
            toggleButton.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(longSide, shortSide);
            params.addRule(14, -1);
            toggleButton.setLayoutParams(params);
        }
        toggleLayout.addView(toggleButton);
        // The arrow is loaded at the side-dock toggle size, shortSide by longSide, while the rest
        // icon always uses longSide by shortSide.
        Bitmap ic = ViewUtils.loadScaledBitmap(getContext(), DrawableRes.arrow_left, shortSide, longSide);
        this.restBitmap = ViewUtils.loadScaledBitmap(getContext(), DrawableRes.ic_rest_mode, longSide, shortSide);
        if (isHorizontalGravity(this.gravity)) {
            // mirror the arrow horizontally for the opposite direction
            Matrix mirror = new Matrix();
            mirror.preScale(-1.0f, 1.0f);
            Bitmap icRight = Bitmap.createBitmap(ic, 0, 0, ic.getWidth(), ic.getHeight(), mirror, false);
            // At START the arrow is used unchanged while expanded and mirrored while collapsed;
            // END swaps the two.
            if (this.gravity == GravityCompat.START) {
                this.arrowBitmap = ic;
                this.collapseBitmap = icRight;
            } else {
                this.arrowBitmap = icRight;
                this.collapseBitmap = ic;
            }
        } else {
            // rotate the arrow to point vertically, then mirror it for the opposite direction
            Matrix rotate = new Matrix();
            rotate.setRotate(90.0f);
            // A 90-degree rotation turns the shortSide by longSide arrow into longSide by
            // shortSide, which matches the top and bottom toggle size.
            Bitmap icDown = Bitmap.createBitmap(ic, 0, 0, ic.getWidth(), ic.getHeight(), rotate, false);
            // setScale replaces the rotation in the matrix rather than adding to it, so icUp is
            // icDown flipped vertically, not rotated again.
            rotate.setScale(1.0f, -1.0f);
            Bitmap icUp = Bitmap.createBitmap(icDown, 0, 0, icDown.getWidth(), icDown.getHeight(), rotate, false);
            if (this.gravity == Gravity.TOP) {
                this.arrowBitmap = icDown;
                this.collapseBitmap = icUp;
            } else {
                this.arrowBitmap = icUp;
                this.collapseBitmap = icDown;
            }
        }
        // The new toggle starts with the expanded arrow; updateIcons below matches the dock to the
        // current expanded state.
        toggleButton.setImageBitmap(this.arrowBitmap);
        // The toggle goes after the items at START or TOP and before them at END or BOTTOM, so it
        // always sits on the side away from the screen edge.
        if (this.gravity == GravityCompat.START || this.gravity == Gravity.TOP) {
            newDockLayout.addView(collapsible);
            newDockLayout.addView(toggleLayout);
        } else {
            newDockLayout.addView(toggleLayout);
            newDockLayout.addView(collapsible);
        }
        this.dockLayout = newDockLayout;
        addView(newDockLayout);
        // Must follow the assignment to dockLayout, because updateIcons looks the views up inside
        // it.
        updateIcons();
    }

    /** True when the dock sits at the start or end side of the screen. */
    public static boolean isHorizontalGravity(int gravity) {
        return gravity == GravityCompat.END || gravity == GravityCompat.START;
    }

    /**
     * Needs a built dockLayout. Expanded shows the items with arrowBitmap; collapsed hides them
     * and shows restBitmap when active, or collapseBitmap when not.
     */
    public final void updateIcons() {
        if (this.expanded) {
            View collapsible = this.dockLayout.findViewById(ViewIds.collapsible_view);
            if (collapsible != null) {
                collapsible.setVisibility(View.VISIBLE);
            }
            ImageButton collapseButton = this.dockLayout.findViewById(ViewIds.expand_collapse_dock);
            if (collapseButton != null) {
                collapseButton.setImageBitmap(this.arrowBitmap);
                return;
            }
            return;
        }
        View collapsible = this.dockLayout.findViewById(ViewIds.collapsible_view);
        if (collapsible != null) {
            // GONE rather than INVISIBLE, so the strip shrinks to the toggle alone.
            collapsible.setVisibility(View.GONE);
        }
        ImageButton collapseButton = this.dockLayout.findViewById(ViewIds.expand_collapse_dock);
        if (collapseButton != null) {
            if (this.config.active) {
                collapseButton.setImageBitmap(this.restBitmap);
            } else {
                collapseButton.setImageBitmap(this.collapseBitmap);
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Buttons are recreated on rebuild, so every item is reset first and then bound again to
        // its new button inside buildLayout.
        if (this.prefs.gravityKey.equals(key) || this.prefs.scaleKey.equals(key)) {
            for (ActionMenuItem item : this.config.items) {
                item.reset();
            }
            buildLayout();
        }
    }
}
