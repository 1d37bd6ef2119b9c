package app.res;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import org.robolectric.RuntimeEnvironment;

import com.zalnera.ease_lib.action_generator.view.internal.PointerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hard-coded resource numbers the code reads resolve to the resources they name. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {

    @Test
    public void layoutInflatedByItsNumberHasTheViewsLookedUpByNumber() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout root = new ConstraintLayout(context);
        // Inflates by the pinned layout number into an attached ConstraintLayout, so the layout's
        // constraint params apply.
        LayoutInflater.from(context).inflate(LayoutIds.action_generator_scroll_mode, root, true);
        // A view id that is wrong or points at another layout gives null or another class, and the
        // instanceof check fails. The types match the casts the code makes.
        assertTrue(root.findViewById(ViewIds.pointer) instanceof PointerView);
        assertTrue(root.findViewById(ViewIds.closeButton) instanceof ImageButton);
        assertTrue(root.findViewById(ViewIds.scrollLeftButton) instanceof ImageButton);
        assertTrue(root.findViewById(ViewIds.scrollingSpeedSeekBar) instanceof SeekBar);
        assertTrue(root.findViewById(ViewIds.text_action_name) instanceof TextView);
        // getString throws if the number names no string. An empty string fails too.
        assertTrue(context.getString(StringIds.action_scroll_mode).length() > 0);
    }
}
