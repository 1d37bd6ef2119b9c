/*
 * A plain View subclass with only the context constructor, marked as targeting API 24.
 */
package app.overlay.compat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.N)
public class CompatView extends View {

    public CompatView(Context context) {
        super(context);
    }
}
