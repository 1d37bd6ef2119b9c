package app.gesture;

import android.accessibilityservice.GestureDescription;

/**
 * A gesture step is a small container to facilitate working with gesture dispatching
 */
public class GestureStep {
    /** The {@link GestureDescription} to dispatch, or null for a pause */
    public final GestureDescription gesture;
    /** The pause in milliseconds before the next {@link GestureStep},
     * used when {@link #gesture} is null */
    public final int delay;

    /**
     * Create a {@link GestureStep} for the {@link GestureDescription}
     * with no delay
     * @param description one {@link GestureDescription}
     */
    public GestureStep(GestureDescription description) {
        // A gesture step carries no pause, so delay stays 0.
        gesture = description;
        delay = 0;
    }

    /**
     * Create a {@link GestureStep} for delay among
     * different {@link GestureStep}
     * @param pause delay among different steps
     */
    public GestureStep(int pause) {
        // A null gesture marks this step as a pause when the queue is processed.
        gesture = null;
        delay = pause;
    }

}
