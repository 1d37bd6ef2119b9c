package com.zalnera.ease_lib.action_generator.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;

import app.actions.paint.ArrowPainter;
import app.actions.paint.BorderDecoration;
import app.actions.paint.Decoration;
import app.core.main.prefs.AppSettings;
import d.a.b.touch.TapLayout;

import app.core.AppHolder;

/**
 * Touch layout that draws a border and, by mode, a start dot or a drag arrow, and follows settings
 * changes.
 */
public class DragActionView extends TapLayout implements SharedPreferences.OnSharedPreferenceChangeListener {

    public AppSettings settings;
    public final ArrowPainter dragPainter;
    public final Decoration drawer;

    /**
     * Only 1 draws the start dot alone; 2 adds the end dot and the arrow between them.
     */
    public int mode = 0; // 0=None, 1=Dot, 2=Drag
    public final PointF startPoint = new PointF();
    public final PointF endPoint   = new PointF();

    public DragActionView (Context context, AttributeSet attrs) {
        super (context, attrs);
        AppHolder.appComponent.inject (this);

        this.drawer = new BorderDecoration (this);

        // Request onDraw calls for this view
        setWillNotDraw (false);

        // Create the drawer tools
        if (!this.isInEditMode()) {
            // Create the painter
            this.dragPainter = new ArrowPainter (context);
            // Register for settings change
            settings.preferences.registerOnSharedPreferenceChangeListener (this);
        } else {
            // No painter or settings in the IDE preview
            this.dragPainter = null;

            // In the editor preview no painter exists, so onDraw must not be reached with a
            // nonzero mode there.
            this.settings = null;
        }
    }

    /* Draw the decoration and, depending on the mode, the points. */
    @Override public void onDraw (Canvas canvas) {
        super.onDraw(canvas);
        this.drawer.draw (canvas);

        if (mode == 0) return;
        dragPainter.drawDot (startPoint, canvas); // Always

        if (mode == 2) {
            dragPainter.drawDot (endPoint, canvas);
            dragPainter.drawArrowBetween (startPoint, endPoint, canvas);
        }
    }

    @Override public void onSharedPreferenceChanged (SharedPreferences sharedPreferences, String key) {
        // Settings are null in edit mode, but no listener is registered there, so this is never
        // called with them null.
        if (settings.modeKey.equals(key)) {
            // mode has changed
        }
    }

}
