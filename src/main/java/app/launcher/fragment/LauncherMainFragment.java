/*
 * Acts as the launcher's main screen and as the LauncherView that MainPresenter drives.
 * onCreateView takes the presenter from the hosting activity's NavComponent, binds the widgets,
 * stores itself and the activity in presenter.view and presenter.activity, and pushes the first
 * app name, guide, device, tips and ad state. onStart registers the presenter's listeners, calls
 * refreshState and may show a release news dialog once per version; onStop dismisses tracked
 * dialogs, cancels a pending switch text update and unregisters the same listeners. onDestroyView
 * clears presenter.view and presenter.activity, which turns off the cleanup in onStop and the
 * about dialog. The options menu opens accessibility settings or an about dialog built from the
 * current license state.
 */
package app.launcher.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.overlay.permission.AppInfo;
import app.license.check.LicenseChecker;
import app.license.key.Product;
import app.news.dialog.ReleaseNewsClickListener;
import app.news.dialog.ReleaseNewsDialog;
import app.news.prefs.ReleaseNewsStore;
import app.input.main.R;
import app.core.AppHolder;
import lib.shared.common.di.ComponentHolder;
import app.nav.component.AppComponent;
import app.nav.component.NavComponent;
import app.engine.device.InputDeviceMonitor;
import app.navigation.Navigator;
import app.state.StateNotifier;
import app.launcher.contract.LauncherView;
import app.main.presenter.EmptyRunnable;
import app.main.presenter.MainPresenter;
import app.main.presenter.NavigateRunnable;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

/**
 * <p>
 * Main launcher fragment with the enable switch, the detected devices, tips and ads.
 * </p>
 */
public class LauncherMainFragment extends LauncherFragmentBase implements LauncherView {

    /**
     * Set in onCreateView from the NavComponent; every other lifecycle and click method reads it,
     * so they rely on onCreateView having run first.
     */
    public MainPresenter presenter;

    public Button userGuideButton;

    public Switch enableSwitch;

    public TextView licenseInfoView;

    public TextView detectedDevicesText;

    public TextView tipsText;

    public TextView deviceDetectedLabel;

    /**
     * Holds at most one AdView at a time, because loadAdMob clears it before adding a new one.
     */
    public LinearLayout adContainer;

    /**
     * Current app name.
     */
    public String appName;

    /**
     * Called only because onCreateView calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.launcher_activity_menu, menu);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true for the two items handled here and false otherwise, so Android passes any
        // other item on as usual.
        if (R.id.open_accessibility_settings == item.getItemId()) {
            presenter.navigator.openAccessibilitySettings();
            return true;
        } else if (R.id.about == item.getItemId()) {
            // presenter.activity is null after onDestroyView, so the about dialog opens only while
            // a view is attached, yet the item still counts as handled.
            final Activity activity = presenter.activity;
            if (activity != null) {
                final String licenseText;
                // Chooses the license text by the ordinal of the license state: ordinal 1 is a
                // fixed string, 4 shows purchase details, 0, 2 and 3 are handled below, and any
                // other ordinal throws NoWhenBranchMatchedException, so a new state needs its own
                // case here.
                switch (presenter.mLicenseState.state.ordinal()) {
                    case 0:
                        // States 0, 2 and 3 share one layout: a status line followed by trial
                        // info, with the builder's line breaks and indentation handed to trimIndent.
                        licenseText = StringsKt.trimIndent(new StringBuilder("\n                ")
                                .append(activity.getString(R.string.billing_checking_license))
                                .append("\n                ").append(presenter.getTrialInfo())
                                .append("\n                ").toString());
                        break;
                    case 1:
                        licenseText = activity.getString(R.string.billing_no_licensing_info);
                        break;
                    case 2:
                        licenseText = StringsKt.trimIndent(new StringBuilder("\n                ")
                                .append(activity.getString(R.string.billing_demo_mode_timeout))
                                .append("\n                ").append(presenter.getTrialInfo())
                                .append("\n                ").toString());
                        break;
                    case 3:
                        licenseText = StringsKt.trimIndent(new StringBuilder("\n                ")
                                .append(activity.getString(R.string.billing_demo_mode))
                                .append("\n                ").append(presenter.getTrialInfo())
                                .append("\n                ").toString());
                        break;
                    case 4: {
                        // Purchase details appear only for a non-null product that reports
                        // isPurchased; any other product leaves the license text empty.
                        final Product product = presenter.getLicenseInfo.getPurchasedLicense();
                        if (product != null && product.isPurchased()) {
                            final Activity productActivity = presenter.activity;
                            if (productActivity != null) {
                                // Builds up to three lines, for example the product name, then the
                                // date label with the formatted purchase date, then the order id
                                // label with the id, each ending in a newline.
                                final StringBuilder result = new StringBuilder();
                                result.append(product.getName());
                                // The cancelled note is added only for a subscription whose auto
                                // renew is off; one-time products never get it.
                                if (product.isSubscription() && !product.isAutoRenew()) {
                                    result.append(" ");
                                    result.append(productActivity.getString(R.string.billing_info_cancelled));
                                }
                                result.append("\n");
                                result.append(productActivity.getString(R.string.billing_date));
                                result.append(": ");
                                // The date label is always written, but with a null purchase date
                                // the line ends right after the colon and space.
                                if (product.getPurchaseDate() != null) {
                                    result.append(DateFormat.getDateFormat(productActivity).format(product.getPurchaseDate()));
                                }
                                result.append("\n");
                                final String orderId = product.getPurchaseId();
                                // The order id line is skipped entirely for a null or empty id.
                                if (orderId != null && orderId.length() > 0) {
                                    result.append(productActivity.getString(R.string.billing_info_order_id));
                                    result.append(": ");
                                    result.append(orderId);
                                    result.append("\n");
                                }
                                licenseText = result.toString();
                            } else {
                                licenseText = "";
                            }
                        } else {
                            licenseText = "";
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The purchase button stays visible only when the license state still needs a
                // license check.
                final boolean canPurchase = presenter.mLicenseState.needsLicenseCheck();
                // Cancelling does nothing, while purchasing runs a NavigateRunnable on the
                // presenter.
                final Runnable cancelAction = EmptyRunnable.INSTANCE;
                final Runnable purchaseAction = new NavigateRunnable(presenter);
                final AppComponent appComponent = AppHolder.appComponent;
                final AppInfo appInfo = appComponent.getAppInfo();
                final String displayName = appInfo.getAppLabel();
                final String versionName = appInfo.getVersionName();
                final long versionCode = appInfo.getVersionCode();
                final View aboutView = activity.getLayoutInflater().inflate(R.layout.about_layout, null);
                // The dialog is created before its views are filled so the purchase click listener
                // below can dismiss it.
                final AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.about_dialog_title, displayName))
                        .setView(aboutView)
                        .setOnCancelListener(dialogInterface -> cancelAction.run())
                        .create();
                ((TextView) aboutView.findViewById(R.id.about_version))
                        .setText(activity.getString(R.string.about_version, displayName, versionName));
                ((TextView) aboutView.findViewById(R.id.about_build_info))
                        .setText(activity.getString(R.string.about_build_info, Long.valueOf(versionCode)));
                // The website text is parsed as HTML, and the LinkMovementMethod set next makes
                // its anchor respond to taps.
                final TextView websiteView = aboutView.findViewById(R.id.about_website);
                websiteView.setText(Html.fromHtml("<a href=\"https://www.appsite.example\">www.appsite.example</a>"));
                websiteView.setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) aboutView.findViewById(R.id.about_license_info)).setText(licenseText);
                final Button purchaseButton = aboutView.findViewById(R.id.purchase_button);
                if (canPurchase) {
                    // The dialog is dismissed before the purchase action runs, so it does not stay
                    // open behind the next screen.
                    purchaseButton.setOnClickListener(v -> {
                        dialog.dismiss();
                        purchaseAction.run();
                    });
                } else {
                    purchaseButton.setVisibility(View.GONE);
                }
                // Registered so onStop can dismiss it if the fragment stops while it is open.
                presenter.dialogs.add(dialog);
                dialog.show();
            }
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                         final Bundle savedInstanceState) {
        // The cast assumes the hosting activity implements ComponentHolder and returns a
        // NavComponent; any other activity makes it throw ClassCastException.
        final NavComponent component = NavComponent.class.cast(((ComponentHolder) getActivity()).getNavComponent());
        presenter = component.getMainPresenter();

        // Enable the options menu.
        setHasOptionsMenu(true);

        final View fragmentView = inflater.inflate(R.layout.launcher_main_fragment, container, false);

        userGuideButton = fragmentView.findViewById(R.id.open_user_guide);
        userGuideButton.setOnClickListener(this::onUserGuideClick);

        licenseInfoView = fragmentView.findViewById(R.id.license_info);
        licenseInfoView.setOnClickListener(this::onLicenseInfoClick);

        // Enable
        enableSwitch = fragmentView.findViewById(R.id.enable_engine_switch);
        // Each user toggle goes straight to presenter.setNotificationActive; setSwitchChecked
        // swaps this listener out for changes made in code.
        enableSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            presenter.setNotificationActive(isChecked);
        });

        // Settings
        final Button settingsButton = fragmentView.findViewById(R.id.settings);
        settingsButton.setOnClickListener(this::onSettingsClick);

        detectedDevicesText = fragmentView.findViewById(R.id.detected_devices_text);

        deviceDetectedLabel = fragmentView.findViewById(R.id.device_detected_label);

        tipsText = fragmentView.findViewById(R.id.tips2);

        adContainer = fragmentView.findViewById(R.id.adPlaceholder);

        // Attach this view to the presenter and fill it in.
        presenter.view = this;
        // Stored so the about dialog and the release news dialog have an activity to build on;
        // onDestroyView clears it.
        presenter.activity = getActivity();
        // Read back from the presenter just after being set, so it is this fragment and the block
        // below always runs here.
        final LauncherView launcherView = presenter.view;
        if (launcherView != null) {
            launcherView.setAppName(presenter.appInfo.getAppLabel());
            launcherView.setUserGuideVisible(presenter.guideLinkProvider.getUserGuide().isValid());
            launcherView.setDetectedDevicesVisible(presenter.mInputDeviceManager.hasDevices());
            // Tips start hidden, because a null text makes setTipsHtml set the view to GONE.
            launcherView.setTipsHtml(null);
            // Ads are shown for every license state except LICENSED.
            presenter.setAdsVisible(presenter.mLicenseState.state != LicenseChecker.LicenseStatus.LICENSED);
        }
        return fragmentView;
    }

    /**
     * <p>
     * Event: User clicks on open guide.
     * </p>
     *
     * @param v Button view.
     */
    public void onUserGuideClick(final View v) {
        presenter.navigator.openGuide();
    }

    /**
     * <p>
     * Event: User clicks on license info.
     * </p>
     *
     * @param v Button view.
     */
    public void onLicenseInfoClick(final View v) {
        presenter.navigator.navigateToBilling();
    }

    /**
     * <p>
     * Event: User clicks on settings.
     * </p>
     *
     * @param v Button view.
     */
    public void onSettingsClick(final View v) {
        final Navigator navigator = presenter.navigator;
        // Starts the settings activity from the navigator's context, and FLAG_ACTIVITY_NEW_TASK
        // lets a context that is not an activity start it.
        final Context context = navigator.context;
        final AppComponent appComponent = AppHolder.appComponent;
        final Class settingsClass = appComponent.getSettingsActivityClass();
        final Intent intent = new Intent(context, settingsClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        navigator.context.startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup runs only while a view is attached; after onDestroyView there is nothing to undo.
        final LauncherView launcherView = presenter.view;
        if (launcherView != null) {
            // Every tracked dialog is dismissed and the list emptied, so dialogs from one start do
            // not pile up across stop and start cycles.
            for (final Dialog dialog : presenter.dialogs) {
                dialog.dismiss();
            }
            presenter.dialogs.clear();
            // A pending switch text update is removed from the handler, the switch label is reset,
            // and the field is cleared so the next stop does not remove it again.
            final MainPresenter.SwitchTextRunnable switchTextRunnable = presenter.switchTextRunnable;
            if (switchTextRunnable != null) {
                presenter.handler.removeCallbacks(switchTextRunnable);
                launcherView.setSwitchText(null);
                presenter.switchTextRunnable = null;
            }
            // Removing the listeners here pairs with onStart adding them, so the presenter hears no
            // events while stopped.
            presenter.stateNotifier.listeners.remove(presenter);
            presenter.mInputDeviceManager.listeners.remove(presenter);
            presenter.mLicenseState.stateListeners.remove(presenter.licenseStatusListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final StateNotifier stateNotifier = presenter.stateNotifier;
        // The contains checks keep the presenter from being registered twice when onStart runs again.
        if (!stateNotifier.listeners.contains(presenter)) {
            stateNotifier.listeners.add(presenter);
        }
        final InputDeviceMonitor deviceMonitor = presenter.mInputDeviceManager;
        if (!deviceMonitor.listeners.contains(presenter)) {
            deviceMonitor.listeners.add(presenter);
        }
        // The license listener is added without a contains check, so it relies on onStop removing it
        // on every stop.
        presenter.mLicenseState.stateListeners.add(presenter.licenseStatusListener);
        // Runs on every start after the listeners are registered.
        presenter.refreshState();

        // Show the release news once for the current version.
        final ReleaseNewsStore newsStore = presenter.releaseNewsStore;
        final String newsVersionCode = newsStore.context.getString(
                app.input.common.R.string.release_news_version_code);
        // The news shows only when the version code in the resource equals the app's version code
        // and the stored seen version is lower; for example resource 42, app 42 and stored 41
        // shows it, stored 42 does not, and a missing preference counts as 0. A value that
        // Long.parseLong cannot read throws NumberFormatException.
        if (newsVersionCode != null && Long.parseLong(newsVersionCode) == newsStore.appInfo.getVersionCode()
                && newsStore.prefs.getLong("release_news_seen_for", 0L) < newsStore.appInfo.getVersionCode()) {
            final FragmentActivity activity = presenter.activity;
            if (activity != null) {
                final ReleaseNewsDialog newsDialog = presenter.releaseNewsDialog;
                final View checkBoxView = View.inflate(activity, app.input.common.R.layout.checkbox, null);
                final CheckBox checkBox = checkBoxView.findViewById(app.input.common.R.id.checkbox);
                checkBox.setText(app.input.common.R.string.release_news_show_again);
                // The checkbox starts checked and is handed to ReleaseNewsClickListener, which
                // reads it when OK is pressed.
                checkBox.setChecked(true);
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final ReleaseNewsStore dialogStore = newsDialog.store;
                final String title = dialogStore.context.getString(
                        app.input.common.R.string.release_news_dialog_title, dialogStore.appInfo.getVersionName());
                final String message = newsDialog.store.context.getString(
                        app.input.common.R.string.release_news_message);
                final Dialog dialog = builder.setTitle(title)
                        .setMessage(message)
                        .setView(checkBoxView)
                        .setPositiveButton(android.R.string.ok, new ReleaseNewsClickListener(newsDialog, checkBox))
                        .create();
                // Tracked so onStop can dismiss it when the fragment stops.
                presenter.dialogs.add(dialog);
                dialog.show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With view null, a later onStop skips its cleanup, and the presenter no longer holds this
        // fragment's destroyed views.
        presenter.view = null;
        presenter.activity = null;
    }

    @Override
    public void setSwitchText(final String appName) {
        // The label is built from the appName field stored by setAppName, not from the argument,
        // so the call setSwitchText(null) in onStop brings back the normal enable label.
        final String text = getString(R.string.launcher_enable_app, this.appName);
        enableSwitch.setText(text);
    }

    @Override
    public void setSwitchEnabled(final boolean enabled) {
        enableSwitch.setEnabled(enabled);
    }

    @Override
    public void setUserGuideVisible(final boolean visible) {
        final int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        userGuideButton.setVisibility(visibility);
    }

    @Override
    public void clearAdPlaceholder() {
        // Removing all views drops any earlier AdView, and GONE removes the container's space from
        // the layout.
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void loadAdMob(final String id) {
        clearAdPlaceholder();
        // A new banner AdView is made on each call and reports its events to the presenter's
        // adListener.
        final AdView adView = new AdView(requireContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(id);
        adView.setAdListener(presenter.adListener);

        adContainer.addView(adView,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The container is made visible before the request is sent; clearAdPlaceholder hides it
        // again.
        adContainer.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showDetectedDevices(final List<String> deviceList, final String appName) {
        // An empty list shows the no devices message with the stored app name; otherwise each name
        // gets its own line, for example Pad A and Pad B become "Pad A\nPad B\n" with a trailing
        // newline.
        if (deviceList.size() == 0) {
            detectedDevicesText.setText(
                    getString(R.string.launcher_no_devices_detected, this.appName));
        } else {
            final StringBuilder result = new StringBuilder();
            for (final String deviceName : deviceList) {
                result.append(deviceName);
                result.append("\n");
            }
            detectedDevicesText.setText(result);
        }
    }

    @Override
    public void setLicenseInfo(final String licenseInfoText) {
        // A null text hides the license info entirely instead of showing an empty line.
        if (licenseInfoText == null) {
            licenseInfoView.setVisibility(View.GONE);
        } else {
            licenseInfoView.setVisibility(View.VISIBLE);
            licenseInfoView.setText(licenseInfoText);
        }
    }

    /**
     * Set enable/disable switch state.
     *
     * @param enabled True is enabled.
     */
    @Override
    public void setSwitchChecked(final boolean enabled) {
        // The listener is detached while the state is set in code, so this change does not call
        // presenter.setNotificationActive, and it is then put back with the same behaviour as in
        // onCreateView.
        enableSwitch.setOnCheckedChangeListener(null);
        enableSwitch.setChecked(enabled);
        enableSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            presenter.setNotificationActive(isChecked);
        });
    }

    @Override
    public void setAppName(final String appName) {
        // Kept for later setSwitchText and showDetectedDevices calls, which format their text from
        // this field.
        this.appName = appName;
        final String text = getString(R.string.launcher_enable_app, appName);
        enableSwitch.setText(text);
    }

    @Override
    public void setTipsHtml(final String text) {
        if (text == null) {
            tipsText.setVisibility(View.GONE);
        } else {
            // Android N and later take the compact HTML mode; older versions use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tipsText.setText(Html.fromHtml(text,
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                tipsText.setText(Html.fromHtml(text));
            }
            tipsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set visibility of detected devices.
     *
     * @param visible True to show.
     */
    @Override
    public void setDetectedDevicesVisible(final boolean visible) {
        final int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        detectedDevicesText.setVisibility(visibility);

        // The label and the device text always share one visibility, so the label never shows
        // without the list.
        deviceDetectedLabel.setVisibility(visibility);
    }
}
