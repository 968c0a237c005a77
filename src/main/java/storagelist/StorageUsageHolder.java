/*
 * Storage usage row that adds a title, a caption with used and total size, a progress bar and a
 * divider to the base icon row. The constructor looks up the extra views and sets the bar's scale.
 * bind runs the base bind, then fills the texts and progress from the usage figures of the item's
 * storage root.
 */
package storagelist;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import listitem.Item;
import listitem.ItemType;

import range.Checks;

import app.storage.StorageRootInfo;
import app.storage.UsageTracker;

import ui.FileUtils;

import util.ImageLoader;

import ui.ViewFinder;

public final class StorageUsageHolder extends BaseItemHolder {

    public final TextView titleView;
    public final TextView captionView;
    public final ProgressBar progressBar;
    public final View dividerView;

    public StorageUsageHolder(RecyclerView recyclerView, StorageComponent listContext) {
        // super inflates the STORAGE_USAGE layout, so the lookups below search that layout.
        super(recyclerView, listContext, ItemType.STORAGE_USAGE);
        Checks.checkNotNullParameter(recyclerView, "parent");
        Checks.checkNotNullParameter(listContext, "context");
        View findView = ViewFinder.find(this, R.id.titleView);
        this.titleView = (TextView) findView;
        View findView2 = ViewFinder.find(this, R.id.captionView);
        this.captionView = (TextView) findView2;
        View findView3 = ViewFinder.find(this, R.id.percentageIndicatorView);
        this.progressBar = (ProgressBar) findView3;
        this.dividerView = ViewFinder.find(this, R.id.dividerView);
        View itemView = this.dividerView;
        View dividerView2 = this.dividerView;
        // The divider gets an inset of 96 dp as computed by FileUtils.dp; the following
        // setMax(1000) gives the bar steps of one thousandth.
        ImageLoader.applyInset(itemView, FileUtils.dp(dividerView2, 96));
        ((ProgressBar) findView3).setMax(1000);
    }

    @Override
    public final void bind() {
        // Calling super first sets the icon and caches item.label when it was missing, so the
        // label check below normally finds it already set.
        super.bind();
        Item item = this.item;
        if (item != null) {
            Fragment fragment = this.context.fragment;
            fragment.getClass();
            Context context = fragment.requireContext();
            String str = item.label;
            StorageRootInfo storageRootInfo = item.root;
            if (str == null) {
                String label = storageRootInfo.getLabel(context);
                item.label = label;
                str = label;
            }
            this.titleView.setText(str);
            // total is the total size; total minus free is the used size shown before the slash.
            long j = storageRootInfo.getResolver().total;
            UsageTracker resolver = storageRootInfo.getResolver();
            // For example, 80 GB total with 20 GB free passes the formatted 60 GB and 80 GB,
            // joined by a slash, as the string's argument.
            String string = context.getString(R.string.storage_has_been_used, ImageLoader.formatSize(resolver.total - resolver.free, context) + "/" + ImageLoader.formatSize(j, context));
            this.captionView.setText(string);
            ProgressBar progressBar = (ProgressBar) this.progressBar;
            float max = (float) progressBar.getMax();
            UsageTracker resolver2 = storageRootInfo.getResolver();
            // Share of the storage in use; an empty total shows as zero.
            float f = 1.0f;
            long j2 = resolver2.total;
            // Without this branch, a zero total would divide in float and give NaN or infinity for
            // the bar.
            if (j2 == 0) {
                f = 0.0f;
            } else {
                if (j2 != 0) {
                    f = ((float) resolver2.free) / ((float) j2);
                }
                // free is the free part, so used share is one minus free over total; 20 free of
                // 80 gives 0.75, which sets the bar to 750.
                f = 1.0f - f;
            }
            // The cast truncates, so a share of 0.7499 against the 1000 maximum sets 749, not 750.
            progressBar.setProgress((int) (max * f));
            return;
        }
        // Reached only if bind runs before item is assigned.
        Checks.throwUninitialized("item");
        throw null;
    }
}
