package app.di;

import d.c.b.b.b.i.j_2;

import app.res.StringIds;
import ease.cache.KeyOptions;

import java.util.List;

/**
 * Provides the fixed list of menu entries, each tied to its preference key and label string.
 */
public final class MenuEntriesFactory implements h.a.b {
    public final MenuEntriesModule module;

    public MenuEntriesFactory(MenuEntriesModule module) {

        this.module = module;
    }

    @Override
    public List<KeyOptions> get() {
        // Entries are built in this order, so list position follows it; the first fourteen pass 12
        // as their last argument and the last nine pass 4.
        List<KeyOptions> list = k.e.a.a(new KeyOptions[]{new KeyOptions("menu_entry_back", StringIds.action_menu_back, false, false,
                12), new KeyOptions("menu_entry_home", StringIds.action_menu_home, false, false, 12),
                new KeyOptions("menu_entry_overview", StringIds.action_menu_overview, false, false, 12),
                new KeyOptions("menu_entry_scroll_mode", StringIds.action_menu_scroll_mode, false, false, 12),
                new KeyOptions("menu_entry_zoom_in", StringIds.action_menu_zoom_in, false, false, 12),
                new KeyOptions("menu_entry_zoom_out", StringIds.action_menu_zoom_out, false, false, 12),
                new KeyOptions("menu_entry_swipe", StringIds.action_menu_swipe_action, false, false, 12),
                new KeyOptions("menu_entry_long_press", StringIds.action_menu_long_press, false, false, 12),
                new KeyOptions("menu_entry_minimize", StringIds.action_menu_minimize_button, false, false, 12),
                new KeyOptions("menu_entry_notifications", StringIds.action_menu_notifications, false, false, 12),
                new KeyOptions("menu_entry_move_menu_button", StringIds.action_menu_move_menu, false, false, 12),
                new KeyOptions("menu_entry_double_tap", StringIds.action_menu_double_touch_action, false, false, 12),
                new KeyOptions("menu_entry_drag_drop", StringIds.action_drag_and_drop, false, false, 12),
                new KeyOptions("menu_entry_scroll", StringIds.action_menu_scroll, false, false, 12),
                new KeyOptions("menu_entry_pinch", StringIds.action_menu_pinch_action, false, false, 4),
                new KeyOptions("menu_entry_scroll_left", StringIds.action_menu_scroll_left, false, false, 4),
                new KeyOptions("menu_entry_scroll_down", StringIds.action_menu_scroll_down, false, false, 4),
                new KeyOptions("menu_entry_scroll_up", StringIds.action_menu_scroll_up, false, false, 4),
                new KeyOptions("menu_entry_scroll_right", StringIds.action_menu_scroll_right, false, false, 4),
                new KeyOptions("menu_entry_swipe_left", StringIds.action_menu_swipe_left, false, false, 4),
                new KeyOptions("menu_entry_swipe_down", StringIds.action_menu_swipe_down, false, false, 4),
                new KeyOptions("menu_entry_swipe_up", StringIds.action_menu_swipe_up, false, false, 4),
                new KeyOptions("menu_entry_swipe_right", StringIds.action_menu_swipe_right, false, false, 4)});
        // Fails fast if the list is null, since callers of this provider may not receive null.
        j_2.A(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }
}
