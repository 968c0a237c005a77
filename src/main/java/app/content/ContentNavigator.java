/*
 * Drives the home screen's content area: it swaps, reloads or re-shows the child fragment for the
 * media category held in the view model's currentContent, and it opens a file's info screen or its
 * folder on the FILE tab. showContent, switchContent and refreshContent each map MEDIA, IMAGES,
 * VIDEOS and AUDIO to a FragmentType, do nothing for IDLE and throw for any other type. Each then
 * builds one fragment transaction in the host's child fragment manager and runs a callback after
 * it commits. Only switchContent changes currentContent.
 */
package app.content;

import kotlin.collections.MapsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cache.BusListener;
import app.callbacks.Callback;
import app.errors.Error;
import app.file2.ChangeHandler;
import app.filelist.LoadTask;
import app.files.FileNode;
import app.home.content.ContentType;
import app.home.HomeFragment;
import app.pages.ContentPresenter;
import app.pages.FragmentCallback;
import app.pages.FragmentType;
import app.selection.SelectedFile;
import app.services.FragmentTag;
import app.injection.ItemActions;
import app.injection.Services;
import navigation.NavigationTab;

import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.dravavel.fileall.ui.info.InfoActivity;

import java.util.Map;

public final class ContentNavigator implements PlaylistOpener {
    public final ContentPresenter presenter;
    /** presenter, as the content load task reads it. */
    public final ContentPresenter mvp;
    public final BusListener menuHandler;
    public final ChangeHandler settingsHandler;
    public final LoadTask contentHandler;

    public  ContentNavigator(ContentPresenter mvp) {
        range.Checks.checkNotNullParameter(mvp, "mvp");
        this.presenter = mvp;
        this.mvp = mvp;
        // Each handler keeps a reference to this navigator and is built before any content is
        // shown.
        this.contentHandler = new LoadTask(this);
        this.settingsHandler = new ChangeHandler(13, this);
        this.menuHandler = new BusListener(2, this);
    }

    /**
     * Each content type maps to its own fragment type (MEDIA to ALL), the same in switchContent
     * and refreshContent.
     */
    public  void showContent(boolean clearStack) {
        // Reads the content chosen last; currentContent starts as IDLE in ContentViewModel, so a
        // call before any switch adds nothing.
        HomeFragment contentFragment = this.presenter.view;
        ContentType content = contentFragment.getViewModel().currentContent;
        contentFragment.getClass();
        range.Checks.checkNotNullParameter(content, "content");
        FragmentType fragmentType = null;
        androidx.fragment.app.FragmentTransaction transaction;
        if (range.Checks.areEqual(content, ContentType.MEDIA)) {
            fragmentType = FragmentType.SHOW_ALL;
        } else {
            if (range.Checks.areEqual(content, ContentType.IMAGES)) {
                 fragmentType = FragmentType.SHOW_IMAGES;
            } else {
                if (range.Checks.areEqual(content, ContentType.VIDEOS)) {
                     fragmentType = FragmentType.SHOW_VIDEOS;
                } else {
                    if (range.Checks.areEqual(content, ContentType.AUDIO)) {
                         fragmentType = FragmentType.SHOW_AUDIO;
                    } else {
                        // Any content type outside the five known ones aborts with an error before
                        // a transaction is started.
                        if (!range.Checks.areEqual(content, ContentType.IDLE)) {
                            throw Error.create("");
                        }
                    }
                }
            }
        }

        // fragmentType stays null only for IDLE, so an IDLE call returns with no transaction.
        if (fragmentType != null) {
            if (range.Checks.areEqual(content, ContentType.IDLE)) {
                throw new IllegalArgumentException("contentType is idle.");
            }

            FragmentManager childFragmentManager = contentFragment.getChildFragmentManager();
            range.Checks.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            transaction = childFragmentManager.beginTransaction();

            // The tag comes from the host's contentMap rather than content.fragmentTag, and
            // MapsKt.getValue throws when the map has no entry for this content.
            String str = ((FragmentTag) MapsKt.getValue((Map) contentFragment.contentMap.getValue(), content)).name;
            Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(str);
            // An existing fragment under that tag is dropped both from the transaction and from
            // the host's own bookkeeping, so the two stay in step.
            if (findFragmentByTag != null) {
                transaction.remove(findFragmentByTag);
                // The removed file list is not shown again: the next folder tapped adds a new one.
                HomeFragment.Companion.removeChildFragment(contentFragment, childFragmentManager, str);
            }

            kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef();
            // Without clearStack the transaction only removes the old fragment and runs the commit
            // callback. With it, the content's own fragment is found by tag, then asked of the
            // host through createFragment, and created with fragmentType.newFragment only when
            // both give nothing.
            if (clearStack) {
                FragmentTag fragmentTag = content.fragmentTag;
                Fragment current = (Fragment) (objectRef.element = childFragmentManager.findFragmentByTag(fragmentTag.name));
                String tag = fragmentTag.name;
                if (current == null) {
                    objectRef.element = contentFragment.createFragment(childFragmentManager, tag);
                }
                Object found = objectRef.element;
                if (found == null) {
                    // A new fragment goes into the homeFragment container under the tag and is
                    // also registered with the host through addFragment.
                    transaction.add(R.id.homeFragment, (Fragment) (objectRef.element = fragmentType.newFragment()), tag);
                    contentFragment.addFragment(childFragmentManager, (Fragment) objectRef.element, tag);
                } else {
                    transaction.show((Fragment) found);
                }
            }

            // The callback gets the ObjectRef, not the fragment, so it sees whichever fragment was
            // found or created above; it runs once the transaction has been committed.
            transaction.runOnCommit(new FragmentCallback(objectRef, contentFragment, childFragmentManager, content));

            // commit only schedules the transaction, so the fragment changes take effect after
            // this method returns.
            transaction.commit();
        }
    }

    @Override
    public ContentPresenter getView() {
        return presenter;
    }

    /** Follows a new stored content choice: switches to the category with that id. */
    @Override
    public void openPlaylist(int id) {
        // The loop does not stop at the first match: each type whose id equals id is switched to
        // in list order, and an unknown id changes nothing.
        for (ContentType content : ContentType.all) {
            if (content.id == id) {
                switchContent(content);
            }
        }
    }

    public  void switchContent(ContentType content) {
        range.Checks.checkNotNullParameter(content, "content");
        HomeFragment contentFragment = this.presenter.view;
        ContentViewModel contentViewModel = contentFragment.getViewModel();
        androidx.fragment.app.FragmentTransaction transaction;
        // Choosing the content already shown is a no-op, with no transaction and no state change.
        if (!range.Checks.areEqual(contentViewModel.currentContent, content)) {
            ContentType type = contentViewModel.currentContent;
            contentFragment.getClass();
            range.Checks.checkNotNullParameter(type, "previous");

            FragmentType type3 = null;
            if (range.Checks.areEqual(content, ContentType.MEDIA)) {
                type3 = FragmentType.SWITCH_ALL;
            } else {
                if (range.Checks.areEqual(content, ContentType.IMAGES)) {
                    type3 = FragmentType.SWITCH_IMAGES;
                } else {
                    if (range.Checks.areEqual(content, ContentType.VIDEOS)) {
                        type3 = FragmentType.SWITCH_VIDEOS;
                    } else {
                        if (range.Checks.areEqual(content, ContentType.AUDIO)) {
                            type3 = FragmentType.SWITCH_AUDIO;
                        } else {
                            if (!range.Checks.areEqual(content, ContentType.IDLE)) {
                                // An unknown type throws here, before currentContent is updated.
                                throw Error.create(
                                        "");
                            }
                        }
                    }
                }
            }

            if (type3 != null) {
                FragmentManager childFragmentManager = contentFragment.getChildFragmentManager();
                range.Checks.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                transaction = childFragmentManager.beginTransaction();

                // Coming from IDLE there is no previous screen to remove; otherwise the previous
                // type's fragment is fetched by tag or from the host and then removed.
                if (!range.Checks.areEqual(type, ContentType.IDLE)) {
                    String str = type.fragmentTag.name;
                    Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(str);
                    if (findFragmentByTag == null) {
                        findFragmentByTag = contentFragment.createFragment(childFragmentManager, str);
                    }
                    if (findFragmentByTag != null) {
                        transaction.remove(findFragmentByTag);
                        // A removed screen is not shown again: a later switch back adds a new one.
                        HomeFragment.Companion.removeChildFragment(contentFragment, childFragmentManager, str);
                    }
                }
                // Unlike showContent, this method always shows or adds the target, not only on
                // request.
                kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef();
                FragmentTag fragmentTag = content.fragmentTag;
                Fragment current = (Fragment) (objectRef.element = childFragmentManager.findFragmentByTag(fragmentTag.name));
                String str2 = fragmentTag.name;
                if (current == null) {
                    objectRef.element = contentFragment.createFragment(childFragmentManager, str2);
                }

                Object found = objectRef.element;
                if (found == null) {
                    transaction.add(R.id.homeFragment, (Fragment) (objectRef.element = type3.newFragment()), str2);

                    contentFragment.addFragment(childFragmentManager, (Fragment) objectRef.element, str2);
                } else {
                    transaction.show((Fragment) found);
                }

                transaction.runOnCommit(new FragmentCallback(contentFragment, objectRef, childFragmentManager, content));

                transaction.commit();
            }
            // This is set even when the target is IDLE and no transaction ran. For example, going
            // from IMAGES to IDLE leaves the images fragment in place while currentContent becomes
            // IDLE.
            contentViewModel.currentContent = content;
        }
    }

    public  void openInfo(FileNode file) {
        range.Checks.checkNotNullParameter(file, "file");

        ContentPresenter mvp = this.presenter;
        ContentViewModel contentViewDependencies = mvp.view.getViewModel();
        HomeFragment contentView = mvp.view;
        contentView.getViewModel().getClass();
        SelectedFile selection = new SelectedFile(file);
        contentView.getClass();
        Context context = contentView.requireContext();

        ItemActions host = contentViewDependencies.services;
        // The selection reaches InfoActivity through the services host: the slot resolved under
        // "a2" receives it, and that has to happen before the activity is started below.
        range.Checks.checkNotNullParameter(host, "host");
        ((Services) host.host).resolveHost("a2", host).value = selection;

        Intent infoIntent = new Intent(context, InfoActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            infoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(infoIntent);
    }

    /**
     * Reloads the current category. Its fragment under content.fragmentTag is hidden, and the
     * REFRESH fragment under the contentMap tag is shown or added in the same transaction; IDLE
     * does nothing, and currentContent is left as it is.
     */
    public  void refreshContent() {
        HomeFragment contentFragment = this.presenter.view;
        ContentType contentType = contentFragment.getViewModel().currentContent;
        contentFragment.getClass();
        range.Checks.checkNotNullParameter(contentType, "content");

        androidx.fragment.app.FragmentTransaction transaction;
        FragmentType fragmentType = null;

            if (range.Checks.areEqual(contentType, ContentType.MEDIA)) {
                fragmentType = FragmentType.REFRESH_ALL;
            } else {
                if (range.Checks.areEqual(contentType, ContentType.IMAGES)) {
                     fragmentType = FragmentType.REFRESH_IMAGES;
                } else {
                    if (range.Checks.areEqual(contentType, ContentType.VIDEOS)) {
                         fragmentType = FragmentType.REFRESH_VIDEOS;
                    } else {
                        if (range.Checks.areEqual(contentType, ContentType.AUDIO)) {
                             fragmentType = FragmentType.REFRESH_AUDIO;
                        } else {
                            // As in the other two mappings, an unknown type throws before any
                            // transaction.
                            if (!range.Checks.areEqual(contentType, ContentType.IDLE)) {
                                throw Error.create("");
                            }
                        }
                    }
                }
            }

        if (fragmentType != null) {
            if (range.Checks.areEqual(contentType, ContentType.IDLE)) {
                throw new IllegalArgumentException("contentType is idle.");
            }

            FragmentManager childFragmentManager = contentFragment.getChildFragmentManager();
            range.Checks.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");

            transaction = childFragmentManager.beginTransaction();
            Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(contentType.fragmentTag.name);
            // The old fragment is hidden rather than removed, so it stays attached with its state.
            if (findFragmentByTag != null) {
                transaction.hide(findFragmentByTag);
            }
            FragmentTag fragmentTag = (FragmentTag) MapsKt.getValue((Map) contentFragment.contentMap.getValue(), contentType);

                kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef();
                Fragment current = (Fragment) (objectRef.element = childFragmentManager.findFragmentByTag(fragmentTag.name));
                String str = fragmentTag.name;
                if (current == null) {
                    objectRef.element = contentFragment.createFragment(childFragmentManager, str);
                }
                Object found = objectRef.element;
                if (found == null) {
                    int i = R.id.homeFragment;
                    transaction.add(i, (Fragment) (objectRef.element = fragmentType.newFragment()), str);
                    contentFragment.addFragment(childFragmentManager, (Fragment) objectRef.element, str);
                } else {
                    transaction.show((Fragment) found);
                }
                // Unlike the other two methods, the commit callback here is a Callback that also
                // receives the FragmentTag.
                Callback callback = new Callback(contentFragment, objectRef, childFragmentManager, fragmentTag, 3, 0);
                transaction.runOnCommit(callback);
                transaction.commit();
            }

    }

    /**
     * Keeps the file in the navigation state, which the file tab's folder list reveals, and
     * switches to that tab.
     */
    public  void showInFolder(FileNode file) {
        range.Checks.checkNotNullParameter(file, "file");
        ContentPresenter mvp = this.presenter;
        // The host activity must be a MainActivity; any other activity makes this cast fail.
        MainActivity activity = (MainActivity) mvp.view.requireActivity();
        // The file is stored before navigating, so the FILE tab can read it when it opens;
        // LiveData.setValue must be called on the main thread.
        activity.getState().savedState.setValue(file);
        activity.getComponent().controller.navigate(NavigationTab.FILE, false);
    }
}
