/*
 * Routes bus messages to one of four handlers chosen by kind, casting the shared owner to the type
 * that handler needs. Kind 1 opens a selected storage or leaves it on the pager adapter, and kind
 * 2 resets the folder filter and switches the content type. Kind 0 and every other kind pass a
 * deleted file to handleDelete, which drops it from the repository's storage maps or from the
 * media player's queue and pager. FileRepository subscribes a kind 0 instance to the delete bus.
 */
package app.cache;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import binding.ViewerBinding;
import app.browse.FileActionController;
import app.content.ContentNavigator;
import app.content.ContentViewModel;
import app.pages.ContentPresenter;
import app.file.model.ParentedFile;
import app.files.FileNode;
import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;
import app.home.content.ContentType;
import app.media.player.MediaPresenter;
import app.media.player.PlayerViewModel;
import app.selnelix.NodeMap;
import app.player.PlayerMvp;
import app.player.PlayerPagerAdapter;
import app.player.ViewerFragment;
import app.player.events.ContentTypeEvent;
import app.player.events.StorageSelectedEvent;
import app.ads2.ViewerItem;
import app.player.model.IndexedEntry;
import app.prefs.EnumPreference;
import app.settings2.SettingsHolder;
import app.state5.StorageCounterState;
import app.storage.StorageRootInfo;
import app.storage.virtual.AllStorageFolder;
import app.util.Navigation;
import kotlin.collections.CollectionsKt;
import com.dravavel.suite.event.EventListener;
import range.Checks;

public final class BusListener implements EventListener {
   /**
    * kind selects the branch in both onEvent and handleDelete, so one value fixes both the message
    * type expected and the class owner must have; a mismatch fails with ClassCastException.
    */
   public final int kind;
   public final Object owner;

   public BusListener(int i, Object o1) {
      this.kind = i;
      this.owner = o1;
   }

   @Override
   public final void onEvent(Object message) {
      int kind = this.kind;
      Object owner = this.owner;
      switch(kind) {
         case 0:
            handleDelete((ParentedFile) message);
            return;
         case 1: {
            StorageSelectedEvent c_ = (StorageSelectedEvent)message;
            Checks.checkNotNullParameter(c_, "event");
            FileActionController j_ = (FileActionController)owner;
            // The adapter's ready flag decides the path: when set, the storage is opened at once;
            // otherwise it is stored in pendingStorage on the adapter, replacing any storage left
            // there earlier.
            boolean ready = j_.view.fragment.getPagerAdapter().ready;
            StorageRootInfo storage = c_.storage;
            if (ready) {
               Navigation.openStorage(j_, storage);
            } else {
               j_.view.fragment.getPagerAdapter().pendingStorage = storage;
            }
            return;
         }
         case 2: {
            ContentTypeEvent a_ = (ContentTypeEvent)message;
            Checks.checkNotNullParameter(a_, "event");
            ContentNavigator a_a = (ContentNavigator)owner;
            ContentViewModel viewModel = a_a.presenter.host.getContentViewModel();
            SettingsHolder settings = viewModel.settings;
            // The filter preference's setting is turned off and the all-storage folder is selected
            // before the type is compared, so both happen whether or not the type changes.
            settings.setSettingValue((ExtendedCounterState) settings.filterPreference.getValue(), Boolean.FALSE);
            AllStorageFolder allFolder = AllStorageFolder.INSTANCE;
            viewModel.settings.selectFolder(allFolder);
            ContentPresenter presenter = a_a.presenter;
            ContentType current = ((EnumPreference) ((ConfiguredCounterBase) presenter.host.getContentViewModel().contentTypeSetting.getValue()).settings).value;
            ContentType requested = a_.contentType;
            // When the requested type is already the current one, the content is only shown with
            // true; otherwise it is shown with false and the requested type is written to the
            // content-type preference.
            if (Checks.areEqual(current, requested)) {
               a_a.showContent(true);
            } else {
               a_a.showContent(false);
               SettingsHolder settings1 = presenter.host.getContentViewModel().settings;
               Checks.checkNotNullParameter(requested, "contentType");
               settings1.setSettingValue((ExtendedCounterState) settings1.contentTypePreference.getValue(), requested);
            }
            return;
         }
         default:
            handleDelete((ParentedFile) message);
            return;
      }

   }

   // kind 0 serves the file repository, the other delete kinds a media presenter
   public final void handleDelete(ParentedFile b_) {
      int kind = this.kind;
      Object owner = this.owner;
      switch(kind) {
         case 0:
            Checks.checkNotNullParameter(b_, "event");
            // Each storage's node map gets the remove call, because the event does not say which
            // storage held the file.
            for (StorageCounterState state : (Collection<StorageCounterState>) ((FileRepository) owner).storageSet.entries.values()) {
               ((NodeMap) state.storageHelper.nodes).remove(b_.file);
            }

            return;
         default: {
            Checks.checkNotNullParameter(b_, "event");
            MediaPresenter f_ = (MediaPresenter)owner;
            PlayerViewModel playerViewModel = f_.view.host.getPlayerViewModel();
            FileNode file = b_.file;
            Checks.checkNotNullParameter(file, "file");
            ArrayList queue = playerViewModel.queue;
            Iterator iterator = queue.iterator();
            IndexedEntry removed = null;
            Object found = null;

            // Linear search for the first queue item whose file isSame as the deleted one; later
            // matches stay in the queue.
            while(iterator.hasNext()) {
               Object next = iterator.next();
               if (((ViewerItem) next).getFile().isSame(file)) {
                  found = next;
                  break;
               }
            }

            ViewerItem c_ = (ViewerItem)found;
            if (c_ != null) {
               // The position is found by equality and kept in an IndexedEntry with the item, so
               // the pager step below runs only when an item really left the queue.
               int index = queue.indexOf(c_);
               if (index != -1) {
                  queue.remove(index);
                  removed = new IndexedEntry(index, c_);
               }
            }

            PlayerMvp d_ = f_.view;
            if (removed != null) {
               ViewerFragment fragment = d_.host;
               PlayerPagerAdapter adapter = fragment.getPagerAdapter();
               ArrayList items = adapter.items;
               // The adapter's own list is searched separately, since its index need not match the
               // queue's; notifyItemRangeRemoved with count 1 tells ViewPager2 that exactly one
               // page left at that position.
               int index = items.indexOf(removed.entry);
               if (index != -1) {
                  items.remove(index);
                  adapter.notifyItemRangeRemoved(index, 1);
               }
            }

            PlayerViewModel updated = d_.host.getPlayerViewModel();
            int size = updated.queue.size();
            ViewerFragment host = d_.host;
            // An empty queue leaves nothing to show, so the hosting activity is finished;
            // getActivity is null when the fragment is not attached, hence the check.
            if (size <= 0) {
               Activity activity = host.getActivity();
               if (activity != null) {
                  activity.finish();
               }
            } else {
               ViewPager2 viewPager = ((ViewerBinding) host.getBinding()).viewPager;
               Checks.checkNotNullExpressionValue(viewPager, "viewPager");
               int currentItem = viewPager.getCurrentItem();
               ArrayList items = updated.queue;
               // getOrNull gives null for an index past the end: with two items left and the pager
               // at index 2, nothing is found and the pager jumps to page 0 without animation.
               ViewerItem current = (ViewerItem) CollectionsKt.getOrNull(items, currentItem);
               if (current != null) {
                  MutableLiveData liveItem = updated.currentItem;
                  ViewerItem shown = (ViewerItem) liveItem.getValue();
                  // The live current item is only reset when it differs, but the title and
                  // subtitle are refreshed in both branches because the item count has changed.
                  if (!Checks.areEqual(shown, current)) {
                     liveItem.setValue(current);
                     host.updateTitleSubtitle(current, currentItem, items.size());
                  } else {
                     host.updateTitleSubtitle(shown, currentItem, items.size());
                  }
               } else {
                  ((ViewerBinding) host.getBinding()).viewPager.setCurrentItem(0, false);
               }
            }

            return;
         }
      }
   }
}
