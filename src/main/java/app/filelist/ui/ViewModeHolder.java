/*
 * Holds one int, which LazyProvider passes to getString as a string resource id.
 */
package app.filelist.ui;

public final class ViewModeHolder {

  public final int viewModeIndex;

  public ViewModeHolder(final int viewModeIndex) {
    this.viewModeIndex = viewModeIndex;
  }
}
