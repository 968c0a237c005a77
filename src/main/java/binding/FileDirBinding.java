/*
 * Inflates or binds the folder page layout into typed view references, failing fast when any
 * required view is absent. bind looks up the two ad stubs, the refresh layout and the list in that
 * order, and throws on the first one missing, naming it by its resource name. inflate only adds
 * the option of attaching to a parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.dravavel.fileall.R;

/**
 * Binding of main_file_dir_frag: one folder page of the FILE tab: the ad stubs and the swipe-to-refresh file list.
 */
public final class FileDirBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewStub adBannerContainerStub;
    public final ViewStub adGNativeMediumStub;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView fileRecyclerView;

    public FileDirBinding(LinearLayout rootView, ViewStub adBannerContainerStub, ViewStub adGNativeMediumStub, SwipeRefreshLayout swipeRefreshLayout, RecyclerView fileRecyclerView) {
        this.rootView = rootView;
        this.adBannerContainerStub = adBannerContainerStub;
        this.adGNativeMediumStub = adGNativeMediumStub;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.fileRecyclerView = fileRecyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FileDirBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // parent, while the attach decision stays with the flag.
        View root = inflater.inflate(R.layout.main_file_dir_frag, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileDirBinding bind(View root) {
        ViewStub adBannerContainerStub = root.findViewById(R.id.adBannerContainerStub);
        if (adBannerContainerStub == null) {
            // getResourceName turns the numeric id into its full resource name for the message.
            // The checks run in field order, so with both stubs missing only adBannerStub is
            // reported.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.adBannerContainerStub));
        }
        ViewStub adGNativeMediumStub = root.findViewById(R.id.adGNativeMediumStub);
        if (adGNativeMediumStub == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.adGNativeMediumStub));
        }
        SwipeRefreshLayout swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.swipeRefreshLayout));
        }
        RecyclerView fileRecyclerView = root.findViewById(R.id.fileRecyclerView);
        if (fileRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fileRecyclerView));
        }
        // The root must be a LinearLayout; any other root type throws ClassCastException on this
        // cast.
        return new FileDirBinding((LinearLayout) root, adBannerContainerStub, adGNativeMediumStub, swipeRefreshLayout, fileRecyclerView);
    }
}
