/*
 * Dagger factory producing the fixed list of menu entries, each pairing a string key with a
 * StringIds label and two boolean flags. get() builds the list anew on every call using
 * Arrays.asList, so the result is fixed-size: callers may replace elements with set, but add or
 * remove throws UnsupportedOperationException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.res.StringIds;
import ease.cache.MenuEntry;

import java.util.Arrays;
import java.util.List;

public final class MenuEntriesFactory implements Factory<List<MenuEntry>> {
    public final MenuEntriesModule module;

    public MenuEntriesFactory(MenuEntriesModule module) {

        this.module = module;
    }

    /**
     * The list holds 24 entries. Indices 0 to 13 run from back to scroll. Indices 14 to 22 run
     * from pinch to swipe_right, and these are the only entries whose fourth argument is false.
     * Index 23 is disable, the only entry whose third argument is false.
     */
    @Override
    public List<MenuEntry> get() {
        // Entries are built in this order, so list position follows it; the first fourteen are on by
        // default, the next nine are listed in the settings but off until turned on, and the disable
        // entry, not listed in the settings, is always on.
        List<MenuEntry> list = Arrays.asList(new MenuEntry[]{new MenuEntry("menu_entry_back", StringIds.action_menu_back, true, true),
                new MenuEntry("menu_entry_home", StringIds.action_menu_home, true, true),
                new MenuEntry("menu_entry_overview", StringIds.action_menu_overview, true, true),
                new MenuEntry("menu_entry_scroll_mode", StringIds.action_menu_scroll_mode, true, true),
                new MenuEntry("menu_entry_zoom_in", StringIds.action_menu_zoom_in, true, true),
                new MenuEntry("menu_entry_zoom_out", StringIds.action_menu_zoom_out, true, true),
                new MenuEntry("menu_entry_swipe", StringIds.action_menu_swipe_action, true, true),
                new MenuEntry("menu_entry_long_press", StringIds.action_menu_long_press, true, true),
                new MenuEntry("menu_entry_minimize", StringIds.action_menu_minimize_button, true, true),
                new MenuEntry("menu_entry_notifications", StringIds.action_menu_notifications, true, true),
                new MenuEntry("menu_entry_move_menu_button", StringIds.action_menu_move_menu, true, true),
                new MenuEntry("menu_entry_double_tap", StringIds.action_menu_double_touch_action, true, true),
                new MenuEntry("menu_entry_drag_drop", StringIds.action_drag_and_drop, true, true),
                new MenuEntry("menu_entry_scroll", StringIds.action_menu_scroll, true, true),
                new MenuEntry("menu_entry_pinch", StringIds.action_menu_pinch_action, true, false),
                new MenuEntry("menu_entry_scroll_left", StringIds.action_menu_scroll_left, true, false),
                new MenuEntry("menu_entry_scroll_down", StringIds.action_menu_scroll_down, true, false),
                new MenuEntry("menu_entry_scroll_up", StringIds.action_menu_scroll_up, true, false),
                new MenuEntry("menu_entry_scroll_right", StringIds.action_menu_scroll_right, true, false),
                new MenuEntry("menu_entry_swipe_left", StringIds.action_menu_swipe_left, true, false),
                new MenuEntry("menu_entry_swipe_down", StringIds.action_menu_swipe_down, true, false),
                new MenuEntry("menu_entry_swipe_up", StringIds.action_menu_swipe_up, true, false),
                new MenuEntry("menu_entry_swipe_right", StringIds.action_menu_swipe_right, true, false),
                new MenuEntry("menu_entry_disable", StringIds.action_menu_disable, false, true)});
        // Arrays.asList never returns null, so this check always passes.
        Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
        // The backing array is local to this call, so a set on the returned list affects only that
        // caller's copy.
        return list;
    }
}
