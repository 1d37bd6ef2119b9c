package app.launcher.contract;

/**
 * <p>
 *   Marker interface.
 * </p>
 */
public interface LauncherListener {
}
