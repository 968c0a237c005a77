package app.filebrowser;

import functions.Transformer;
import lambdas.AbstractSupplier;
import range.Checks;
import text.styled.TextSegment;

/**
 * Maps a file item to the match text set by the search filter; the item must have been matched
 * before this runs.
 */
public final class ItemMapper extends AbstractSupplier implements Transformer {
    public static final ItemMapper INSTANCE = new ItemMapper();

    public ItemMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FileItem it = (FileItem) obj;
        Checks.checkParameter(it, "it");
        TextSegment textSegment = it.cachedFormat;
        // cachedFormat is null for items that were not matched, so this check fails on them.
        Checks.checkNotNull(textSegment);
        return textSegment;
    }
}
