/*
 * Empty class annotated as targeting Android Nougat, API level 24.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.N)
public class NougatGestureSupport {
}
