/*
 * A zero-argument Kotlin function whose index chooses what it builds for the fragment: permission
 * tips, one of three action mode callbacks, the AppState, the pager adapter, a tab mediator, or,
 * for any other index, the FileBrowsePresenter view model. Every case except the default creates a
 * new object on each invoke; the default goes through ViewModelProvider, which returns the
 * instance already stored for the fragment if there is one.
 */
package app.filelist2;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.browse.FileBrowsePresenter;
import binding.FileListView;
import compat.VersionCheck;
import app.ui.listeners.ClickDispatcher;
import app.permissions.PermissionTipsHolder;

import com.dravavel.fileall.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

public final class TabContentFactory extends Lambda implements Function0 {
    public final int index;
    public final FileListFragment fragment;

    public TabContentFactory(FileListFragment fileListFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fileListFragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        FileListFragment fileListFragment = this.fragment;
        switch (index) {
            case 0:
                {
                    // ViewStub.inflate replaces the stub in its parent, so this case can succeed
                    // only once per view; the resulting holder is also stored on the fragment.
                    View view = ((FileListView) fileListFragment.getBinding()).permissionStub.inflate();
                    PermissionTipsHolder permissionTipsHolder = new PermissionTipsHolder(view);
                    // API level 30 and above get the manage-storage tip text, older versions the
                    // plain storage text.
                    int tipsText = VersionCheck.isAtLeast(30) ? R.string.permission_request_tips_manage_storage
                            : R.string.permission_request_tips_storage;
                    permissionTipsHolder.message.setText(tipsText);
                    ClickDispatcher clickListener = new ClickDispatcher(2, fileListFragment);
                    permissionTipsHolder.actionButton.setOnClickListener(clickListener);
                    fileListFragment.permissionTips = permissionTipsHolder;

                    return permissionTipsHolder;
                }
            case 1:

                return new CopyToActionModeCallback(fileListFragment);
            case 2:

                return new MoveToActionModeCallback(fileListFragment);
            case 3:

                return new AppState(fileListFragment);
            case 4:

                return new PagerStateAdapter(fileListFragment);
            case 5:

                return new FileActionModeCallback(fileListFragment);
            case 6:
                {
                    // Both locals come from the same getBinding call; tabs come from tabLayout,
                    // pages from viewPager, and tab titles from the fragment's tabStrategy.
                    FileListView binding = (FileListView) fileListFragment.getBinding();
                    FileListView pagerBinding = (FileListView) fileListFragment.getBinding();
                    TabTitleStrategy tabStrategy = fileListFragment.tabStrategy;
                    TabLayout tabLayout = binding.tabLayout;
                    ViewPager2 viewPager = pagerBinding.viewPager;

                    // A TabLayoutMediator links nothing until attach() is called on it.
                    return new TabLayoutMediator(tabLayout, viewPager, tabStrategy);
                }
            default:

                return (FileBrowsePresenter) new ViewModelProvider((ViewModelStoreOwner) fileListFragment).get(FileBrowsePresenter.class);
        }
    }
}
