package app.core.main;

import app.component.PreferenceIds;

/**
 * Preference XML resources under the name the settings classes read them by; the values are the
 * ones in PreferenceIds.
 */
public final class XmlResources {

    /**
     * Same value as PreferenceIds.preference_fragment_base; change it there.
     */
    public static final int preference_fragment_base = PreferenceIds.preference_fragment_base;
}
