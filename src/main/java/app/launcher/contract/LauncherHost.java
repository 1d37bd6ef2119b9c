package app.launcher.contract;

/**
 * <p>
 *   Marker interface implemented by launcher fragments.
 * </p>
 */
public interface LauncherHost {
}
