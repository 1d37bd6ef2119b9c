package d.a.b.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Conversions between screen coordinates and view coordinates, and hit tests in screen
 * coordinates.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Bounds of the view on the screen.
     */
    public static Rect getScreenBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Right and bottom are exclusive in Rect.contains. A view at x 100 with width 50 holds x
        // 100 to 149.
        return new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static boolean isPointInView(int x, int y, View view) {
        return getScreenBounds(view).contains(x, y);
    }

    /**
     * The deepest visible descendant of root under the screen point; children drawn later (on
     * top) win. Null when the point hits no child.
     */
    public static View findVisibleViewAt(int x, int y, ViewGroup root) {
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            // An invisible or gone child is skipped together with its whole subtree.
            if (child.getVisibility() != View.VISIBLE || !isPointInView(x, y, child)) {
                continue;
            }
            if (child instanceof ViewGroup) {
                View inner = findVisibleViewAt(x, y, (ViewGroup) child);
                if (inner != null) {
                    return inner;
                }
            }
            // A visible group under the point with no matching child of its own is returned
            // itself.
            return child;
        }
        return null;
    }

    /**
     * Writes the screen point (x, y) into out, in the coordinates of view.
     */
    public static void toLocalPointF(int x, int y, PointF out, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // For example, point (300, 500) over a view at screen (100, 200) gives (200, 300).
        out.set(x - location[0], y - location[1]);
    }

    public static void toLocalPointF(Point screen, PointF out, View view) {
        toLocalPointF(screen.x, screen.y, out, view);
    }

    public static void toLocalPoint(int x, int y, Point out, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The integer form of the same subtraction.
        out.set(x - location[0], y - location[1]);
    }

    /**
     * Writes the screen point into out, in the coordinates of view; screen is left unchanged.
     */
    public static void toLocalPoint(Point screen, Point out, View view) {
        toLocalPoint(screen.x, screen.y, out, view);
    }

    /**
     * Draws the drawable resource into a new bitmap of the given size.
     */
    public static Bitmap loadScaledBitmap(Context context, int drawableRes, int width, int height) {
        Drawable drawable = context.getDrawable(drawableRes);
        // ARGB_8888 keeps transparency at 4 bytes per pixel, so 48 by 48 takes 9216 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Stretched to exactly width by height; the drawable's aspect ratio is not kept.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
