/*
 * Fills the three text fields of a LicenseDialogFragment from an inflated view, replacing
 * reflection-based binding with direct lookups.
 */
package com.zalnera.ease_apps_common.ui.view.dialog_fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.component.IdResources;

public class LicenseDialogFragment_ViewBinding implements Unbinder {
    public LicenseDialogFragment_ViewBinding(LicenseDialogFragment target, View source) {
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mSummary = Utils.findRequiredViewAsType(source, IdResources.summary, "field 'mSummary'", TextView.class);
        target.mLicenseStatus = Utils.findRequiredViewAsType(source, IdResources.license_status, "field 'mLicenseStatus'", TextView.class);
        target.mTiming = Utils.findRequiredViewAsType(source, IdResources.timing, "field 'mTiming'", TextView.class);
    }

    /**
     * The constructor only assigns fields and holds no references of its own, so there is nothing
     * to release.
     */
    @Override
    public void unbind() {
        // Nothing to release
    }
}
