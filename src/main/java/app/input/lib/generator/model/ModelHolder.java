package app.input.lib.generator.model;

import android.view.View;

/**
 * Gives a gesture model the size of the view that shows it.
 */
public class ModelHolder {
    /**
     * This must be set before getWidth or getHeight is called.
     */
    public View view;

    /**
     * Width of the view; before its first layout, the width of the screen it will fill.
     */
    public int getWidth() {
        int width = view.getWidth();
        // A width of 0 means no layout has happened yet.
        return width > 0 ? width : view.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the view; before its first layout, the height of the screen it will fill.
     */
    public int getHeight() {
        int height = view.getHeight();
        return height > 0 ? height : view.getResources().getDisplayMetrics().heightPixels;
    }
}
