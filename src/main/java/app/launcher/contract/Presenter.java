package app.launcher.contract;

/**
 * <p>
 *   Presenter interface.
 * </p>
 */
public interface Presenter {
}
