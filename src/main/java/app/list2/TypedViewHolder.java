/*
 * Row holder in two forms picked by type. Type 1 inflates the divider-group layout with top and
 * bottom divider views. Other values inflate the main-item layout with a title and an icon and
 * make the row clickable. Type 0 binds a MenuItem2, shows its cached title and icon, and on click
 * turns the entry into events: storage opens the file tab, a category opens the home tab with a
 * content type, and a web page opens a page or the review prompt. Every other type binds a
 * SpacerItem whose fields set the two dividers' visibility.
 */
package app.list2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;
import com.dravavel.suite.event.EventBus;

import app.category.MediaCategory;
import app.home.content.ContentType;
import app.settings.CategoryEntry;
import app.settings.ItemType;
import app.settings.ListEntry;
import app.settings.ListPresenter;
import app.settings.MenuItem2;
import app.settings.LegalPage;
import app.settings.WebPage;
import app.settings.SpacerItem;
import app.settings.StorageItem;
import navigation.NavigationTab;
import ext.ImageLoader;
import finder.ViewFinder;
import app.events.EventHub;
import app.injection.AppEvents;
import app.player.events.ContentTypeEvent;
import app.player.events.StorageSelectedEvent;
import core.App;
import navevents.NavigateEvent;
import prompt.PromptController;
import range.Checks;
import resources.FileUtils;

public final class TypedViewHolder extends BaseViewHolder {
    /**
     * For a type other than 1 these two fields hold the title TextView and the icon ImageView
     * despite their names, and bindContent casts them back to those classes.
     */
    public final View bottomDivider;
    public final View topDivider;
    /**
     * Set once by the constructor; bind, onRecycle, onClick and bindContent all switch on it and
     * treat 0 as the menu row.
     */
    public final int type;

    public TypedViewHolder(final RecyclerView recyclerView, final AllPresenter allPresenter, final int type) {
        super(type != 1 ? ItemType.MAIN_ITEM : ItemType.DIVIDER_GROUP, recyclerView, allPresenter);
        this.type = type;
        Checks.checkParameter(recyclerView, "parent");
        Checks.checkParameter(allPresenter, "context");
        if (type != 1) {
            this.topDivider = (TextView)ViewFinder.findView(this, R.id.titleView);
            this.bottomDivider = (ImageView)ViewFinder.findView(this, R.id.iconView);
            // Only the menu form is clickable; the divider form gets no click handling.
            BaseViewHolder.setupClickable(this);
        }
        else {
            this.topDivider = ViewFinder.findView(this, R.id.topDividerView);
            this.bottomDivider = ViewFinder.findView(this, R.id.bottomDividerView);
        }
    }

    @Override
    public final void bind(final ItemState itemState) {
        switch (this.type) {
            case 0:
                final ListEntry item = itemState.item;
                if (item != null) {
                    // Entries of other classes fail this cast with ClassCastException.
                    this.item = (MenuItem2)item;
                    this.bindContent();
                    return;
                }
                Checks.throwUninitialized("item");
                throw null;
            default:
                final ListEntry item2 = itemState.item;
                if (item2 != null) {
                    // Every type other than 0 is bound as a SpacerItem.
                    this.item = (SpacerItem)item2;
                    this.bindContent();
                    return;
                }
                Checks.throwUninitialized("item");
                throw null;
        }
    }

    @Override
    public final void onRecycle() {
        switch (this.type) {
            case 0:
                // Runs from ItemState.onBind and clears the icon view through ImageLoader; the
                // divider form has nothing to clear.
                ImageLoader.clearImage((ImageView)this.bottomDivider);
                break;
        }
    }

    @Override
    public final void onClick() {
        switch (this.type) {
            case 0: {
                final ListPresenter presenter = this.context.presenter;
                final ListEntry entry = this.getItem();
                // These getClass calls throw NullPointerException on a null presenter or fragment
                // before any other work is done.
                presenter.getClass();
                final AllPresenter owner = presenter.view;
                final AppEvents events = App.get().getServices();
                // Branches are chosen by the entry's class; an entry matching none of them falls
                // through and the click does nothing.
                if (entry instanceof StorageItem) {
                    final StorageItem storageItem = (StorageItem)entry;
                    // Order matters here: NavigateEvent goes out first, pending transactions are
                    // then flushed, and StorageSelectedEvent is posted last, on a different bus
                    // from the navigation.
                    EventBus.post(((EventHub) events.eventsHub.getValue()).events, new NavigateEvent(NavigationTab.FILE));
                    // The tab's transaction runs now, so a FILE tab shown for the first time is there to take the selection.
                    owner.fragment.getParentFragmentManager().executePendingTransactions();
                    EventBus.post(events.getEventPair().eventFirst, new StorageSelectedEvent(storageItem.storage));
                }
                else if (entry instanceof CategoryEntry) {
                    final CategoryEntry categoryItem = (CategoryEntry)entry;
                    final MediaCategory first = MediaCategory.MEDIA;
                    final MediaCategory category = categoryItem.category;
                    final ContentType contentType;
                    // Example: a CategoryEntry with IMAGES maps to ContentType.IMAGES, which is
                    // posted on categoryBus after the HOME navigation event.
                    if (Checks.areEqual(category, first)) {
                        contentType = ContentType.MEDIA;
                    }
                    else if (Checks.areEqual(category, MediaCategory.IMAGES)) {
                        contentType = ContentType.IMAGES;
                    }
                    else if (Checks.areEqual(category, MediaCategory.VIDEOS)) {
                        contentType = ContentType.VIDEOS;
                    }
                    else {
                        if (!Checks.areEqual(category, MediaCategory.AUDIO)) {
                            // Any category beyond the four handled here throws, so a new category
                            // needs a matching ContentType.
                            throw new IllegalArgumentException("new category to handle...");
                        }
                        contentType = ContentType.AUDIO;
                    }
                    // HOME navigation is posted before the content type, on the hub's bus rather
                    // than categoryBus.
                    EventBus.post(((EventHub) events.eventsHub.getValue()).events, new NavigateEvent(NavigationTab.HOME));
                    EventBus.post(events.getEventHub().categoryBus, new ContentTypeEvent(contentType));
                }
                else if (entry instanceof WebPage) {
                    final WebPage actionItem = (WebPage)entry;
                    // The reviews row shows the review prompt instead of opening its page;
                    // other rows open their page with the fragment's activity.
                    if (actionItem instanceof LegalPage && ((LegalPage) actionItem).kind == 1) {
                        new PromptController(owner.fragment.requireActivity()).show(false);
                    }
                    else {
                        final Fragment fragment = owner.fragment;
                        fragment.getClass();
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the row is clicked.
                        actionItem.openPage(fragment.requireActivity());
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    public final void bindContent() {
        final int type = this.type;
        final View bottomDivider = this.bottomDivider;
        final View topDivider = this.topDivider;
        switch (type) {
            case 0: {
                final AllPresenter listPresenter = this.context;
                final Fragment fragment = listPresenter.fragment;
                fragment.getClass();
                final Context viewContext = fragment.requireContext();
                final MenuItem2 item = (MenuItem2)this.getItem();
                // The subtitle is computed once by getTitle and kept on the item, so later binds
                // of the same entry reuse that string.
                if (item.subtitle == null) {
                    item.subtitle = item.getTitle(viewContext);
                }
                final String titleOrDescription = item.subtitle;
                Checks.checkNotNull((Object)titleOrDescription);
                ((TextView)topDivider).setText(titleOrDescription);
                final ImageView imageView = (ImageView)bottomDivider;
                // The same text serves as the icon's content description for accessibility
                // services.
                imageView.setContentDescription(titleOrDescription);
                // 0 and 8 are View.VISIBLE and View.GONE: an item without a valid icon resource
                // hides the icon view entirely.
                if (FileUtils.isValidResource(item.iconRes)) {
                    imageView.setVisibility(0);
                    final Integer iconRes = item.iconRes;
                    if (FileUtils.isValidResource(iconRes)) {
                        Checks.checkNotNull((Object)iconRes);
                        final int intValue = iconRes.intValue();
                        final AllFragment fragment2 = listPresenter.fragment;
                        fragment2.getClass();
                        ImageLoader.loadImage(imageView, intValue, fragment2, 12);
                    }
                }
                else {
                    imageView.setVisibility(8);
                }
                return;
            }
            default:
                // startSpace and endSpace go straight to setVisibility, so they must hold View
                // visibility constants such as VISIBLE (0), INVISIBLE (4) or GONE (8).
                topDivider.setVisibility(((SpacerItem)this.getItem()).startSpace);
                bottomDivider.setVisibility(((SpacerItem)this.getItem()).endSpace);
                return;
        }
    }
}
