/*
 * Runs a background batch for one of four owners, chosen by kind: filling missing audio info,
 * image data or video info for list items, or restoring the home tab's content. submit adds one
 * child task per item, or for kind 3 the batch and three preferences, and then starts the group on
 * the owner's view. When it completes, run clears the owner's handle to it. For kinds 0 to 2 it
 * also reorders the list, but only if the current sort depends on the loaded data.
 */
package app.filelist;

import app.audiofiles.AudioFilesFragment;

import app.home.categories.CategoryFileListPresenter;
import app.home.categories.ImageCategory;
import app.home.categories.ImageFileItem;

import app.content.ContentNavigator;
import app.content.ContentViewModel;

import app.home.content.ContentType;

import app.filelist.ui.FileBrowserViewModel;

import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;

import app.filelist3.BaseFileListFragment;

import home.categories.HomeCategoriesFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import prefs.Preference;

import app.prefs.BooleanPreference;
import app.prefs.EnumPreference;
import app.prefs.FolderSetting;

import range.Checks;

import app.sort.SortOrder;

import tasks.Task;
import tasks.TaskBatch;
import tasks.TaskGroup;

import app.home.HomeFragment;

import utils.ImageLoader;

import file.list.FileListPresenter;
import file.list.VideoFileDataSource;
import file.list.VideoFileItem;

import app.ui.holder.MainHomeVideosFilesFragment;

/**
 * 调度任务
 */
public final class LoadTask extends TaskGroup {

    /** 0: MissingInfoLoader, 1: CategoryFileListPresenter, 2: FileListPresenter, 3: ContentNavigator */
    public final int kind;
    /**
     * The presenter or navigator that created this task; run and submit cast it back according to
     * kind.
     */
    public final Object owner;
    /**
     * For kinds 0 to 2, the list of items whose data is missing; for kind 3, a fresh TaskBatch.
     */
    public final Object items;

    public LoadTask(ContentNavigator owner) {
        kind = 3;
        this.owner = owner;
        items = new TaskBatch();
        // The batch is handed to ImageLoader here, before submit adds it to this group.
        ImageLoader.initialize((Task) items);
    }

    public LoadTask(MissingInfoLoader owner, ArrayList items) {
        kind = 0;
        this.owner = owner;
        this.items = items;
    }

    public LoadTask(CategoryFileListPresenter owner, ArrayList items) {
        kind = 1;
        this.owner = owner;
        this.items = items;
    }

    public LoadTask(FileListPresenter owner, ArrayList items) {
        kind = 2;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Finishing first and then clearing the owner's task field lets the owner's next
                // updateActions start a new loader; a non-null field is what stops it from doing
                // so.
                finish();

                MissingInfoLoader missingInfoLoader = (MissingInfoLoader) owner;
                missingInfoLoader.task = null;

                AudioFileList viewModel = (AudioFileList) missingInfoLoader.mvp.view.getFilesViewModel();
                // Only a duration sort depends on the loaded audio info, so other orders skip the
                // reorder.
                if (Checks.areEqual(viewModel.getSortOrder(), SortOrder.BY_DURATION)) {
                    missingInfoLoader.reorder();
                }
                break;
            case 1:
                finish();

                CategoryFileListPresenter catPresenter = (CategoryFileListPresenter) owner;
                // Clears the presenter's handle as in case 0; here resolution is the order that
                // needs a new sort.
                catPresenter.thumbnailLoader = null;

                FileBrowserViewModel viewModel2 = (ImageCategory) catPresenter.mvp.view.getFilesViewModel();
                if (Checks.areEqual(viewModel2.getSortOrder(), SortOrder.BY_RESOLUTION)) {
                    catPresenter.reorder();
                }
                break;
            case 2:
                finish();

                FileListPresenter listPresenter = (FileListPresenter) owner;
                listPresenter.pendingLoader = null;

                BaseFileListFragment fragment = listPresenter.mvp.view;
                // Video lists reorder for either a duration or a resolution sort; the sort can
                // match only one of them, so reorder runs at most once.
                if (Checks.areEqual(((VideoFileDataSource) fragment.getFilesViewModel()).getSortOrder(), SortOrder.BY_DURATION)) {
                    listPresenter.reorder();
                }
                if (Checks.areEqual(((VideoFileDataSource) fragment.getFilesViewModel()).getSortOrder(), SortOrder.BY_RESOLUTION)) {
                    listPresenter.reorder();
                }
                break;
            default:
                ContentNavigator navigator = (ContentNavigator) owner;
                ContentViewModel model = navigator.mvp.view.getContentViewModel();
                // Kind 3 restores the home tab: it marks the model as requested and reads the
                // stored folder, menu flag and content choice.
                model.requested = true;
                FileNode storageDir = ((FolderSetting) ((Preference) model.storageSetting.getValue()).value).value;
                boolean showMenu = ((BooleanPreference) ((Preference) model.menuSetting.getValue()).value).value;
                boolean isRoot = storageDir.isRoot();
                Lazy contentSetting = model.contentSetting;
                // At the root folder with the menu hidden, the navigator switches straight to the
                // stored content; otherwise the model takes that content and the current view is
                // refreshed.
                if (isRoot && !showMenu) {
                    ContentType currentContent2 = ((EnumPreference) ((Preference) contentSetting.getValue()).value).value;
                    navigator.switchContent(currentContent2);
                } else {
                    ContentType currentContent = ((EnumPreference) ((Preference) contentSetting.getValue()).value).value;
                    Checks.requireParam(currentContent, "<set-?>");
                    model.currentContent = currentContent;
                    navigator.refreshContent();
                }
                break;
        }
    }

    /** Kind 3: the HOME tab's restore step (its TaskBatch), which app.util.restoreContent completes. */
    public final Object getHost() {
        return items;
    }

    /** submit, as the HOME tab's view calls it once created. */
    public final void bind() {
        submit();
    }

    /** submit, as the image and video lists' loaders start it. */
    public final void start() {
        submit();
    }

    public final void submit() {
        switch (kind) {
            case 0:
                MissingInfoLoader missingInfoLoader = (MissingInfoLoader) owner;
                FileBrowserViewModel vm = (AudioFileList) missingInfoLoader.mvp.view.getFilesViewModel();
                // Each item's file must be Linkable; the view model supplies the task that loads
                // its audio info, and all of them are added before start.
                for (FileItem item : (List<FileItem>) items) {
                    add(vm.getAudioItem((Linkable) item.file));
                }

                AudioFilesFragment audioFilesFragment = missingInfoLoader.mvp.view;
                // Starts only after every child has been added, with the fragment as the argument.
                start(audioFilesFragment);
                break;
            case 1:
                CategoryFileListPresenter catPresenter = (CategoryFileListPresenter) owner;
                FileBrowserViewModel imageListVm = (ImageCategory) catPresenter.mvp.view.getFilesViewModel();
                for (ImageFileItem item : (List<ImageFileItem>) items) {
                    ImageInfoHolder images = (ImageInfoHolder) item.file;
                    Checks.requireParam(images, "images");
                    // Image items go through the dispatcher of the image view model's file
                    // manager, one state per image.
                    add(imageListVm.fileManager.getDispatcher().getImageState(images));
                }

                HomeCategoriesFragment view = catPresenter.mvp.view;
                start(view);
                break;
            case 2:
                FileListPresenter listPresenter = (FileListPresenter) owner;
                FileBrowserViewModel listVm = (VideoFileDataSource) listPresenter.mvp.view.getFilesViewModel();
                for (VideoFileItem item : (List<VideoFileItem>) items) {
                    // Video items' files are cast to AudioItem to fetch their info task.
                    add(listVm.getVideoInfo((AudioItem) item.file));
                }

                MainHomeVideosFilesFragment view2 = listPresenter.mvp.view;
                start(view2);
                break;
            default:
                ContentNavigator navigator = (ContentNavigator) owner;
                ContentViewModel vm2 = navigator.mvp.view.getContentViewModel();
                // The restore batch and the three preferences that run reads later are added to
                // the same group.
                add((TaskBatch) items);
                add((Preference) vm2.contentSetting.getValue());
                add((Preference) vm2.storageSetting.getValue());
                add((Preference) vm2.menuSetting.getValue());
                HomeFragment view3 = navigator.mvp.view;
                start(view3);
                break;
        }
    }

}
