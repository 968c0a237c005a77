/*
 * Returns a FileItem's cachedFormat, the search match stored by matchesFilter. Checks.checkNotNull
 * is applied to it first, and the single INSTANCE holds no state.
 */
package app.filebrowser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import range.Checks;
import text.styled.TextSegment;

public final class ItemMapper extends Lambda implements Function1 {
    public static final ItemMapper INSTANCE = new ItemMapper();

    public ItemMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FileItem it = (FileItem) obj;
        Checks.checkParameter(it, "it");
        TextSegment textSegment = it.cachedFormat;
        Checks.checkNotNull(textSegment);
        return textSegment;
    }
}
