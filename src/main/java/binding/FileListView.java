/*
 * Turns the FILE tab layout into typed references to its views. inflate creates the view tree and
 * optionally attaches it, then hands the root to bind. bind checks each required view in turn and
 * throws a NullPointerException naming the first absent id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dravavel.fileall.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of main_file_frag: the FILE tab: toolbar, storage/folder tabs over a pager, progress bar and the permission tips stub.
 */
public final class FileListView implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final Toolbar titleToolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ProgressBar progressBar;
    public final ViewStub permissionStub;

    public FileListView(CoordinatorLayout coordinator, Toolbar titleToolbar, TabLayout tabLayout, ViewPager2 viewPager, ProgressBar progressBar, ViewStub permissionStub) {
        this.coordinator = coordinator;
        this.titleToolbar = titleToolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
        this.permissionStub = permissionStub;
    }

    @Override
    public View getRoot() {
        return coordinator;
    }

    public static FileListView inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is attached below, and only when
        // asked.
        View root = inflater.inflate(R.layout.main_file_frag, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileListView bind(View root) {
        Toolbar titleToolbar = root.findViewById(R.id.titleToolbar);
        if (titleToolbar == null) {
            // The check order decides which id is reported: with both titleToolbar and viewPager
            // missing, the message names titleToolbar because it is checked first.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.titleToolbar));
        }
        TabLayout tabLayout = root.findViewById(R.id.tabLayout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tabLayout));
        }
        ViewPager2 viewPager = root.findViewById(R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.viewPager));
        }
        ProgressBar progressBar = root.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.progressBar));
        }
        ViewStub permissionStub = root.findViewById(R.id.permissionStub);
        if (permissionStub == null) {
            // The stub must still be in the tree when bind runs. ViewStub.inflate removes a stub
            // from its parent, after which this lookup finds nothing unless another view carries
            // the id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.permissionStub));
        }
        // The root is cast to CoordinatorLayout, so the layout's top element must be one.
        return new FileListView((CoordinatorLayout) root, titleToolbar, tabLayout, viewPager, progressBar, permissionStub);
    }
}
