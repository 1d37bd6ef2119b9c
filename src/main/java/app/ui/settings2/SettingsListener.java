/*
 * Empty EngineMarker implementation with no state or behaviour of its own.
 */
package app.ui.settings2;

import app.engine.base.EngineMarker;

public class SettingsListener implements EngineMarker {
}
