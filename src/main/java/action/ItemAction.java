/*
 * Caption step for a folder row, run as a Kotlin Function0. The constructor fixes the holder, kind
 * and item, and invoke acts only on kind 13.
 */
package action;

import app.filebrowser.FileItem;
import app.list.CaptionSelectHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A folder row's caption action chosen by kind: 13 shows the folder's path under its name (the
 * caption of the name and quantity sorts).
 */
public final class ItemAction implements Function0<Unit> {
    public final CaptionSelectHolder holder;
    public final int kind;
    public final FileItem item;

    public ItemAction(CaptionSelectHolder holder, int kind, FileItem item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        // Any other kind throws here, when the step runs, not when it is built.
        if (kind != 13) {
            throw new IllegalArgumentException("Unknown caption action " + kind);
        }
        holder.captionView.setText(item.folder.file.getPath());
        return Unit.INSTANCE;
    }
}
