package lib.shared.common.di;

/**
 * <p>
 *   Implemented by the launcher activities: hands their per-activity nav component to the fragments
 *   and dialogs they host.
 * </p>
 */
public interface ComponentHolder {

  /**
   * <p>
   *   Get the activity's nav component.
   * </p>
   * @return the nav component
   */
  Object getNavComponent();
}
