/*
 * Reacts to events that change a category's files by updating the file list's view model, then
 * sends the matching row change to the adapter. The change is a single-row ListDelete, a full
 * ListReplace, or whatever addFiles returns. FileListController creates five instances, one per
 * kind: 0 for a removed file, 1 for category content, 2 for a category option, 3 for a category
 * list and 4 for an addition. Each is an EventListener whose onEvent casts the event to its kind's
 * type. In the remove and clear cases, allFiles, selectedFiles and visibleFiles are all updated
 * before the adapter hears of the change.
 */
package app.filelist.ui;

import com.dravavel.suite.event.EventListener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.TypeIntrinsics;
import app.file.model.ParentedFile;
import app.files.FileNode;
import app.filelist3.BaseFileListFragment;
import app.filelist3.ItemAdapter;
import adapter.ContentEvent;
import adapter.ListRemove;
import adapter.ListDelete;
import adapter.ListReplace;
import app.model.CategoryAdd;
import app.model.CategoryContent;
import app.model.CategoryList;
import app.model.CategoryOption;
import app.session.Session;
import app.tools.ToolsManager;

import range.Checks;

public final class FileListEventHandler implements EventListener {

  /**
   * Set at construction; the switch sends 4, and any value outside 0 to 3, to the CategoryAdd
   * branch, so an event of another type fails on that cast.
   */
  public final int kind;
  public final FileListController controller;

  public FileListEventHandler(final FileListController controller,
      final int kind) {
    this.kind = kind;
    this.controller = controller;
  }

  /**
   * Every branch sends only a non-null change, and only when the fragment has an adapter; with no
   * adapter yet, the view model is still changed.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void onEvent(Object event) {
    FileListController controller = this.controller;
    switch(this.kind) {
      // Removes a deleted file's row: the first item in allFiles whose file equals the event's
      // file is dropped from allFiles and selectedFiles, and from visibleFiles if shown; with no
      // match nothing changes.
      case 0: {
        ParentedFile parentedFile = (ParentedFile) event;
        Checks.checkNotNullParameter(parentedFile, "event");
        BaseFileListFragment fragment =
            ((BaseFileListFragment) controller.getComponent().getFragment());
        FileBrowserViewModel viewModel = fragment.getViewModel();
        FileNode file = parentedFile.file;
        viewModel.getClass();
        Checks.checkNotNullParameter(file, "file");
        Iterator iterator = viewModel.allFiles.iterator();
        Object item;
        while (true) {
          if (!iterator.hasNext()) {
            item = null;
            break;
          }
          item = iterator.next();
          FileListItem item2 = (FileListItem) item;
          if (Checks.areEqual(item2.file, file)) {
            break;
          }
        }
        FileListItem files = (FileListItem) item;
        ContentEvent listChange = null;
        if (files != null) {
          fragment = ((BaseFileListFragment) controller.getComponent().
              getFragment());
          viewModel = fragment.getViewModel();
          viewModel.getClass();
          ArrayList allFiles = viewModel.allFiles;
          TypeIntrinsics.asMutableCollection(allFiles);
          allFiles.remove(files);

          ArrayList selectedFiles = viewModel.selectedFiles;
          TypeIntrinsics.asMutableCollection(selectedFiles);
          selectedFiles.remove(files);
          // The position is read before removal, so the ListDelete names the index the adapter
          // still shows; e.g. visible [a, b, c] with b removed gives index 1 and leaves [a, c].
          int size = viewModel.visibleFiles.indexOf(files);

          // -1 means the item is in allFiles but not among the shown rows: the backing lists still
          // lose it, but no row change is sent.
          if (size != -1) {
            viewModel.visibleFiles.remove(size);
            listChange = new ListDelete(size, files);
          }
          if (listChange != null) {
            fragment = ((BaseFileListFragment) controller.getComponent().
                getFragment());
            ItemAdapter adapter = fragment.adapter;
            if (adapter != null) {
              adapter.dispatchUpdate(listChange);
            }
          }
        }
        return;
      }
      // Content removed from a category is acted on only once the list has loaded (isReady) and
      // only when the event's category is the session's.
      case 1: {
        CategoryContent categoryContent = (CategoryContent) event;
        Checks.checkNotNullParameter(categoryContent, "event");
        BaseFileListFragment fragment =
            ((BaseFileListFragment) controller.getComponent().getFragment());
        FileBrowserViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();

        ArrayList items = viewModel.allFiles;
        ContentEvent listChange = null;

        if (viewModel.isReady && Checks.areEqual(((Session)
            viewModel.getFileService()).getCategory(),
            categoryContent.category)) {

          ToolsManager option = viewModel.getCurrentFolder();
          boolean equals = Checks.areEqual(option, categoryContent.option);
          ArrayList files = viewModel.selectedFiles;
          ArrayList newList = viewModel.visibleFiles;

          // If the event concerns the current folder or the filter flag is on, one matching row is
          // removed; otherwise the whole list is cleared when no folder is chosen, and nothing
          // happens when another folder is chosen.
          if (equals || viewModel.isFilterEnabled()) {
            Checks.checkNotNullParameter(items, "<this>");
            FileNode file = categoryContent.content;
            Checks.checkNotNullParameter(file, "file");
            Iterator iterator = items.iterator();
            Object itemsList;
            FileListItem file2;

            while (true) {
              if (!iterator.hasNext()) {
                itemsList = null;
                break;
              }
              itemsList = iterator.next();
              file2 = (FileListItem) itemsList;
              Checks.checkNotNullParameter(file2, "it");
              // Matching uses the item file's contains check against the event's content, not
              // equality, and only the first match is taken.
              if (file2.file.contains(file)) {
                break;
              }
            }

            FileListItem file3 = (FileListItem) itemsList;

            if (file3 != null) {
              // A false result from remove leaves file3 null, so nothing further is changed.
              if (!items.remove(file3)) {
                file3 = null;
              }
            }

            file2 = file3;

            if (file2 != null) {
              files.remove(file2);

              int index = newList.indexOf(file2);

              if (index != -1) {
                newList.remove(index);
                listChange = new ListDelete(index, file2);
              }
            }
          } else if (option == null) {
            // Both backing lists are emptied and visibleFiles recomputed, and the result goes out
            // as a full ListReplace.
            items.clear();
            files.clear();
            viewModel.updateVisibleFiles();
            listChange = new ListReplace(newList);
          }
        }
        if (listChange != null) {
          fragment = ((BaseFileListFragment) controller.getComponent().
              getFragment());
          ItemAdapter adapter = fragment.adapter;
          if (adapter != null) {
            adapter.dispatchUpdate(listChange);
          }
        }
        return;
      }
      // For this category, an option change clears the list when no folder is chosen or the chosen
      // folder is the event's option; the replace carries what updateVisibleFiles leaves after
      // both backing lists are emptied.
      case 2: {
        CategoryOption option = (CategoryOption) event;
        Checks.checkNotNullParameter(option, "event");
        BaseFileListFragment fragment =
            ((BaseFileListFragment) controller.getComponent().getFragment());
        FileBrowserViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        ContentEvent listChange = null;
        if (viewModel.isReady && Checks.areEqual(((Session)
            viewModel.getFileService()).getCategory(), option.category)) {
          ToolsManager folder = viewModel.getCurrentFolder();
          if ((folder == null) || Checks.areEqual(folder, option.option)) {
            viewModel.allFiles.clear();
            viewModel.selectedFiles.clear();
            viewModel.updateVisibleFiles();
            listChange = new ListReplace(viewModel.visibleFiles);
          }
        }
        if (listChange != null) {
          fragment = ((BaseFileListFragment) controller.getComponent().
              getFragment());
          ItemAdapter adapter = fragment.adapter;
          if (adapter != null) {
            adapter.dispatchUpdate(listChange);
          }
        }
        return;
      }
      // New items for the category are added only with the filter flag on; addFiles builds the
      // change, and a null change sends nothing.
      case 3: {
        CategoryList list = (CategoryList) event;
        Checks.checkNotNullParameter(list, "event");
        BaseFileListFragment fragment =
            ((BaseFileListFragment) controller.getComponent().getFragment());
        FileBrowserViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        ContentEvent listChange = null;
        if (viewModel.isReady && Checks.areEqual(((Session)
            viewModel.getFileService()).getCategory(), list.category)) {
          if (viewModel.isFilterEnabled()) {
            listChange = viewModel.addFiles((Iterable) list.items);
          }
        }
        if (listChange != null) {
          fragment = ((BaseFileListFragment) controller.getComponent().
              getFragment());
          ItemAdapter adapter = fragment.adapter;
          if (adapter != null) {
            adapter.dispatchUpdate(listChange);
          }
        }
        return;
      }
      // Kind 4 and any other value: an added item whose file passes the current folder's contains
      // check adds the item's parents; with no folder chosen the event is ignored.
      default: {
        CategoryAdd add = (CategoryAdd) event;
        Checks.checkNotNullParameter(add, "event");
        BaseFileListFragment fragment =
            ((BaseFileListFragment) controller.getComponent().getFragment());
        FileBrowserViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        ContentEvent listChange = null;
        if (viewModel.isReady && Checks.areEqual(((Session)
            viewModel.getFileService()).getCategory(), add.category)) {
          ToolsManager folder = viewModel.getCurrentFolder();
          if (folder != null) {
            if (folder.file.contains(add.addItem.file)) {
              listChange = viewModel.addFiles(add.addItem.parents);
            }
          }
        }
        if (listChange != null) {
          fragment = ((BaseFileListFragment) controller.getComponent().
              getFragment());
          ItemAdapter adapter = fragment.adapter;
          if (adapter != null) {
            adapter.dispatchUpdate(listChange);
          }
        }
        return;
      }
    }
  }
}
