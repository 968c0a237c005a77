/*
 * PlaySignHolder with a fixed layout. One constructor takes a ScopeHolder and fixes
 * CategoryItemLayout.VIDEO_LIST; the other takes a ScreenHost and fixes VideoViewMode.LIST3.
 */
package app.sections;

import androidx.recyclerview.widget.RecyclerView;

import app.home.categories2.CategoryItemLayout;
import app.ui.holder.PlaySignHolder;
import app.ui.holder.ScreenHost;
import file.list.VideoViewMode;
import range.Checks;

public final class DefaultViewHolder extends PlaySignHolder {
    public DefaultViewHolder(final RecyclerView recyclerView, final ScopeHolder scopeHolder) {
        // Callers cannot choose the layout; the constructor they pick decides it.
        super(recyclerView, scopeHolder, CategoryItemLayout.VIDEO_LIST);
        Checks.checkParameter(recyclerView, "parent");
        Checks.checkParameter(scopeHolder, "context");
    }

    public DefaultViewHolder(final RecyclerView recyclerView, final ScreenHost screenHost) {
        super(recyclerView, screenHost, VideoViewMode.LIST3);
        Checks.checkParameter(recyclerView, "parent");
        Checks.checkParameter(screenHost, "context");
    }
}
