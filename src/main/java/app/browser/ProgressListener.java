/*
 * Forwards each selection and deselection on an item to the holder's updateProgress, ignoring the
 * position, so the progress view tracks whether any position is selected.
 */
package app.browser;

import app.grid.SelectionListener;

public final class ProgressListener implements SelectionListener {

  public final BaseItemHolder holder;

  public ProgressListener(FileItemHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onItemSelected(int position) {
    holder.updateProgress();
  }

  @Override
  public final void onItemDeselected(int position) {
    holder.updateProgress();
  }
}
