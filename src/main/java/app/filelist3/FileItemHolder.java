/*
 * Row holder for a file in the list: the constructor wires row clicks, check box changes and a
 * lazily built context menu layout, and bind draws the item for the current state. bind sets the
 * icon's description and thumbnail and dims directory rows. It then hands the item to the context
 * menu info and switches between selection mode, which shows the check box and drops the context
 * menu, and normal mode, where the owning fragment supplies the context menu. getAnimatedViews
 * lists the views the dimming applies to and can be overridden.
 */
package app.filelist3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;
import com.dravavel.fileall.suite.view.ContextMenuConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;

import app.browser.CheckChangeListener;
import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListItem;
import app.filelist.ui.HomeComponent;
import app.filelist.ui.ViewMode;
import app.files.FileNode;
import app.prefs.ThemeSetting;
import app.hook.ConfiguredCounterBase;
import app.state4.ErrorFactory;
import app.ui.listeners.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import fileutil.FileUtils;
import app.files2.ImageLoader;
import lazyviews.ContextMenuFactory;
import range.Checks;
import support.ViewFinder;

public abstract class FileItemHolder extends BaseItemHolder {

    public final ImageView iconView;
    public final CheckBox choiceView;

    /**
     * Lazy, so the context menu layout is built on the first bind that reads it, not in the
     * constructor.
     */
    public final Lazy contextMenuLayout;

    public FileItemHolder(RecyclerView parent, HomeComponent context, ViewMode viewType) {
        super(parent, context, viewType);
        Checks.checkParameter(viewType, "viewType");
        Checks.checkParameter(parent, "parent");
        Checks.checkParameter(context, "context");

        View rootView = this.itemView;
        this.iconView = (ImageView) ViewFinder.findView(this, R.id.iconView);
        this.choiceView = (CheckBox) ViewFinder.findView(this, R.id.choiceView);
        this.contextMenuLayout = Checks.lazy(new ContextMenuFactory(20, this));

        ClickDispatcher listener = new ClickDispatcher(5, this);
        CheckChangeListener callback = new CheckChangeListener(context, this, 1);

        // The base class left the row non-clickable; it is made clickable here together with its
        // click listener.
        rootView.setClickable(true);
        rootView.setOnClickListener(listener);
        choiceView.setOnCheckedChangeListener(callback);
    }

    @Override
    public void bind() {

        FileListItem item = this.getItem();
        FileNode file = item.file;

        ImageView icon = this.iconView;
        String previewUrl = file.getPath();

        icon.setContentDescription(previewUrl);

        HomeComponent component = this.context;
        BaseFileListFragment owner = (BaseFileListFragment) component.getOwner();
        FileBrowserViewModel viewModel = ((BaseFileListFragment) component.getOwner()).getViewModel();

        ErrorFactory.applyTheme(viewModel.getViewSettings(),
                ((ThemeSetting) ((ConfiguredCounterBase) viewModel.themeState.getValue()).settings).value);
        ImageLoader.loadThumbnail(icon, file, owner, 20);
        FileUtils.setMediaIcon(icon, this.getItem().isMedia);

        ArrayList animatedViews = this.getAnimatedViews();

        // directories are shown dimmed
        Iterator iterator = animatedViews.iterator();
        while (iterator.hasNext()) {
            View v = (View) iterator.next();

            if (item.isDirectory != false) {
                // A view already at 0.5 alpha is treated as dimmed and left untouched, so
                // rebinding a directory does not disable it again.
                if (v.getAlpha() == 0.5f)
                    continue;

                FileUtils.disableView(v);
                v.setAlpha(0.5f);
            } else {
                // For a file the view is enabled again and its alpha restored, so a recycled
                // row that was dimmed for a directory is shown at full alpha.
                FileUtils.enableView(v);
                v.setAlpha(1f);
            }
        }

        ContextMenuConstraintLayout layout = (ContextMenuConstraintLayout) this.contextMenuLayout.getValue();
        // The context menu info gets the current item on every bind, because a recycled row shows
        // a different item.
        layout.getCmInfo().item = this.getItem();

        Object state = ((BaseFileListFragment) component.getOwner()).getViewModel().selectionModeData.getValue();
        // In selection mode no context menu is offered; the check box is shown (0) and mirrors
        // item.selected.
        if (Checks.areEqual(state, Boolean.TRUE)) {
            ((BaseFileListFragment) component.getOwner()).getClass();

            View root = this.itemView;
            root.setOnCreateContextMenuListener(null);

            CheckBox selectionChoice = this.choiceView;
            selectionChoice.setVisibility(0);
            selectionChoice.setChecked(item.selected);
        } else {
            // Outside selection mode the owning fragment is the context menu listener and the
            // check box is GONE (8).
            BaseFileListFragment ownerFrag = (BaseFileListFragment) component.getOwner();
            ownerFrag.getClass();

            View root = this.itemView;
            root.setOnCreateContextMenuListener(ownerFrag);

            CheckBox selectionChoice = this.choiceView;
            selectionChoice.setVisibility(8);
        }
    }

    public ArrayList getAnimatedViews() {
        // Only the icon is dimmed by default; subclasses may return more views.
        View[] items = {this.iconView};
        return CollectionsKt.arrayListOf(items);
    }
}
