/*
 * Fans each player/file event out to those listeners in the base class's registered collection
 * that implement PlayerEventListener. Every handler does the same three steps: it checks some of
 * its arguments for null, copies the matching listeners into a fresh list, then calls the same
 * method with the same arguments on each copy in iteration order. Registered objects of other
 * types are skipped without notice, and an empty collection means no calls at all. The two
 * register methods add no state of their own; they reuse the track-changed dispatch.
 */
package app.files.listener;

import android.support.v4.media.session.l0_2;

import app.player.events.PlayerEventListener;

import app.files.DirectoryNode;
import app.files.FileNode;

import java.util.ArrayList;
import java.util.Collection;

import listener.BaseFileListener;

import range.Checks;

import viewmodel.CountViewModel;

/**
 * Forwards every file event to those registered listeners that handle file events.
 */
public final class CompositeFileListener extends BaseFileListener implements PlayerEventListener {

    /**
     * The base listener is built around a new l0_2 instance made with 14; this class reads that
     * base's listener collection through the inherited listeners field.
     */
    public CompositeFileListener() {
        super(new l0_2(14));
    }

    @Override
    public final void onTrackChanged(CountViewModel flow) {
        // The check runs before the listeners are read, so a null flow throws without notifying
        // any listener.
        Checks.checkNotNullParameter(flow, "flow");
        // The registered listeners are taken as a plain collection of Object, so each element's
        // type is only known after the instanceof test below.
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            // The filter is by interface, not by exact class, so a subclass or any other
            // implementer of PlayerEventListener is notified too.
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        // Dispatch walks the copy, not the registered collection, so a callback that adds or
        // removes listeners does not disturb this loop; such a change shows up only on the next
        // event.
        for (Object element : matching) {
            ((PlayerEventListener) element).onTrackChanged(flow);
        }
    }

    @Override
    public final void onTrackRemoved(CountViewModel flow) {
        Checks.checkNotNullParameter(flow, "flow");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onTrackRemoved(flow);
        }
    }

    @Override
    public final void onRangeChanged(FileNode oldFile, FileNode newFile, DirectoryNode parent) {
        // Arguments are checked parent first, then oldFile, then newFile, so when several are null
        // the exception names parent.
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(oldFile, "oldFile");
        Checks.checkNotNullParameter(newFile, "newFile");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onRangeChanged(oldFile, newFile, parent);
        }
    }

    @Override
    public final void onSeekRequested(FileNode file, DirectoryNode parent) {
        // Only file is checked here; a null parent is passed through to every listener unchanged.
        Checks.checkNotNullParameter(file, "file");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onSeekRequested(file, parent);
        }
    }

    @Override
    public final void onRangeUpdated(FileNode srcFile, FileNode dstFile, DirectoryNode parent) {
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(srcFile, "srcFile");
        Checks.checkNotNullParameter(dstFile, "dstFile");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onRangeUpdated(srcFile, dstFile, parent);
        }
    }

    @Override
    public final void onPairChanged(DirectoryNode parent, DirectoryNode dstParent) {
        // dstParent is not checked and may reach listeners as null.
        Checks.checkNotNullParameter(parent, "parent");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onPairChanged(parent, dstParent);
        }
    }

    @Override
    public final void onItemUpdated(FileNode file, DirectoryNode parent) {
        // file is not checked, so listeners may receive a null file with a non-null parent.
        Checks.checkNotNullParameter(parent, "parent");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onItemUpdated(file, parent);
        }
    }

    @Override
    public final void onTrackCleared(CountViewModel newFlow) {
        // No argument is checked here, so a null newFlow is forwarded as is to each matching
        // listener.
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onTrackCleared(newFlow);
        }
    }

    @Override
    public final void onSectionChanged(FileNode oldFile, FileNode newFile, DirectoryNode parent) {
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(oldFile, "oldFile");
        Checks.checkNotNullParameter(newFile, "newFile");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onSectionChanged(oldFile, newFile, parent);
        }
    }

    @Override
    public final void onSectionUpdated(FileNode file, FileNode copy, DirectoryNode targetParent) {
        // Check order is file, targetParent, copy, which differs from the parameter order.
        Checks.checkNotNullParameter(file, "file");
        Checks.checkNotNullParameter(targetParent, "targetParent");
        Checks.checkNotNullParameter(copy, "copy");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onSectionUpdated(file, copy, targetParent);
        }
    }

    @Override
    public final void onDualChanged(FileNode from, DirectoryNode fromParent, FileNode to, DirectoryNode toParent) {
        // All four arguments must be non-null before any listener hears the event.
        Checks.checkNotNullParameter(from, "from");
        Checks.checkNotNullParameter(fromParent, "fromParent");
        Checks.checkNotNullParameter(to, "to");
        Checks.checkNotNullParameter(toParent, "toParent");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onDualChanged(from, fromParent, to, toParent);
        }
    }

    @Override
    public final void onSectionRemoved(FileNode srcFile, FileNode dstFile, DirectoryNode parent) {
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(srcFile, "srcFile");
        Checks.checkNotNullParameter(dstFile, "dstFile");
        Iterable listeners = (Iterable) (Collection) this.listeners.A;
        ArrayList matching = new ArrayList<>();
        for (Object element : listeners) {
            if (element instanceof PlayerEventListener) {
                matching.add(element);
            }
        }
        for (Object element : matching) {
            ((PlayerEventListener) element).onSectionRemoved(srcFile, dstFile, parent);
        }
    }

    /**
     * A task starts (a compress or extract the FILE tab runs): its listeners hear it as a task
     * change, as they hear its progress later (onTrackChanged).
     */
    public final void register(CountViewModel flow) {
        // Identical to calling onTrackChanged directly, including its null check on flow and its
        // skip of non-PlayerEventListener entries.
        onTrackChanged(flow);
    }

    /**
     * A copy starts with its pending placeholder: the folder pages hear the change and show the
     * placeholder while its progress is MINUTES (onTrackChanged).
     */
    public final void registerPending(CountViewModel flow) {
        // Same dispatch as register, so listeners cannot tell the two entry points apart.
        onTrackChanged(flow);
    }
}
