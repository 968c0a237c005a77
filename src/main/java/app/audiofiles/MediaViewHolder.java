/*
 * Abstract grid cell for videos that keeps the span it takes and passes parent, host and mode on
 * to PlaySignHolder.
 */
package app.audiofiles;

import androidx.recyclerview.widget.RecyclerView;

import app.filelist.ui.HomeComponent;
import app.filelist.ui.ViewMode;
import app.ui.holder.PlaySignHolder;

/**
 * A video cell of the grids (the video list's and the all-media list's): the video row with its
 * play sign, in the grid cell layout its mode names. columns is the cell's span in the grid row.
 */
public abstract class MediaViewHolder extends PlaySignHolder {
    public final int columns;

    public MediaViewHolder(RecyclerView parent, HomeComponent host, ViewMode mode, int columns) {
        super(parent, host, mode);
        // The span is final, so the holder never changes it after construction.
        this.columns = columns;
    }
}
