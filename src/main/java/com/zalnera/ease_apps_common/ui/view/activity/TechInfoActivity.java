package com.zalnera.ease_apps_common.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.zalnera.ease_touch.R;

import app.overlay.permission.AppInfo;
import app.support.EmailUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 * Shows the app's and the device's technical details, and sends them to support by e-mail.
 */
public class TechInfoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tech_info_activity);

        final AppInfo appInfo = new AppInfo(this);
        // The text is built once here, and the e-mail sends this same string, so it always matches
        // what the screen shows.
        final String techInfo = getTechInfo(this, appInfo);
        TextView techInfoText = findViewById(R.id.tech_info_text);
        techInfoText.setText(techInfo);

        // The subject's label and version are read when the button is clicked; this activity is
        // the context for the e-mail.
        findViewById(R.id.send_button).setOnClickListener(v -> EmailUtils.sendEmail(this,
                getString(R.string.tech_info_subject, appInfo.getAppLabel(), appInfo.getVersionName()),
                techInfo));
    }

    public static String getTechInfo(Context context, AppInfo appInfo) {
        // These are the current display metrics, giving a line such as "1080x2400 px, 420 dpi".
        // Every line, the last included, ends with a newline.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "App: " + appInfo.getAppLabel() + "\n"
                + "Package: " + appInfo.getPackageName() + "\n"
                + "Version: " + appInfo.getVersionName() + " (" + appInfo.getVersionCode() + ")\n"
                + "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n"
                + "Build: " + Build.DISPLAY + "\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + ")\n"
                + "ABIs: " + Arrays.toString(Build.SUPPORTED_ABIS) + "\n"
                + "Screen: " + metrics.widthPixels + "x" + metrics.heightPixels + " px, " + metrics.densityDpi + " dpi\n"
                + "Locale: " + Locale.getDefault() + "\n";
    }
}
