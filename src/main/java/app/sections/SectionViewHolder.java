/*
 * MediaViewHolder with the extra argument fixed at 1 and the layout left to the caller. One
 * constructor takes a ScreenHost with a VideoViewMode; the other takes a ScopeHolder with a
 * CategoryItemLayout.
 */
package app.sections;

import androidx.recyclerview.widget.RecyclerView;

import app.audiofiles.MediaViewHolder;
import app.home.categories2.CategoryItemLayout;
import app.ui.holder.ScreenHost;
import file.list.VideoViewMode;
import range.Checks;

public final class SectionViewHolder extends MediaViewHolder {
    public SectionViewHolder(final RecyclerView recyclerView, final ScreenHost screenHost, final VideoViewMode videoViewMode) {
        // Both constructors pass the same 1, so the two forms differ only in host and layout type.
        super(recyclerView, screenHost, videoViewMode, 1);
        Checks.checkParameter(recyclerView, "parent");
        Checks.checkParameter(screenHost, "context");
    }

    public SectionViewHolder(final RecyclerView recyclerView, final ScopeHolder scopeHolder, final CategoryItemLayout categoryItemLayout) {
        super(recyclerView, scopeHolder, categoryItemLayout, 1);
        Checks.checkParameter(recyclerView, "parent");
        Checks.checkParameter(scopeHolder, "context");
    }
}
