package app.ui.settings2;

import app.engine.base.EngineComponent;

/** Mode tile state, including the selected input event mode */
public class ModeState extends EngineComponent {
    /**
     * Event mode: 0 hold, 1 follow, 2 tap, matching TouchController.
     */
    public int mode;

    /** Whether the engine was running. */
    public boolean enabled;
}
