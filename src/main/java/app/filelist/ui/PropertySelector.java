/*
 * A one-argument function that maps a FileListItem to one of its fields: kind 0 returns the file
 * node, and any other kind returns the match segment that shouldShow stored. The shared instance
 * uses kind 1 and fails its null check on a row with no stored match, so it needs rows that
 * matched a search.
 */
package app.filelist.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import range.Checks;
import text.styled.TextSegment;

public final class PropertySelector extends Lambda implements Function1 {
    public static final PropertySelector SELECTOR_INSTANCE = new PropertySelector(1);
    public final int kind;

    public PropertySelector(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                FileListItem fileListItem = (FileListItem) obj;
                Checks.checkNotNullParameter(fileListItem, "it");
                return fileListItem.file;
            default:
                FileListItem fileListItem2 = (FileListItem) obj;
                Checks.checkNotNullParameter(fileListItem2, "it");
                TextSegment thumbnail = fileListItem2.thumbnail;
                Checks.checkNotNull(thumbnail);
                return thumbnail;
        }
    }
}
