package app.overlay;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import app.overlay.permission.CrashLogger;

import java.util.ArrayDeque;

/**
 * Keeps up to five overlay views ordered by z order, views with a higher z order are added later
 * so they are shown on top.
 */
public class ViewStack {
    public final CrashLogger crashLogger;
    public final ViewEntry[] entries;
    public int size;
    public final WindowManager windowManager;

    public static class ViewEntry {
        public final View view;
        public final int zOrder;

        public ViewEntry(View view, int zOrder) {
            this.view = view;
            this.zOrder = zOrder;
        }
    }

    @SuppressLint("WrongConstant")
    public ViewStack(AccessibilityService accessibilityService, CrashLogger crashLogger) {
        this.windowManager = (WindowManager) accessibilityService.getSystemService(Context.WINDOW_SERVICE);

        // sorted by z order
        this.entries = new ViewEntry[5];
        this.size = 0;

        this.crashLogger = crashLogger;
    }

    public void removeView(View view) {
        int index;
        // Compares view references; an unknown view leaves index equal to size and nothing is
        // removed.
        for (index = 0; index < size && entries[index].view != view; index++) {}

        if (index != size) {
            windowManager.removeViewImmediate(entries[index].view);
            entries[index] = null;

            // move the views above down by one and re-add them so they stay on top
            for (index++; index < size; index++) {
                ViewEntry entry = entries[index];
                entries[index - 1] = entry;
                entries[index] = null;

                // The old parameters are kept so the re-added window keeps its position and size.
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) entry.view.getLayoutParams();
                windowManager.removeViewImmediate(entry.view);
                windowManager.addView(entry.view, layoutParams);
            }
            size--;
        }
    }

    /**
     * Removes every view this stack added, top first, and leaves the stack empty.
     */
    public void removeAll() {
        for (int index = size - 1; index >= 0; index--) {
            windowManager.removeViewImmediate(entries[index].view);
            entries[index] = null;
        }
        size = 0;
    }

    public void updateView(View view, WindowManager.LayoutParams params) {
        windowManager.updateViewLayout(view, params);
    }

    /**
     * Equal z orders go after existing ones, so the newer view shows on top of the others with
     * that z order.
     */
    public void addView(View view, WindowManager.LayoutParams params, int zOrder) {
        if (zOrder < 0) {
            throw new IllegalArgumentException();
        }
        // At most five views; the checks below assume a free slot exists.
        if (5 == size) {
            throw new IllegalStateException("max number of views exceeded");
        }

        int index = 0;
        // Stops at the first empty slot at the latest, because the array is packed from index 0.
        while (entries[index] != null && entries[index].zOrder <= zOrder) {
            index++;
        }

        // temporarily remove the views that have to stay above the new one
        ArrayDeque<ViewEntry> removedEntries = new ArrayDeque<>(5);
        ArrayDeque<WindowManager.LayoutParams> removedParams = new ArrayDeque<>(5);
        // Stops at the first empty slot, which exists because size is below 5.
        for (int i = index; entries[i] != null; i++) {
            removedEntries.add(entries[i]);
            removedParams.add((WindowManager.LayoutParams) entries[i].view.getLayoutParams());
            windowManager.removeViewImmediate(entries[i].view);
        }

        // Added before the higher views go back, so it sits beneath them.
        windowManager.addView(view, params);
        entries[index] = new ViewEntry(view, zOrder);

        while (!removedEntries.isEmpty()) {
            index++;
            entries[index] = removedEntries.remove();
            windowManager.addView(entries[index].view, removedParams.remove());
        }
        size++;
    }
}
