package app.overlay.permission;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Util class to read the screen size from windows manager reducing verbosity
 * when used.
 */
public class DisplayInfo {

    public final Display display;

    /**
     * Reads the default display once; the display size itself is read again on each call.
     */
    public DisplayInfo(Context context) {
        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        this.display = wm.getDefaultDisplay();
    }

    /**
     * The real size includes system decorations, for example 1080x2340 rather than the smaller
     * usable area.
     */
    public Point getRealScreenSize() {
        Point point = new Point();
        display.getRealSize(point);
        return point;
    }


}
