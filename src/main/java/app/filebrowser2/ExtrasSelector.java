/*
 * Singleton one-argument function that casts its argument to a FileItem and returns that item's
 * nameLabel text segment; Checks rejects a null item or a null label before anything is returned.
 */
package app.filebrowser2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import range.Checks;
import text.styled.TextSegment;

public final class ExtrasSelector extends Lambda implements Function1 {
    public static final ExtrasSelector INSTANCE = new ExtrasSelector();

    public ExtrasSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FileItem fileItem = (FileItem) obj;
        Checks.checkParam(fileItem, "it");
        TextSegment nameLabel = fileItem.nameLabel;
        Checks.checkNotNull(nameLabel);
        return nameLabel;
    }
}
