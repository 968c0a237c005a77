/*
 * One RecyclerView adapter class serving two lists, chosen by which constructor ran: kind 0 for
 * the file list component, whose rows are FileListItem, and kind 1 for the folder browser
 * component, whose rows are FileItemBase. Every method switches on kind and casts source and items
 * to that list's types. The items list must be set with setItems or submitList before anything
 * reads it, since getItems throws while it is null. Changes arrive either as a whole new list
 * through submitItems or as ContentEvent values through dispatchUpdate, which turns each event
 * into the matching notify call.
 */
package app.filelist3;

import androidx.recyclerview.widget.RecyclerView;

import app.list.CaptionItemHolder;
import app.list.CaptionSelectHolder;
import app.list.FolderItemHolder;
import app.list.HolderTask;
import app.filebrowser.FileItemBase;
import app.filebrowser.HomeHost;
import app.filebrowser.LayoutMode;
import app.state4.ErrorFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.filelist.ui.HomeComponent;
import app.filelist.ui.FileListItem;

import adapters.BaseListAdapter;
import adapter.ContentEvent;
import adapter.ListDelete;
import adapter.ListInsert;
import adapter.ListInsertAfter;
import adapter.ListMove;
import adapter.ListPayload;
import adapter.ListRemove;
import adapter.ListReplace;
import adapter.PayloadChange;

import recycling.HolderBase;
import recycling.ListUpdater;

import range.Checks;
import kotlin.collections.CollectionsKt;

public final class ItemAdapter<T> extends BaseListAdapter {

    /**
     * 0 or 1, fixed by the constructor; it selects the branch in every switch below.
     */
    public final int kind;

    /**
     * The HomeComponent given to the constructor, typed Object because the two kinds use different
     * HomeComponent classes.
     */
    public final Object source;

    /**
     * Null until setItems runs; it is read through getItems, which throws for null.
     */
    public List items;

    public ItemAdapter(HomeComponent context) {
        super();
        kind = 0;
        Checks.checkParameter(context, "context");
        source = context;
    }

    public ItemAdapter(app.filebrowser.HomeComponent context) {
        super();
        kind = 1;
        Checks.checkParameter(context, "context");
        source = context;
    }

    @Override
    public final int getItemCount() {
        // Both kinds count the same list, so this throws like getItems if no list was set yet.
        switch (kind) {
            case 0:
                return this.getItems().size();
            default:
                return this.getItems().size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (kind) {
            case 0:
                // View types come from the item: the file list's viewType field or the browser
                // item's layout state id, which onCreateViewHolder maps back to a LayoutMode.
                FileListItem item = (FileListItem) getItems().get(position);
                return item.viewType.viewType;
            default:
                FileItemBase item2 = (FileItemBase) getItems().get(position);
                return item2.viewState.id;
        }
    }

    @Override
    public final void onBindViewHolder(HolderBase holder, int position) {
        switch (kind) {
            case 0:
                FileItemViewHolder fVH = (FileItemViewHolder) holder;
                FileListItem item = (FileListItem) getItems().get(position);
                Checks.checkParameter(item, "item");
                // item is set before bind because bind reads it through getItem, which throws
                // while it is null.
                fVH.holder.item = item;
                fVH.holder.bind();
                return;
            default:
                HolderTask task = (HolderTask) holder;
                FileItemBase item2 = (FileItemBase) getItems().get(position);
                int flags = HolderTask.NO_FLAGS;
                Checks.checkParameter(item2, "item");
                task.item = item2;
                app.list.BaseItemHolder ih = task.holder;
                // A full bind passes a null payload.
                ih.bind(task, null);
                return;
        }
    }

    @Override
    public final void onBindViewHolderWithPayloads(HolderBase holder, int position, List payloads) {
        switch (kind) {
            // Only kind 1 uses payloads; kind 0 falls through to a full bind.
            case 1:
                HolderTask task = (HolderTask) holder;
                Checks.checkParameter(payloads, "payloads");

                FileItemBase item = (FileItemBase) getItems().get(position);

                ArrayList pl = new ArrayList();
                // Entries that are not ListPayload are dropped.
                Iterator iterator = ((Iterable) payloads).iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof ListPayload) {
                        pl.add(next);
                    }
                }

                // merge the changed fields of all payloads into one payload
                ArrayList fields = new ArrayList();
                Iterator iterator2 = pl.iterator();
                while (iterator2.hasNext()) {
                    Object next = iterator2.next();
                    Iterable changes = (Iterable) ((ListPayload) next).changes;
                    CollectionsKt.addAll(fields, changes);
                }

                // Grouping by each PayloadChange, by equals and hashCode and in first-seen order,
                // keeps every distinct change once. Example: payloads [ListPayload(A, B), other,
                // ListPayload(B, C)] give fields A, B, B, C and one merged ListPayload(A, B, C).
                LinkedHashMap groups = new LinkedHashMap();
                Iterator i1 = fields.iterator();
                while (i1.hasNext()) {
                    Object elem = i1.next();
                    PayloadChange f = (PayloadChange) elem;
                    Object key = groups.get(f);
                    boolean absent = false;
                    if (key == null) {
                        absent = true;
                        key = new ArrayList<>();
                    }
                    List list = (List) key;
                    if (absent) {
                        groups.put(f, list);
                    }
                    list.add(elem);
                }

                ListPayload p = new ListPayload(CollectionsKt.toList(groups.keySet()));
                Checks.checkParameter(item, "item");
                task.item = item;
                // The merged payload is bound the same way as a full bind, with p in place of
                // null.
                task.holder.bind(task, p);
                break;
            default:
                onBindViewHolder(holder, position);
                break;
        }
    }

    @Override
    public final HolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (kind) {
            case 0: {
                Checks.checkParameter(parent, "parent");
                HomeComponent comp = (HomeComponent) source;
                // The file list asks its owning fragment for the row holder and wraps it for the
                // RecyclerView.
                FileItemHolder holder = comp.getOwner().createViewHolder(parent, viewType);
                return new FileItemViewHolder(holder);
            }
            default: {
                Checks.checkParameter(parent, "parent");

                HomeHost host = ((app.filebrowser.HomeComponent) source).getHost();
                ErrorFactory companion = LayoutMode.Companion;
                LayoutMode[] modes = LayoutMode.VALUES;

                // Only the first four LayoutMode.VALUES entries are searched for the one whose id
                // equals viewType; no match throws the Companion's error after the loop.
                for (int i = 0; i < 4; i++) {
                    LayoutMode mode = modes[i];
                    if (mode.id != viewType) {
                        continue;
                    }

                    app.list.BaseFileListFragment browser = (app.list.BaseFileListFragment) host;
                    ErrorFactory errors = LayoutMode.Companion;
                    app.list.BaseItemHolder result;

                    // Each layout mode has its own holder: list and grid both use
                    // CaptionSelectHolder, told apart by the last argument (1 for list, 0 for
                    // grid), the compact list uses CaptionItemHolder and the compact grid
                    // FolderItemHolder; any other matched mode throws.
                    if (Checks.areEqual(mode, LayoutMode.FOLDER_LIST) != false) {
                        app.filebrowser.HomeComponent presenter = browser.getPresenter();
                        CaptionSelectHolder selectHolder = new CaptionSelectHolder(parent, presenter, 1);
                        result = selectHolder;

                    } else if (Checks.areEqual(mode, LayoutMode.FOLDER_LIST_COMPACT) != false) {
                        app.filebrowser.HomeComponent presenter = browser.getPresenter();
                        CaptionItemHolder itemHolder = new CaptionItemHolder(parent, presenter);
                        result = itemHolder;

                    } else if (Checks.areEqual(mode, LayoutMode.FOLDER_GRID)) {
                        app.filebrowser.HomeComponent presenter = browser.getPresenter();
                        CaptionSelectHolder selectHolder = new CaptionSelectHolder(parent, presenter, 0);
                        result = selectHolder;

                    } else {
                        if (!Checks.areEqual(mode, LayoutMode.FOLDER_GRID_COMPACT)) {
                            throw errors.create();
                        }
                        app.filebrowser.HomeComponent presenter = browser.getPresenter();
                        FolderItemHolder folderHolder = new FolderItemHolder(parent, presenter);
                        result = folderHolder;
                    }

                    // The chosen row holder is wrapped in a HolderTask, which onBindViewHolder
                    // later fills with the item.
                    return new HolderTask(result);
                }

                throw companion.create();
            }
        }
    }

    public final List getItems() {
        // Both kinds behave the same: the stored list, or an uninitialized-property error when
        // none was set.
        switch (kind) {
            case 0:
                List i = this.items;
                if (i != null) return i;
                Checks.throwUninitialized("items");
                throw null;

            default:
                List i2 = this.items;
                if (i2 != null) return i2;
                Checks.throwUninitialized("items");
                throw null;
        }
    }

    public final void dispatchUpdate(ContentEvent notify) {
        // updater is inherited from BaseListAdapter and receives the positional notifications.
        ListUpdater updater = this.updater;
        switch (kind) {
            case 0:
                Checks.checkParameter(notify, "notify");

                // File list events: an insert-after adds as many rows as it carries items, a
                // delete removes one row, a move with a payload marks its item count as changed
                // with that payload and without one as plainly changed, and a replace swaps the
                // whole list with force. Example: ListInsertAfter at position 3 with 2 items
                // notifies inserted at 3 for 2 rows.
                if (notify instanceof ListInsertAfter) {
                    ListInsertAfter n1 = (ListInsertAfter) notify;
                    int count = n1.items.size();
                    updater.notifyInserted(n1.position, count);
                } else if (notify instanceof ListDelete) {
                    ListDelete n2 = (ListDelete) notify;
                    int pos = n2.position;
                    updater.notifyRemoved(pos, 1);
                } else if (notify instanceof ListMove) {
                    ListMove n3 = (ListMove) notify;
                    int pos = n3.position;
                    ListPayload payload = n3.payload;
                    if (payload != null) {
                        int count = n3.items.size();
                        updater.notifyChangedWithPayload(pos, payload, count);
                    } else {
                        int count = n3.items.size();
                        notifyRangeChanged(pos, count);
                    }
                } else if (notify instanceof ListReplace) {
                    ListReplace notify2 = (ListReplace) notify;
                    this.submitItems(notify2.items, true);
                } else {
                    // Any other event type, including ListInsert and ListRemove, is rejected here
                    // with IllegalArgumentException.
                    IllegalArgumentException error = new IllegalArgumentException("new notify to handle?");
                    throw error;
                }
                break;
            default:
                Checks.checkParameter(notify, "notify");

                // Browser events differ: ListInsert always adds exactly one row, and ListRemove
                // removes nothing but marks one row as changed, with its payload or null.
                if (notify instanceof ListInsert) {
                    ListInsert n1 = (ListInsert) notify;
                    updater.notifyInserted(n1.position, 1);
                } else if (notify instanceof ListRemove) {
                    ListRemove n2 = (ListRemove) notify;
                    int index = n2.position;
                    ListPayload payload = n2.payload;
                    if (payload == null) {
                        updater.notifyChangedWithPayload(index, null, 1);
                    } else {
                        updater.notifyChangedWithPayload(index, payload, 1);
                    }
                } else if (notify instanceof ListDelete) {
                    // ListDelete removes one row, as in the file list.
                    ListDelete n3 = (ListDelete) notify;
                    updater.notifyRemoved(n3.position, 1);
                } else if (notify instanceof ListMove) {
                    // ListMove and ListReplace are handled as in the file list.
                    ListMove n4 = (ListMove) notify;
                    int index = n4.position;
                    ListPayload payload = n4.payload;
                    if (payload != null) {
                        int size = n4.items.size();
                        updater.notifyChangedWithPayload(index, payload, size);
                    } else {
                        int size = n4.items.size();
                        notifyRangeChanged(index, size);
                    }
                } else if (notify instanceof ListReplace) {
                    ListReplace notify2 = (ListReplace) notify;
                    this.submitItems(notify2.items, true);
                } else {
                    // Unknown events throw, so a new ContentEvent type needs a branch here.
                    IllegalArgumentException error = new IllegalArgumentException("new case to handle.");
                    throw error;
                }
                break;
        }
    }

    public final void submitItems(List items, boolean force) {
        switch (kind) {
            case 0:
                Checks.checkParameter(items, "items");

                List items1 = this.getItems();
                // When Checks.areEqual reports that the lists differ, or force is set, the list is
                // replaced and everything redrawn; the same list without force is kept and all
                // current rows are only marked changed. Example: resubmitting the held 10-item
                // list without force notifies range 0 for 10.
                boolean areEqual = Checks.areEqual(items1, items);

                if (areEqual == false || force != false) {
                    this.setItems(items);
                    notifyDataSetChanged();
                } else {
                    int itemCount = this.getItemCount();
                    notifyRangeChanged(0, itemCount);
                }
                break;
            default:
                Checks.checkParameter(items, "items");

                List existingItems = this.getItems();
                boolean merge = Checks.areEqual(existingItems, items);

                if (merge == false || force != false) {
                    this.setItems(items);
                    notifyDataSetChanged();
                } else {
                    int itemCount = this.getItemCount();
                    notifyRangeChanged(0, itemCount);
                }
                break;
        }
    }

    /** Hands a rebuilt list to the rows (submitItems), as the list fragment calls it. */
    public final void setItems(List items, boolean force) {
        submitItems(items, force);
    }

    /** The rows of a new adapter, before it is attached (setItems), as the home folder list sets them. */
    public final void submitList(List items) {
        setItems(items);
    }

    /** Redraws the rows after the layout changed between list and grid. */
    public final void onLayoutChanged(ContentEvent change) {
        // Passes the event to dispatchUpdate unchanged, so it notifies only what that event type
        // maps to and throws for unhandled types.
        dispatchUpdate(change);
    }

    /**
     * Stores the list without any notification; callers notify themselves, as submitItems does.
     */
    public final void setItems(List items) {
        switch (kind) {
            case 0:
                Checks.checkParameter(items, "<set-?>");
                this.items = items;
                break;
            default:
                Checks.checkParameter(items, "<set-?>");
                this.items = items;
                break;
        }
    }
}
