package app.launcher.fragment;

import androidx.fragment.app.Fragment;

/**
 * <p>
 *   Base class for all launcher fragments.
 * </p>
 */
abstract public class LauncherFragmentBase extends Fragment {

}
