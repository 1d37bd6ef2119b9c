/*
 * Shows a splash layout and closes itself after a fixed delay, with the static start as its entry
 * point from any context.
 */
package com.zalnera.ease_apps_common.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.component.LayoutRes;

/**
 * Activity that shows custom splash screen and kills itself after {@link #DISPLAY_TIME} ms.
 */
public class SplashActivity extends Activity {
	private static final int DISPLAY_TIME = 1500;
    public final Handler handler = new Handler();
    public final Runnable finishAction = this::finish;

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK allows a start from a non-activity context such as the application context;
        // CLEAR_TOP clears activities above an existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.splash_layout);
        // The handler was created on the main thread with the activity, so finish runs there 1500
        // ms after creation.
        handler.postDelayed(finishAction, DISPLAY_TIME);
    }
}
