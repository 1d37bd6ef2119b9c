/*
 * Callbacks a dock reports to; DockedLayout.toggle calls onCollapse while items are active.
 */
package app.dock;

public interface DockListener {
    void onCollapse();

    void onExpand();

    void onReset();
}
