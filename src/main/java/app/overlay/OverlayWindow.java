/*
 * Places one view on screen as an overlay window, either directly through the system WindowManager
 * or through a ViewStack that keeps overlays ordered. The Builder collects the window type, flags,
 * layout type and window sink, then build creates the window. show computes bounds from the real
 * screen size and the view's measured size, registers a layout listener and an orientation
 * listener, and adds the view last. Each later layout pass runs updatePosition, which corrects
 * layoutParams by the gap between where the view actually landed and where bounds say it should
 * be. hide removes the view and both listeners.
 */
package app.overlay;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.overlay.permission.DisplayInfo;
import app.overlay.permission.OrientationMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for {@link WindowManager#addView(View, ViewGroup.LayoutParams)} pattern.
 *
 * It does not provide synchronization for the shared mutable state.
 */
public class OverlayWindow {

    public static final String TAG = OverlayWindow.class.getSimpleName();

    /**
     * Used only as bounds.x by layout type 1 (bottom left), so that layout starts at -1 on API 29
     * and later and at 0 otherwise.
     */
    public static final int leftOffset = Build.VERSION.SDK_INT >= 29 ? -1 : 0;

    public final DisplayInfo displayInfo;

    public final OrientationMonitor orientationMonitor;
    /**
     * Registered in show and removed in hide. On rotation it recomputes bounds for the new screen
     * size, then removes and re-adds the view so the window is recreated with the new
     * layoutParams.
     */
    public OrientationMonitor.OrientationListener orientationListener =
            new OrientationMonitor.OrientationListener() {
        @Override
        public void onOrientationChanged(int screenOrientation) {
            // recalculate the position for the new screen size
            calculatePosition();

            OverlayWindow.this.windowManager.removeView(view);
            OverlayWindow.this.windowManager.addView(view, layoutParams);
        }
    };
    public final WindowManagerWrapper windowManager;
    public final View view;
    public final WindowManager.LayoutParams layoutParams;

    /**
     * Target position and size in screen pixels. calculatePosition writes it, and updatePosition
     * and the position listeners read it.
     */
    public final Bounds bounds = new Bounds();

    /**
     * 0 means unset and makes calculatePosition throw. 1 is bottom left, 2 bottom right, 3 top
     * left, 4 top right and 5 fullscreen; any other value keeps the previous bounds. Builder.build
     * turns 0 into 5.
     */
    public int layoutType;

    public interface PositionListener {
        void onPositionChanged(int x, int y);
    }

    /**
     * Lets the same window code drive either the system WindowManager or a ViewStack;
     * Builder.build picks the implementation.
     */
    public interface WindowManagerWrapper {
        void removeView(View child);
        void updateView(View child, WindowManager.LayoutParams layoutParams);
        void addView(View child, WindowManager.LayoutParams layoutParams);
    }

    /**
     * Each listener gets the target bounds.x and bounds.y on every updatePosition, before any
     * correction and even when nothing changes.
     */
    public final List<PositionListener> positionListeners = new ArrayList<>();


    /**
     * Only the Builder can call this. x, y, width and height of layoutParams stay at their
     * defaults until calculatePosition runs in show.
     */
    private OverlayWindow( Context context
            , View view
            , OrientationMonitor orientationMonitor
            , int type
            , int flags
            , int layoutType
            , WindowManagerWrapper wrapper) {

        this.view = view;
        this.orientationMonitor = orientationMonitor;
        this.layoutType = layoutType;

        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.format = PixelFormat.TRANSLUCENT;
        // x and y count from the top left corner of the screen.
        this.layoutParams.gravity = Gravity.TOP | Gravity.START;

        this.layoutParams.type = type;

        this.layoutParams.flags = flags;

        this.displayInfo = new DisplayInfo(context);
        this.windowManager = wrapper;
    }



    /**
     * Shows window, view has to have non immediate layout pass for the window size calculations.
     *
     * Adding it to window manager should be the last operation otherwise position and size would
     * have to be recalculated twice: on mutable fields before add and after size is known.
     */
    public void show() {
        // A parent means the view is already attached. Returning here keeps the view from being
        // added twice and keeps a second layout listener from being registered.
        if(view.getParent() != null) {
            return;
        }

        // Filling in layoutParams before addView means the window is first added at its intended
        // position and size.
        calculatePosition();

        // A new lambda is created on each show and kept in the field, so hide removes the same
        // instance that was added.
        layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Log.d(TAG, "onLayoutChangeListener: " + v);

            updatePosition();

        };

        view.addOnLayoutChangeListener(layoutListener);
        // show can run again whenever the view has no parent, so this check keeps the orientation
        // listener from being registered twice.
        if(!orientationMonitor.listeners.contains(orientationListener)) {
            orientationMonitor.listeners.add(orientationListener);
        }

        // Added last, as the Javadoc requires, so the layout listener fires once the real size is
        // known.
        windowManager.addView(view, layoutParams);
    }

    /**
     * Compares the view's actual screen location and size with bounds and shifts layoutParams by
     * the difference. For example, with bounds.x = 0, layoutParams.x = 0 and the view reported at
     * x = 24, layoutParams.x becomes 0 - (24 - 0) = -24, which moves the view back by 24 on the
     * next layout.
     */
    public final void updatePosition() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int width = view.getWidth();
        int height = view.getHeight();

        for(PositionListener listener : positionListeners) {
            listener.onPositionChanged(bounds.x, bounds.y);
        }

        Log.d(TAG, view.toString());

        // Calls updateView only when location or size differs from bounds, so no window update is
        // requested once the view sits where bounds say.
        if(location[0] != bounds.x
                || location[1] != bounds.y
                || width != bounds.width
                || height != bounds.height) {

            layoutParams.x -= location[0] - bounds.x;
            layoutParams.y -= location[1] - bounds.y;

            // The size is reset to bounds on any mismatch, even when only the position was off.
            layoutParams.width = bounds.width;
            layoutParams.height = bounds.height;

            windowManager.updateView(view, layoutParams);
        }
    }


    public View.OnLayoutChangeListener layoutListener;

    public boolean isAttached() {
        return view.getParent() != null;
    }

    /**
     * Does nothing when the view is not attached. Otherwise it removes the view first, then both
     * listeners.
     */
    public void hide() {
        if(isAttached()) {
            windowManager.removeView(view);
            orientationMonitor.listeners.remove(orientationListener);
            view.removeOnLayoutChangeListener(layoutListener);
        }
    }

    /**
     * Based on current screen size and view layout size (estimated by measuring) calculates layout position.
     */
    public final void calculatePosition() {
        /**
         * Always get fresh copy of screen size because it might change because of orientation.
         */
        Point screenSize = displayInfo.getRealScreenSize();

        // Any type above 5 leaves bounds unchanged from the last call.
        switch (layoutType) {
            // Builder.build replaces 0 with 5, so this case is reached only if layoutType is set
            // back to 0 afterwards.
            case 0:
                // no layout type was set
                throw new IllegalStateException();
            case 1: // bottom left
                // Both MeasureSpecs equal 0, which is UNSPECIFIED with size 0, so the view reports
                // its size without constraints.
                view.measure(0,0);

                int overlayWidth = view.getMeasuredWidth();
                int overlayHeight = view.getMeasuredHeight();

                bounds.x = leftOffset;
                // With a 1080x1920 screen and a 200x100 view, bounds become (leftOffset, 1820,
                // 200, 100).
                bounds.y = screenSize.y - overlayHeight;

                bounds.width = overlayWidth;
                bounds.height = overlayHeight;
                break;
            case 2: // bottom right
                view.measure(0,0);

                overlayWidth = view.getMeasuredWidth();
                overlayHeight = view.getMeasuredHeight();

                // With the same sizes, bounds become (880, 1820, 200, 100).
                bounds.x = screenSize.x - overlayWidth;
                bounds.y = screenSize.y - overlayHeight;

                bounds.width = overlayWidth;
                bounds.height = overlayHeight;
                break;
            case 3: // top left
                view.measure(0,0);

                overlayWidth = view.getMeasuredWidth();
                overlayHeight = view.getMeasuredHeight();

                bounds.x = 0;
                bounds.y = 0;

                bounds.width = overlayWidth;
                bounds.height = overlayHeight;
                break;
            case 4: // top right
                view.measure(0,0);

                overlayWidth = view.getMeasuredWidth();
                overlayHeight = view.getMeasuredHeight();

                bounds.x = screenSize.x - overlayWidth;
                bounds.y = 0;

                bounds.width = overlayWidth;
                bounds.height = overlayHeight;
                break;
            // The view is not measured. Bounds cover the full real screen size from getRealSize,
            // for example (0, 0, 1080, 1920).
            case 5: // fullscreen
                bounds.x = 0;
                bounds.y = 0;

                bounds.width = screenSize.x;
                bounds.height = screenSize.y;
                break;
        }


        // Copies bounds into layoutParams. For a layout type above 5 this copies the previous
        // bounds, which are all zero on the first call.
        layoutParams.x = bounds.x;
        layoutParams.y = bounds.y;

        layoutParams.width = bounds.width;
        layoutParams.height = bounds.height;
    }

    public static class Bounds {
        public int x;
        public int y;

        public int width;
        public int height;
    }


    /**
     * Set the public fields, call setFullscreenLayout or setTouchable as needed, then call build.
     * The window type is chosen from the context in the constructor.
     */
    public static class Builder {
        /**
         * Used only when viewStack is set; the ViewStack places views with a higher zOrder above
         * this one.
         */
        public int zOrder;
        /**
         * When null, build wraps the system WindowManager directly; otherwise every add, update
         * and remove goes through this stack.
         */
        public ViewStack viewStack;

        public int type;
        /**
         * By default the window neither takes focus nor receives touches, and it may be laid out
         * over the whole screen without the usual limits.
         */
        public int flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        public int layoutType = 0;

        public final Context context;
        public final OrientationMonitor orientationMonitor;

        public final View view;


        public Builder(Context context, View view, OrientationMonitor orientationMonitor) {
            this.context = context;
            this.view = view;
            this.orientationMonitor = orientationMonitor;

            // An accessibility service gets TYPE_ACCESSIBILITY_OVERLAY. Other contexts get
            // TYPE_SYSTEM_OVERLAY below API 26 (O) and TYPE_APPLICATION_OVERLAY from API 26 on.
            this.type = context instanceof AccessibilityService
                    ? WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                    : Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY
                            : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        public Builder setFullscreenLayout() {
            // Throws on any earlier layout type, including an earlier call to this method.
            if(this.layoutType != 0) throw new IllegalStateException(
                    "layout type already set to: " + this.layoutType);

            // fullscreen
            this.layoutType = 5;

            return this;
        }

        public Builder setTouchable() {
            // Only an AccessibilityService context may make the window touchable; any other
            // context throws here.
            if(context instanceof AccessibilityService == false) {
                throw new IllegalStateException("touchable overlays for non accessibility service context needs more testing work");
            }

            /**
             * clear FLAG_NOT_TOUCHABLE so the window receives touches and get notified
             * about touches outside of it
             */
            this.flags = (this.flags & ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            return this;
        }

        public OverlayWindow build() {
            // fullscreen by default
            if(layoutType == 0) layoutType = 5;

            // Picks the window sink once, at build time.
            WindowManagerWrapper wrapper = this.viewStack == null ?
                    new WindowManagerWrapper() {

                        // The WindowManager is looked up once, when the wrapper is created.
                        // removeViewImmediate detaches the view synchronously.
                        WindowManager windowManager
                                = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

                        @Override
                        public void removeView(View view) {
                            this.windowManager.removeViewImmediate(view);
                        }

                        @Override
                        public void updateView(View view, WindowManager.LayoutParams params) {
                            this.windowManager.updateViewLayout(view, params);
                        }

                        @Override
                        public void addView(View view, WindowManager.LayoutParams params) {
                            this.windowManager.addView(view, params);
                        }
                    }
                    : new WindowManagerWrapper() {
                        @Override
                        public void removeView(View child) {
                            viewStack.removeView(child);
                        }

                        @Override
                        public void updateView(View child, WindowManager.LayoutParams layoutParams) {
                            viewStack.updateView(child, layoutParams);
                        }

                        @Override
                        public void addView(View child, WindowManager.LayoutParams layoutParams) {
                            // zOrder and viewStack are read from the builder at each call, so
                            // changing builder.zOrder after build still affects later adds.
                            viewStack.addView(child, layoutParams, zOrder);
                        }
                    };

            return new OverlayWindow(this.context
                    , this.view
                    , this.orientationMonitor
                    , this.type
                    , this.flags
                    , this.layoutType
                    , wrapper);
        }


    }

}
