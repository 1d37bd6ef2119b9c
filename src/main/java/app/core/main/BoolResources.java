package app.core.main;

import app.component.ResourceIds;

/**
 * Bool resources under the name AppSettings reads them by; the values are the ones in
 * ResourceIds.
 */
public final class BoolResources {

    /**
     * Copies of the ResourceIds values; change them there, not here.
     */
    public static final int enable_sound_on_click_default = ResourceIds.enable_sound_on_click_default;

    public static final int hide_bars_default = ResourceIds.hide_bars_default;
}
