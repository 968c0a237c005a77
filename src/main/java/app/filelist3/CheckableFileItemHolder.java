/*
 * Row holder that adds a selection check box and a check overlay on the file icon to the normal
 * file row, both shown only in selection mode.
 */
package app.filelist3;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListItem;
import app.filelist.ui.HomeComponent;
import app.filelist.ui.ViewMode;

import range.Checks;
import support.ViewFinder;

public class CheckableFileItemHolder extends FileItemHolder {

    public final CheckBox choiceBackground;

    public final View iconCheckForeground;

    public CheckableFileItemHolder(RecyclerView parent, HomeComponent context, ViewMode viewType) {
        super(parent, context, viewType);
        Checks.checkParameter(parent, "parent");
        Checks.checkParameter(context, "context");
        this.choiceBackground = (CheckBox) ViewFinder.findView(this, R.id.choiceBackgroundView);
        this.iconCheckForeground = ViewFinder.findView(this, R.id.iconCheckForegroundView);
    }

    @Override
    public void bind() {
        // The parent bind runs first, so the base row is complete before the selection views are
        // set.
        super.bind();

        FileListItem item = this.getItem();

        HomeComponent component = this.context;
        BaseFileListFragment owner = (BaseFileListFragment) component.getOwner();
        FileBrowserViewModel viewModel = owner.getViewModel();

        Object value = viewModel.selectionModeData.getValue();
        // Only a value of true turns selection mode on; null or false hide both views.
        boolean isActive = Checks.areEqual(value, true);

        View foregroundView = this.iconCheckForeground;
        CheckBox backgroundView = this.choiceBackground;

        if (isActive) {
            // 0 and 8 are View.VISIBLE and View.GONE: in selection mode the background check box
            // is always shown and reflects item.selected, while the foreground overlay appears
            // only for a selected item.
            backgroundView.setVisibility(0);

            int visibility = item.selected ? 0 : 8;
            foregroundView.setVisibility(visibility);
            backgroundView.setChecked(item.selected != false);
        } else {
            backgroundView.setVisibility(8);
            foregroundView.setVisibility(8);
        }
    }
}
