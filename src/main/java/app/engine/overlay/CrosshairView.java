/*
 * Draws two crosshair lines through a point in a semi-transparent red stroke. Stroke width and
 * whether the lines are hidden come from the settings' preferences and are reloaded when those
 * keys change. A dim level shortens both lines toward the point, and hold progress greys or clears
 * the background.
 */
package app.engine.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.View;

import app.core.main.prefs.AppSettings;
import com.zalnera.ease_touch.R;
import d.a.b.touch.ViewUtils;

@SuppressLint("ViewConstructor")
public class CrosshairView extends View implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	public final Paint paint;
    public final PointF point;
    public final AppSettings settings;
    public boolean hideLine;
    public int dimLevel = 0;

	public CrosshairView(Context context, AppSettings settings) {
		super(context);

		this.settings = settings;

        paint = new Paint();
		setWillNotDraw(false);

        point = new PointF();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x80FF0000);
        // Alpha 128 equals the colour's own 0x80 alpha, so the colour does not change.
        paint.setAlpha(128);

        this.settings.preferences.registerOnSharedPreferenceChangeListener(this);
        loadPreferences();
	}

    private void setGreyedBackground(boolean greyed) {
        if (greyed){
            /** Screen turns grey with this code */
            setBackgroundColor(0x80000000);
        }else{
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setDimmed() {
        dimLevel = 100;
        invalidate();
    }

    public void clearDim() {
        dimLevel = 0;
        invalidate();
    }

    public void setPoint(int x, int y) {
        // Incoming coordinates are screen-based and are converted into this view's local space
        // before drawing.
        ViewUtils.toLocalPointF(x, y, point, this);
        invalidate();
    }

    public void setHoldProgress(int progress) {
        // Any progress below 100 greys the view; 100 or more restores transparency.
        if (progress < 100) {
            setGreyedBackground(true);
        } else {
            setGreyedBackground(false);
        }
    }

	public final void loadPreferences() {
		// The size is stored as a string and parsed, so a non-numeric value throws
		// NumberFormatException. Stroke width is 10dp times the size: at density 2.0 with "1.5",
		// 20px × 1.5 = 30px.
		float size = Float.parseFloat(settings.preferences.getString(
				settings.uiElementsSizeKey, "1.0"));
		float pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		paint.setStrokeWidth(pixel*size);

		hideLine = settings.preferences.getBoolean(
				settings.hideBarsKey,
				settings.hideBarsDefault);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (hideLine)
            return;

        float x = point.x;
        float y = point.y;
        float width = getWidth();
        float height = getHeight();

        // dimLevel 0 gives factor 1, so the lines reach every edge; 100 gives 0, so they shrink to
        // the point. With width 1000, x 400 and dimLevel 50, the horizontal line runs from 200 to
        // 700.
        float lineSize = (100 - dimLevel) / 100f;
        float lineHoriz = (width - x) * lineSize;
        float lineVert = (height - y) * lineSize;

        canvas.drawLine(x-(x*lineSize), y, x+lineHoriz, y, paint);
        canvas.drawLine(x, y-(y*lineSize), x, y+lineVert, paint);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Reloading does not call invalidate, so a new stroke width or hide setting shows at the
		// next redraw.
		if (settings.uiElementsSizeKey.equals(key) || settings.hideBarsKey.equals(key)) {
			loadPreferences();
		}
	}
}
