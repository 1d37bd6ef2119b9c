package app.launcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.input.main.R;
import lib.shared.common.di.ComponentHolder;
import app.nav.component.NavComponent;
import app.launcher.contract.LauncherHost;
import app.main.presenter.AppPresenter;

/**
 * <p>
 * Fragment for explaining how to use the app. Shown if accessibility service is disabled.
 * </p>
 */
public class AccessibilityFragment extends LauncherFragmentBase implements LauncherHost {

    public AppPresenter presenter;

    public Button enableServiceButton;

    public TextView howToRunText;

    public Button openGuideButton;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                         final Bundle savedInstanceState) {
        // The hosting activity must implement ComponentProvider with a NavComponent, or the cast
        // here throws while the view is built.
        final NavComponent component = NavComponent.class.cast(((ComponentHolder) getActivity()).getNavComponent());
        presenter = component.getAppPresenter();
        final View fragmentView = inflater.inflate(R.layout.launcher_start_a11y_service_fragment, container, false);

        openGuideButton = fragmentView.findViewById(R.id.open_user_guide);
        openGuideButton.setOnClickListener(this::onOpenGuideClick);

        howToRunText = fragmentView.findViewById(R.id.launcher_how_to_run);

        enableServiceButton = fragmentView.findViewById(R.id.enable_a11y_service);
        enableServiceButton.setOnClickListener(this::onEnableServiceClick);

        // Attach this view to the presenter and fill it in.
        // The presenter holds this fragment as its view until onDestroyView clears it; the casts
        // below depend on it being this fragment.
        presenter.view = this;
        final String appName = presenter.appInfo.getAppLabel();
        // The how-to-run text embeds the app name, so it has to be set after the presenter is
        // attached.
        howToRunText.setText(getString(R.string.launcher_how_to_run, appName));
        // A valid user guide url decides whether the guide button shows; GONE also removes its space from
        // the layout.
        if (presenter.guideLinkProvider.getUserGuide().isValid()) {
            ((AccessibilityFragment) presenter.view).openGuideButton.setVisibility(View.VISIBLE);
        } else {
            ((AccessibilityFragment) presenter.view).openGuideButton.setVisibility(View.GONE);
        }
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view reference on view destruction stops the presenter from calling into a
        // dead view.
        if (presenter.view != null) {
            presenter.view = null;
        }
    }

    /**
     * <p>
     * Event: User clicks on open guide.
     * </p>
     *
     * @param v Button view.
     */
    public void onOpenGuideClick(final View v) {
        presenter.navigator.openGuide();
    }

    /**
     * <p>
     * Event: User clicks on open enable a11y service.
     * </p>
     *
     * @param v Button view.
     */
    public void onEnableServiceClick(final View v) {
        presenter.navigator.openAccessibilitySettings();
    }
}
