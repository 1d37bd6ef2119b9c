package app.launcher.base;

/**
 * <p>
 *   Base class for all dialog fragments.
 * </p>
 */
public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {
}
