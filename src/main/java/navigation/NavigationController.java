/*
 * Switches the main screen between four tab fragments and keeps the stored tab, the bottom
 * navigation and an in-app review prompt in step. The constructor gathers modules from the App
 * singleton and creates two NavigationEventListener objects bound to this controller. navigate
 * first records the target tab in the activity's NavigationViewModel and stops if the activity is
 * gone. It then runs one FragmentTransaction that adds the target fragment if its tag is missing,
 * shows it and hides the other tabs. Home visits also bump reviewPromptCount and may start a
 * review request, and every handled tab ends by setting the bottom navigation selection to its
 * resId.
 */
package navigation;

import android.app.Application;

import androidx.emoji2.text.s_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.list2.AllFragment;

import binding.NavigationBinding;

import kotlin.collections.CollectionsKt;

import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.dravavel.fileall.suite.app.AbsFragment;
import com.google.android.play.core.review.ReviewException;

import compat.VersionCheck;

import core.App;

import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;

import app.filelist2.FileListFragment;

import app.factory.StorageLoader;

import app.home.HomeFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import logging.Logger;

import app.injection.AppEvents;
import app.injection.ActivityComponents;

import pending.TaskSource;

import playreview.ReviewClient;
import playreview.ReviewService;

import app.prefs.IntPreference;

import range.Checks;

import remote.RemoteService;

import app.core.init.AppComponents;

import search.SearchFragment;

import permissions.PermissionManager;

import app.cache.SyncController;

import tasks.RequestTask;

public final class NavigationController {

    /**
     * Gives access to the MainActivity whose fragments, view model and binding navigate drives.
     */
    public final ActivityComponents host;
    public final SyncController fileManager;
    public final StorageLoader storageManager;
    public final PermissionManager permissionManager;
    public final AppEvents events;
    /**
     * Incremented on each home navigation, on the controller taken from activity.getComponent();
     * the review check reads the new value.
     */
    public int reviewPromptCount;
    /**
     * Both listeners share this controller; only their kind decides which event type each one
     * casts to.
     */
    public final NavigationEventListener eventListener;
    public final NavigationEventListener hookListener;

    public NavigationController(ActivityComponents mvp) {
        Application application = FileAll.instance;
        SyncController fileManager = App.get().getFileModule();
        StorageLoader storageManager = App.get().getAnalyticsModule();
        PermissionManager permissionManager = App.get().getFileOperations();
        AppEvents events = App.get().getServices();
        // The modules are fetched first and checked afterwards, so a null module is reported here
        // by its name.
        Checks.checkNotNullParameter(mvp, "mvp");
        Checks.checkNotNullParameter(fileManager, "fileManager");
        Checks.checkNotNullParameter(storageManager, "storageManager");
        Checks.checkNotNullParameter(permissionManager, "permissionManager");
        Checks.checkNotNullParameter(events, "events");
        this.host = mvp;
        this.fileManager = fileManager;
        this.storageManager = storageManager;
        this.permissionManager = permissionManager;
        this.events = events;
        // Kind 1 handles NavigateEvent from the event hub, kind 0 the permission results from
        // the activity hooks.
        this.eventListener = new NavigationEventListener(this, 1);
        this.hookListener = new NavigationEventListener(this, 0);
    }

    public final void navigate(NavigationTab navigation, boolean force) {
        Checks.checkNotNullParameter(navigation, "navigation");

        ActivityComponents navHost = this.host;
        // Compares against the stored tab, not the visible fragment. Since the view model starts
        // at IDLE, navigate(IDLE, false) on a fresh activity returns here and never reaches the
        // IDLE error.
        if (Checks.areEqual(navHost.activity.getState().current, navigation) && !force) {
            return;
        }

        MainActivity activity = navHost.activity;

        NavigationViewModel viewModel = activity.getState();

        // The tab is stored before the activity check, so a destroyed activity still records the
        // request even though no transaction runs.
        viewModel.current = navigation;

        activity.getClass();
        boolean activeState;
        // Activity.isDestroyed exists only from API level 17, so older releases fall back to
        // isFinishing.
        if (VersionCheck.isAtLeast(17)) {
            if (activity.isDestroyed()) {
                activeState = false;
            } else {
                activeState = true;
            }
        } else {
            if (activity.isFinishing()) {
                activeState = false;
            } else {
                activeState = true;
            }
        }
        if (!activeState) {
            return;
        }
        MainActivity host = activity;
        boolean pending;
        FragmentManager manager = host.getSupportFragmentManager();
        Checks.checkNotNullExpression(manager, "getSupportFragmentManager(...)");
        // Each tab fragment has a fixed tag, a1 to a4, so one already held by the FragmentManager
        // is found and reused instead of being added twice; null means that tab was never created.
        Fragment homeFragment = manager.findFragmentByTag("a1");
        Fragment fileFragment = manager.findFragmentByTag("a2");
        Fragment allFragment = manager.findFragmentByTag("a3");
        Fragment searchFragment = manager.findFragmentByTag("a4");
        if (Checks.areEqual(navigation, NavigationTab.HOME)) {
            List others = CollectionsKt.listOf(new Fragment[]{fileFragment, allFragment, searchFragment});
            manager = host.getSupportFragmentManager();
            Checks.checkNotNullExpression(manager, "getSupportFragmentManager(...)");
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            // A new fragment is added under its tag in the same transaction that shows it, so the
            // creation and the switch commit together.
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.navigationFragmentContainerView, homeFragment, "a1");
            }
            // show is queued only for a hidden fragment; a freshly added one is not hidden.
            if (homeFragment.isHidden()) {
                transaction.show(homeFragment);
            }
            Iterator it = others.iterator();
            while (it.hasNext()) {
                Fragment other = (Fragment) it.next();
                // Null entries are tabs never created, and visible ones are hidden, so after
                // commit only the target is visible among the four tabs.
                if (other != null && !other.isHidden()) {
                    transaction.hide(other);
                }
            }
            Fragment queueResult;
            queueResult = homeFragment;
            // The cast requires every tab fragment to extend AbsFragment. When its config sets
            // useToolbar, ShowFragmentOnCommit is queued through runOnCommit and runs after the
            // transaction commits, not right away.
            pending = ((AbsFragment) queueResult).getConfig().useToolbar;
            if (pending) {
                transaction.runOnCommit(new actionbar.ShowFragmentOnCommit(activity, (AbsFragment) queueResult));
            }
            // commit is asynchronous, so the fragments change on a later main-thread pass while
            // the code below runs at once.
            transaction.commit();
            // Offer the in-app review on the first two visits to the home tab.
            NavigationController controller = activity.getComponent().controller;
            // Worked example: visits one and two give counts 1 and 2 and pass the range check. The
            // third visit gives 3 and is skipped, as is every later one.
            int count = controller.reviewPromptCount + 1;
            controller.reviewPromptCount = count;
            if (1 <= count && count < 3) {
                Application application = FileAll.instance;
                AppComponents value = (AppComponents) App.get().mediaModule.getValue();
                MainActivity mainActivity = controller.host.activity;
                mainActivity.getClass();
                value.getClass();
                Lazy secondLazy = value.secondLazy;
                // Both conditions read the counter object from secondLazy. It must report active,
                // and its IntPreference value must still be below 1, so a stored value of 1 or
                // more blocks the request even on the first visit.
                if (((ExtendedCounterState) (ConfiguredCounterBase) secondLazy.getValue()).isActive() && Integer.valueOf(((IntPreference) ((ConfiguredCounterBase) secondLazy.getValue()).settings).value).intValue() < 1) {
                    ReviewClient value1 = (ReviewClient) value.firstLazy.getValue();
                    Object[] objArr = {value1.service.packageName};
                    Logger logger = ReviewService.LOGGER;
                    logger.log("requestInAppReview (%s)", objArr);
                    ReviewService taskVar = value1.service;
                    RemoteService connection = taskVar.connection;
                    s_2 reviewTask;
                    // Without a connection, no request is posted. A ReviewException with code -1
                    // is built and passed to a new reviewTask instead, so the callback below is
                    // attached in both branches.
                    if (connection == null) {
                        logger.warn("Play Store app is either not installed or not the official version");
                        ReviewException reviewException = new ReviewException(-1);
                        reviewTask = new s_2(5);
                        reviewTask.i(reviewException);
                    } else {
                        TaskSource source = new TaskSource();
                        // With a connection, a RequestTask carrying the service and the TaskSource
                        // is posted, and reviewTask is the task exposed by that source.
                        connection.post(new RequestTask(taskVar, source, source, 3), source);
                        reviewTask = source.task;
                    }
                    Checks.checkNotNullExpression(reviewTask, "requestReviewFlow(...)");
                    reviewTask.a(new androidx.fragment.app.f_2(value, 2, mainActivity));
                }
            }
        } else if (Checks.areEqual(navigation, NavigationTab.FILE)) {
            // Same steps as the home branch, for tag a2 and without the review check.
            List others = CollectionsKt.listOf(new Fragment[]{homeFragment, allFragment, searchFragment});
            manager = host.getSupportFragmentManager();
            Checks.checkNotNullExpression(manager, "getSupportFragmentManager(...)");
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            if (fileFragment == null) {
                fileFragment = new FileListFragment();
                transaction.add(R.id.navigationFragmentContainerView, fileFragment, "a2");
            }
            if (fileFragment.isHidden()) {
                transaction.show(fileFragment);
            }
            Iterator it = others.iterator();
            while (it.hasNext()) {
                Fragment other = (Fragment) it.next();
                if (other != null && !other.isHidden()) {
                    transaction.hide(other);
                }
            }
            Fragment queueResult1 = fileFragment;
            pending = ((AbsFragment) queueResult1).getConfig().useToolbar;
            if (pending) {
                transaction.runOnCommit(new actionbar.ShowFragmentOnCommit(activity, (AbsFragment) queueResult1));
            }
            transaction.commit();
        } else if (Checks.areEqual(navigation, NavigationTab.ALL)) {
            // Same steps for tag a3.
            List others = CollectionsKt.listOf(new Fragment[]{homeFragment, fileFragment, searchFragment});
            manager = host.getSupportFragmentManager();
            Checks.checkNotNullExpression(manager, "getSupportFragmentManager(...)");
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            if (allFragment == null) {
                allFragment = new AllFragment();
                transaction.add(R.id.navigationFragmentContainerView, allFragment, "a3");
            }
            if (allFragment.isHidden()) {
                transaction.show(allFragment);
            }
            Iterator it = others.iterator();
            while (it.hasNext()) {
                Fragment other = (Fragment) it.next();
                if (other != null && !other.isHidden()) {
                    transaction.hide(other);
                }
            }
            Fragment queueResult2 = allFragment;
            pending = ((AbsFragment) queueResult2).getConfig().useToolbar;
            if (pending) {
                transaction.runOnCommit(new actionbar.ShowFragmentOnCommit(activity, (AbsFragment) queueResult2));
            }
            transaction.commit();
        } else if (Checks.areEqual(navigation, NavigationTab.SEARCH)) {
            // Same steps for tag a4.
            List others = CollectionsKt.listOf(new Fragment[]{homeFragment, fileFragment, allFragment});
            manager = host.getSupportFragmentManager();
            Checks.checkNotNullExpression(manager, "getSupportFragmentManager(...)");
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            if (searchFragment == null) {
                searchFragment = new SearchFragment();
                transaction.add(R.id.navigationFragmentContainerView, searchFragment, "a4");
            }
            if (searchFragment.isHidden()) {
                transaction.show(searchFragment);
            }
            Iterator it = others.iterator();
            while (it.hasNext()) {
                Fragment other = (Fragment) it.next();
                if (other != null && !other.isHidden()) {
                    transaction.hide(other);
                }
            }
            Fragment queueResult3 = searchFragment;
            pending = ((AbsFragment) queueResult3).getConfig().useToolbar;
            if (pending) {
                transaction.runOnCommit(new actionbar.ShowFragmentOnCommit(activity, (AbsFragment) queueResult3));
            }
            transaction.commit();
        } else if (Checks.areEqual(navigation, NavigationTab.IDLE)) {
            // IDLE has no fragment. Asking for it with a different stored tab, or with force set,
            // ends here after current has already been set to IDLE.
            throw new IllegalArgumentException("can not be Navigation.IDLE");
        }
        // NavigationTab keeps Object equality, so a tab other than the five shared constants skips
        // every branch and reaches only this selection update.
        NavigationBinding binding = activity.binding;
        // A binding that is still null ends the call with an error, after the transaction has
        // already been committed.
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }

        // If selecting the item leads back into navigate with force false, the stored tab already
        // equals it, so that call returns at the first check.
        binding.bottomNav.setSelectedItemId(navigation.resId);
    }
}
