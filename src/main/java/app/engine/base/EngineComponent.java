/*
 * Base for engine parts, holding an initialization flag and shared engine flags.
 */
package app.engine.base;

import app.engine.callback.EngineFlags;

public abstract class EngineComponent {
    public boolean initialized = false;

    public EngineFlags flags;
}
