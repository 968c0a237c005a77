/*
 * Callback for a position that becomes selected or deselected.
 */
package app.grid;

public interface SelectionListener {

    void onItemSelected(int position);

    void onItemDeselected(int position);
}
