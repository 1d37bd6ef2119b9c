package app.dock;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.common.prefs.CommonPreferences;
import app.overlay.TouchOverlayView;
import com.zalnera.ease_touch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The big action menu (layout action_menu_big): a menu button in a screen corner that opens a
 * full-screen panel of big labelled buttons, shown a page at a time with before, close and next
 * buttons. The "move menu" entry moves the menu button to the opposite corner.
 */
public class ActionMenuBig implements Dock, DockConfigWatcher.Listener {

    public static ActionMenuItem toggleMoveMenuButton;

    /**
     * The item that stands for the "move menu" entry; the overlay menu controller keeps its
     * enabled flag.
     */
    public static ActionMenuItem obtainToggleMoveMenuButton() {
        // Built on first call and kept for the process. Every menu and the controller then share
        // this item and its enabled flag.
        if (toggleMoveMenuButton == null) {
            toggleMoveMenuButton = new ActionMenuItem(R.id.toggle_move_menu, "menu_entry_move_menu_button",
                    R.drawable.ic_move_menu_up_right, R.string.action_menu_move_menu, Dock.Mode.BIG);
        }
        return toggleMoveMenuButton;
    }

    public final DockListener listener;
    public final DockConfigWatcher config;
    public final CommonPreferences prefs;

    public final View root;
    public final View openButton;
    public final View panel;
    public final ViewGroup grid;
    public final View pageBefore;
    public final View pageNext;
    public final View closeButton;

    /** The buttons of the page on show. */
    public final List<View> pageButtons = new ArrayList<>();

    public boolean expanded = false;
    public boolean destroyed = false;
    public int page = 0;
    /** False puts the menu button at the bottom left, true at the top right. */
    public boolean upRight;

    public ActionMenuBig(DockManager manager, TouchOverlayView parent, DockListener listener,
                         DockConfigWatcher config, CommonPreferences prefs) {
        this.listener = listener;
        this.config = config;
        this.prefs = prefs;

        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_menu_big, parent, false);
        openButton = root.findViewById(R.id.open);
        panel = root.findViewById(R.id.action_menu_big_view);
        grid = root.findViewById(R.id.action_container);
        pageBefore = root.findViewById(R.id.page_before);
        pageNext = root.findViewById(R.id.page_next);
        closeButton = root.findViewById(R.id.close);

        openButton.setOnClickListener(v -> expand());
        closeButton.setOnClickListener(v -> dismiss());
        pageBefore.setOnClickListener(v -> showPage(page - 1));
        pageNext.setOnClickListener(v -> showPage(page + 1));

        // Restores the saved corner; with nothing saved the button starts at the bottom left.
        upRight = prefs.preferences.getBoolean(prefs.bigButtonPositionKey, false);
        placeOpenButton();
        panel.setVisibility(View.GONE);
        openButton.setVisibility(View.VISIBLE);

        // The menu created last takes the listener.
        config.listener = this;
    }

    @Override
    public void destroy() {
        // An open menu closes first, so the controller hears the reset and leaves menu mode.
        dismiss();
        destroyed = true;
        // Clears the listener only if it is still this menu. Destroying an older menu then cannot
        // unhook a newer one.
        if (config.listener == this) {
            config.listener = null;
        }
        for (ActionMenuItem item : config.items) {
            item.reset();
        }
    }

    /**
     * Clicks the button under the screen point. Returns its id, -1 when the closed menu was not
     * hit, and -2 when a click outside the open panel closed it.
     */
    @Override
    public int dispatchTouch(int x, int y) {
        if (!expanded) {
            if (isHit(openButton, x, y)) {
                openButton.performClick();
                return openButton.getId();
            }
            return -1;
        }
        // Page buttons come before the navigation buttons, and the first hit wins.
        List<View> buttons = new ArrayList<>(pageButtons);
        buttons.add(pageBefore);
        buttons.add(closeButton);
        buttons.add(pageNext);
        for (View button : buttons) {
            if (isHit(button, x, y)) {
                button.performClick();
                return button.getId();
            }
        }
        // Checked last: a touch on the panel's background is consumed without closing the menu.
        if (isHit(panel, x, y)) {
            return panel.getId();
        }
        dismiss();
        return -2;
    }

    @Override
    public void expand() {
        // These guards make expand and dismiss idempotent, so the listener hears onExpand and
        // onReset once per change. After destroy, neither fires.
        if (expanded || destroyed) {
            return;
        }
        expanded = true;
        openButton.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
        // Opening always starts on the first page.
        showPage(0);
        listener.onExpand();
    }

    @Override
    public void dismiss() {
        if (!expanded || destroyed) {
            return;
        }
        expanded = false;
        panel.setVisibility(View.GONE);
        openButton.setVisibility(View.VISIBLE);
        clearPage();
        listener.onReset();
    }

    @Override
    public Dock.Mode getType() {
        return Dock.Mode.BIG;
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public boolean isTouchOnToggle(int x, int y) {
        return !expanded && isHit(openButton, x, y);
    }

    /**
     * The number of columns and rows follows the orientation, so an open page is laid out again.
     */
    public void onOrientationChanged() {
        if (expanded) {
            showPage(page);
        }
    }

    public final List<ActionMenuItem> visibleItems() {
        List<ActionMenuItem> items = new ArrayList<>();
        for (ActionMenuItem item : config.items) {
            if (item.isVisibleIn(Dock.Mode.BIG)) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Lays out the buttons of one page, 3 columns by 4 rows in portrait and 4 by 3 in landscape.
     * A page number out of range is clamped.
     */
    public final void showPage(int number) {
        boolean landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        int columns = landscape ? 4 : 3;
        int rows = landscape ? 3 : 4;
        int perPage = columns * rows;
        List<ActionMenuItem> items = visibleItems();
        // Round up, with at least one page. For example, 13 items in portrait (12 per page) gives
        // (13 + 11) / 12 = 2 pages. No items gives 1 blank page.
        int pages = Math.max(1, (items.size() + perPage - 1) / perPage);
        // Clamps the page, so "before" on page 0 stays on 0 and "next" on the last page stays
        // there.
        page = Math.max(0, Math.min(number, pages - 1));

        clearPage();
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        LinearLayout row = null;
        int first = page * perPage;
        int last = Math.min(items.size(), first + perPage);
        // Always fills every slot. Empty slots are INVISIBLE, not GONE, so they keep their space
        // and a short last page keeps the same button size and positions.
        for (int i = 0; i < perPage; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(root.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                // Height 0 with weight 1 splits the grid's height evenly among the rows.
                grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            View button = inflater.inflate(R.layout.action_menu_button, row, false);
            if (first + i < last) {
                bindButton(items.get(first + i), button);
            } else {
                button.setVisibility(View.INVISIBLE);
            }
            row.addView(button);
        }
        // INVISIBLE keeps the close button in place, and isHit skips hidden arrows because
        // isShown() is false.
        pageBefore.setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
        pageNext.setVisibility(page < pages - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public final void bindButton(ActionMenuItem item, View button) {
        ImageView icon = button.findViewById(R.id.icon);
        TextView label = button.findViewById(R.id.label);
        // The button takes the item's id, which is what dispatchTouch returns on a hit.
        button.setId(item.id);
        if (item.id == R.id.toggle_move_menu) {
            // The arrow points to where the menu button goes.
            icon.setImageResource(upRight ? R.drawable.ic_move_menu_down_left : R.drawable.ic_move_menu_up_right);
            label.setText(item.getTitle());
            button.setContentDescription(button.getContext().getText(item.getTitle()));
            button.setOnClickListener(v -> moveMenu());
        } else {
            icon.setImageResource(item.iconRes);
            label.setText(item.getTitle());
            button.setContentDescription(button.getContext().getText(item.getTitle()));
            item.bindView(button);
            // The menu closes once an item has run; an item waiting for confirmation keeps it open.
            button.setOnClickListener(v -> {
                if (item.perform()) {
                    dismiss();
                }
            });
        }
        pageButtons.add(button);
    }

    public final void clearPage() {
        // Resets every item, including those not on the page on show.
        for (ActionMenuItem item : config.items) {
            item.reset();
        }
        pageButtons.clear();
        grid.removeAllViews();
    }

    /**
     * Moves the menu button to the opposite corner, remembers the corner and closes the menu.
     */
    public final void moveMenu() {
        upRight = !upRight;
        // apply() writes in the background; the new corner is used at once from the field.
        prefs.preferences.edit().putBoolean(prefs.bigButtonPositionKey, upRight).apply();
        placeOpenButton();
        dismiss();
    }

    public final void placeOpenButton() {
        ViewGroup.LayoutParams params = openButton.getLayoutParams();
        // With other layout params, the button stays where it is and only the saved flag changes.
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rules = (RelativeLayout.LayoutParams) params;
            // Clears all four edges first. Otherwise the old corner's rules would stay alongside
            // the new ones, for instance top and bottom together.
            rules.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            rules.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rules.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rules.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rules.addRule(upRight ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            rules.addRule(upRight ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            openButton.setLayoutParams(rules);
        }
    }

    /**
     * True when the view is on show and the screen point lies inside it.
     */
    public static boolean isHit(View view, int x, int y) {
        if (!view.isShown()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Right and bottom edges are exclusive. A view at x 100 with width 50 covers x 100 to 149.
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }
}
