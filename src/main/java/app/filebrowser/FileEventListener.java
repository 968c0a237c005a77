/*
 * Event-bus listener that keeps the home screen's item lists in step with file and category
 * changes. The id chosen at construction decides which event type it casts the argument to. Each
 * handler edits the view model's allItems, filteredItems, displayItems or root folder. It then
 * reports the result through notifyListener as a ListDelete, a ListInsert or a ListRemove carrying
 * a QUANTITY payload. Every handler except id 0 acts only while the view model's searching flag is
 * set and the event's category equals the folder manager's current category. Otherwise it sends
 * nothing.
 */
package app.filebrowser;

import app.model.CategoryAdd;
import app.model.CategoryContent;
import app.model.CategoryFolder;
import app.model.CategoryList;
import app.model.CategoryOption;
import app.category.model.Category;
import kotlin.collections.CollectionsKt;
import app.file.model.ParentedFile;
import app.files.FileNode;
import app.folders.FolderManager;
import app.list.BaseFileListFragment;
import adapter.ContentEvent;
import adapter.ListDelete;
import adapter.ListInsert;
import adapter.ListPayload;
import adapter.PayloadChange;
import adapter.ListRemove;
import range.Checks;
import app.tools.ToolsManager;
import app.util.ViewFinder;

import com.dravavel.suite.event.EventListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FileEventListener implements EventListener {
   public final int id;
   public final HomePresenter fragment;

   @Override
   public final void onEvent(Object it) {
      // Every payload event built below carries this single QUANTITY change type.
      PayloadChange payloadType = PayloadChange.QUANTITY;
      HomePresenter presenter = this.fragment;
      switch (id) {
         case 0: {
            ParentedFile event = (ParentedFile) it;
            Checks.checkNotNullParameter(event, "event");
            // Every pending FolderState is checked, so one removed file can empty and drop several
            // pending folders in a single event.
            Iterator iterator = ((BaseFileListFragment) presenter.getScreen().getFragment()).getViewModel().pendingItems.iterator();
            while (iterator.hasNext()) {
               FolderState state = (FolderState) iterator.next();
               FileNode file = event.file;
               Checks.checkNotNullParameter(file, "file");
               ArrayList children = state.children;
               // a pending folder goes away once its last file is removed
               if (children.remove(file) && children.size() == 0) {
                  // Removing through the iterator lets the state leave pendingItems without
                  // breaking the running iteration.
                  iterator.remove();
                  HomeViewModel viewModel = ((BaseFileListFragment) presenter.getScreen().getFragment()).getViewModel();
                  FileItem item = state.folder;
                  Checks.checkNotNullParameter(item, "item");
                  // The folder's item leaves all three lists. allItems and filteredItems drop it
                  // by value; displayItems drops it by index so the old position can be reported.
                  viewModel.allItems.remove(item);
                  viewModel.filteredItems.remove(item);
                  ArrayList displayItems = viewModel.displayItems;
                  int index = displayItems.indexOf(item);
                  ListDelete removal;
                  // An index of -1 means the item was not on screen, so no event is sent. For
                  // example, display [A, F, B] with F at index 1 gives ListDelete(1, F) and leaves
                  // [A, B].
                  if (index != -1) {
                     displayItems.remove(index);
                     removal = new ListDelete(index, item);
                  } else {
                     removal = null;
                  }
                  if (removal != null) {
                     ((BaseFileListFragment) presenter.getScreen().getFragment()).notifyListener(removal);
                  }
               }
            }
            return;
         }
         case 1: {
            CategoryContent event = (CategoryContent) it;
            Checks.checkNotNullParameter(event, "event");
            HomeViewModel viewModel = ((BaseFileListFragment) presenter.getScreen().getFragment()).getViewModel();
            Object changes;
            // Outside searching mode the change list is empty and the loop below sends nothing.
            if (!viewModel.searching) {
               changes = CollectionsKt.emptyList();
            } else {
               // Changes are collected in order, root folder first and then the matching folder
               // item, and sent one by one after collection.
               ArrayList list = new ArrayList<>();
               Category category = ((FolderManager) viewModel.getFolderManager()).getCategory();
               if (Checks.areEqual(event.category, category)) {
                  ArrayList rootItems = viewModel.getRootFolder().items;
                  // The root folder is only touched when the event's content is found among the
                  // root's items.
                  FileNode found = ViewFinder.findFile(event.content, rootItems);
                  ArrayList displayItems = viewModel.displayItems;
                  if (found != null) {
                     // A root folder that is not in displayItems yields no root event.
                     int index = displayItems.indexOf(viewModel.getRootFolder());
                     if (index != -1) {
                        // Non-empty root folder gets a change payload; empty root folder is
                        // taken out of the display list and reported as removed.
                        if (!viewModel.getRootFolder().items.isEmpty()) {
                           FolderItem root = viewModel.getRootFolder();
                           PayloadChange[] types = {payloadType};
                           list.add(new ListRemove(root, index, new ListPayload(types)));
                        } else {
                           FolderItem root = viewModel.getRootFolder();
                           // The root is removed before the folder item's index is looked up, so
                           // that index reflects the shorter list. For example, root at 0 and
                           // folder at 2 leaves the folder at 1.
                           displayItems.remove(index);
                           list.add(new ListDelete(index, root));
                        }
                     }
                  }
                  // Takes the first item in allItems whose folder equals the event's folder; later
                  // matches are ignored.
                  Object match = null;
                  for (Object candidate : viewModel.allItems) {
                     if (Checks.areEqual(((FileItem) candidate).folder, event.folder)) {
                        match = candidate;
                        break;
                     }
                  }
                  FileItem item = (FileItem) match;
                  if (item != null) {
                     // The folder item is not removed, only reported as changed, and only when it
                     // is currently displayed.
                     int index = displayItems.indexOf(item);
                     if (index != -1) {
                        PayloadChange[] types = {payloadType};
                        list.add(new ListRemove(item, index, new ListPayload(types)));
                     }
                  }
               }
               changes = list;
            }
            for (ContentEvent change : (Iterable<ContentEvent>) changes) {
               ((BaseFileListFragment) presenter.getScreen().getFragment()).notifyListener(change);
            }
            return;
         }
         case 2: {
            CategoryOption event = (CategoryOption) it;
            Checks.checkNotNullParameter(event, "event");
            HomeViewModel viewModel = ((BaseFileListFragment) presenter.getScreen().getFragment()).getViewModel();
            // Stays null unless a displayed item is removed, so no event is sent otherwise.
            ListDelete removal = null;
            if (viewModel.searching) {
               Category category = ((FolderManager) viewModel.getFolderManager()).getCategory();
               if (Checks.areEqual(event.category, category)) {
                  ArrayList allItems = viewModel.allItems;
                  Iterator iterator = allItems.iterator();
                  Object found;
                  // Scans allItems for the first FileItem whose folder equals the event's folder;
                  // found ends as null when the iterator runs out.
                  do {
                     if (!iterator.hasNext()) {
                        found = null;
                        break;
                     }
                     found = iterator.next();
                  } while (!Checks.areEqual(((FileItem) found).folder, event.folder));
                  FileItem item = (FileItem) found;
                  if (item != null) {
                     // The item leaves allItems and filteredItems even when it is not displayed;
                     // only a removal from displayItems yields an event.
                     allItems.remove(item);
                     viewModel.filteredItems.remove(item);
                     ArrayList displayItems = viewModel.displayItems;
                     int index = displayItems.indexOf(item);
                     if (index != -1) {
                        displayItems.remove(index);
                        removal = new ListDelete(index, item);
                     }
                  }
               }
            }
            if (removal != null) {
               ((BaseFileListFragment) presenter.getScreen().getFragment()).notifyListener(removal);
            }
            return;
         }
         case 3: {
            CategoryList event = (CategoryList) it;
            Checks.checkNotNullParameter(event, "event");
            HomeViewModel viewModel = ((BaseFileListFragment) presenter.getScreen().getFragment()).getViewModel();
            ContentEvent change = null;
            if (viewModel.searching) {
               Category category = ((FolderManager) viewModel.getFolderManager()).getCategory();
               if (Checks.areEqual(event.category, category)) {
                  // Only files that pass the view model's filter are added to the root; an empty
                  // result sends nothing.
                  Collection collection = viewModel.filterFiles((Iterable) event.files);
                  if (!collection.isEmpty()) {
                     viewModel.getRootFolder().items.addAll(collection);
                     ArrayList displayItems = viewModel.displayItems;
                     // Whether the root was shown before the rebuild decides between a change
                     // event and an insert event.
                     boolean wasShown = displayItems.contains(viewModel.getRootFolder());
                     viewModel.rebuildDisplayItems();
                     if (displayItems.contains(viewModel.getRootFolder())) {
                        // A root that was already shown gets its count change reported at its
                        // current position.
                        if (wasShown) {
                           FolderItem root = viewModel.getRootFolder();
                           int index = displayItems.indexOf(viewModel.getRootFolder());
                           PayloadChange[] types = {payloadType};
                           change = new ListRemove(root, index, new ListPayload(types));
                        } else {
                           // A newly shown root takes the current view mode before the insert is
                           // reported, so it uses the compact list or grid layout.
                           viewModel.getRootFolder().setViewMode(viewModel.getViewMode());
                           FolderItem root = viewModel.getRootFolder();
                           int index = displayItems.indexOf(viewModel.getRootFolder());
                           change = new ListInsert(index, root);
                        }
                     }
                  }
               }
            }
            if (change != null) {
               ((BaseFileListFragment) presenter.getScreen().getFragment()).notifyListener(change);
            }
            return;
         }
         case 4: {
            CategoryAdd event = (CategoryAdd) it;
            Checks.checkNotNullParameter(event, "event");
            HomeViewModel viewModel = ((BaseFileListFragment) presenter.getScreen().getFragment()).getViewModel();
            ListRemove change = null;
            if (viewModel.searching) {
               Category category = ((FolderManager) viewModel.getFolderManager()).getCategory();
               if (Checks.areEqual(event.category, category)) {
                  // Takes the first item whose folder's file reports that it contains the event
                  // folder's file.
                  Iterator iterator = viewModel.allItems.iterator();
                  Object found;
                  do {
                     if (!iterator.hasNext()) {
                        found = null;
                        break;
                     }
                     found = iterator.next();
                  } while (!((FileItem) found).folder.file.contains(event.folder.file));
                  FileItem item = (FileItem) found;
                  if (item != null) {
                     // Only a displayed match is reported, as a QUANTITY change; no list is
                     // modified in this case.
                     int index = viewModel.displayItems.indexOf(item);
                     if (index != -1) {
                        PayloadChange[] types = {payloadType};
                        change = new ListRemove(item, index, new ListPayload(types));
                     }
                  }
               }
            }
            if (change != null) {
               ((BaseFileListFragment) presenter.getScreen().getFragment()).notifyListener(change);
            }
            return;
         }
         default: {
            // Every id outside 0 to 4 handles CategoryFolder events.
            CategoryFolder event = (CategoryFolder) it;
            Checks.checkNotNullParameter(event, "event");
            HomeViewModel viewModel = ((BaseFileListFragment) presenter.getScreen().getFragment()).getViewModel();
            ListInsert insert = null;
            if (viewModel.searching) {
               Category category = ((FolderManager) viewModel.getFolderManager()).getCategory();
               if (Checks.areEqual(event.category, category)) {
                  Object added = event.folder;
                  // A folder that is not a ToolsManager is ignored.
                  ToolsManager folder = added instanceof ToolsManager ? (ToolsManager) added : null;
                  if (folder != null) {
                     FileItem item = new FileItem(folder);
                     // The view mode is set before the item joins any list, so it renders in the
                     // current layout.
                     item.setViewMode(viewModel.getViewMode());
                     viewModel.allItems.add(item);
                     // An item that is not visible joins only allItems. The lookup below then
                     // returns -1, and no insert is sent.
                     boolean visible = viewModel.isVisible(item);
                     ArrayList displayItems = viewModel.displayItems;
                     if (visible) {
                        viewModel.filteredItems.add(item);
                        // Visible items are appended. For example, with 3 items on screen the new
                        // item lands at index 3, giving ListInsert(3, item).
                        displayItems.add(item);
                     }
                     int index = displayItems.indexOf(item);
                     if (index != -1) {
                        insert = new ListInsert(index, item);
                     }
                  }
               }
            }
            if (insert != null) {
               ((BaseFileListFragment) presenter.getScreen().getFragment()).notifyListener(insert);
            }
            return;
         }
      }
   }

   public FileEventListener(HomePresenter fragment, int id) {
      super();
      this.id = id;
      this.fragment = fragment;
   }
}
