/*
 * Calls the presenter makes on its view: bind an item, set active, set visible.
 */
package app.ads2;

public interface ViewerFragmentView {
    void bind(final ViewerItem item);

    void setActive(final boolean active);

    void setVisible(final boolean visible);
}
