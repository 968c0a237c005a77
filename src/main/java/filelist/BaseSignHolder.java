/*
 * Renames FileItemView's hooks. The final bind, getAnimatedViews and updateVariable forward to the
 * overridable bindAd, getViews and updateLabel, whose own bodies call the superclass versions.
 * Subclasses override the new names and call super to keep the base row behaviour.
 */
package filelist;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.filelist.ui.HomeComponent;
import app.filelist.ui.ViewMode;
import app.filelist3.FileItemView;

/**
 * A file row (FileItemView) under the names the video rows (PlaySignHolder) build on: binding is
 * bindAd, the sort column is the label, the dimmed views are getViews, and the host is the list's
 * component.
 */
public abstract class BaseSignHolder extends FileItemView {

    public final TextView labelView;
    public final HomeComponent host;

    public BaseSignHolder(RecyclerView parent, HomeComponent host, ViewMode mode) {
        super(parent, host, mode);
        // labelView is the same TextView as variableView, so either name updates one view.
        this.labelView = this.variableView;
        this.host = host;
    }

    @Override
    public final void bind() {
        bindAd();
    }

    /** Binds the row (title, caption, the sort column). */
    public void bindAd() {
        // super.bind() skips this class's bind; calling bind() here would lead back to bindAd
        // without end.
        super.bind();
    }

    @Override
    public final ArrayList getAnimatedViews() {
        return getViews();
    }

    /** The views dimmed while the row's file is not available. */
    public ArrayList getViews() {
        return super.getAnimatedViews();
    }

    @Override
    public final void updateVariable() {
        updateLabel();
    }

    /** Shows the value of the current sort order in the label. */
    public void updateLabel() {
        super.updateVariable();
    }

    /** Shows the row's texts again after its file's info changed. */
    public final void refresh() {
        // Calls updateLabel directly, so a subclass override applies here too.
        updateCaption();
        updateLabel();
    }
}
