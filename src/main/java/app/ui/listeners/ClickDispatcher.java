/*
 * Routes clicks for many unrelated screens through one listener. The constructor stores an action
 * code and a target object, and onClick switches on the code, casts the target to the type that
 * branch expects and calls into it. Branches close fragments and activities, open list rows,
 * request all-files access, change media track settings and handle text-field end icons. Row
 * branches act only when the clicked view is the holder's own itemView, so clicks from child views
 * are ignored. A code with no matching case falls through to the password-visibility toggle.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;
import com.google.android.material.datepicker.l_2;

import kotlin.ResultKt;

import app.browse.TaskTypes;
import app.browser.BaseItemHolder;
import app.browser.FileDirComponent;
import app.details.DetailsComponent;
import app.details.DetailsFragment;
import app.filebrowser2.FileItem;
import app.filebrowser2.ViewerPresenter;
import app.filelist.ui.ComponentProvider;
import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListController;
import app.filelist.ui.FileListItem;
import app.filelist.ui.HomeComponent;
import app.filelist2.AppState;
import app.filelist2.FileListFragment;
import app.filelist3.BaseFileListFragment;
import app.filelist3.FileItemHolder;
import app.files.FileWrapper;
import app.fileviewer.FileViewerComponent;
import app.gesture.FileViewerFragment;
import app.list2.BaseViewHolder;
import app.list3.HomeContentFragment;
import app.list3.CheckItemHolder;
import app.selection.FileSelection;
import app.state3.ScreenState;
import listitem.Item;
import app.browse.FileActionController;
import app.util.Navigation;
import storagelist.StorageComponent;

import kotlin.collections.CollectionsKt;

import compat.VersionCheck;

import kotlin.Result.Failure;
import kotlin.Unit;

import endicons.EditableItem;
import endicons.ItemEditor;
import endicons.PasswordToggle;


import permissions.PermissionManager;

import platform.PlatformInfo;

import player.BasePlayback;
import player.MediaPlayback;
import player.PlaybackEngine;

import playerui.PlayerControlPanel;
import playerui.Provider;
import playerui.TrackOptionAdapter;

import range.Checks;

import recycler.ItemAdapter;

import tracks.TrackParams;
import tracks.TrackParamsBuilder;

import util.FileUtils;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 18 each have their own case, and any other
     * value, including negative ones, runs the password toggle.
     */
    public final int action;
    /**
     * The object the chosen branch casts and acts on. It must match the type that branch expects,
     * or the cast throws ClassCastException on click.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }
    
    /**
     * Reads both fields into locals once and runs at most one branch; every branch returns or
     * throws, so none falls into the next.
     */
    @Override
public final void onClick(View view) {

    int action = this.action;

    Object target = this.target;

    switch (action) {

        case 0: {
            // Finishes the hosting activity when the fragment is attached; for a detached fragment
            // getActivity returns null and the click does nothing.
            BaseFragment fragment = (BaseFragment) target;
            int stability = BaseFragment.Companion.getInitialFlag();
            Checks.checkNotNullParameter(fragment, "this$0");
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }

        case 1: {
            BaseViewHolder baseViewHolder = (BaseViewHolder) target;
            Checks.checkNotNullParameter(baseViewHolder, "this$0");
            // Only a click on the row view itself counts; the same listener set on a child view is
            // ignored.
            if (Checks.areEqual(baseViewHolder.itemView, view)) {
                baseViewHolder.onClick();
                return;
            }
            return;
        }

        case 2: {
            FileListFragment fileListFragment = (FileListFragment) target;
            Checks.checkNotNullParameter(fileListFragment, "this$0");
            AppState appState = fileListFragment.getHolder();
            Fragment fragment = appState.fragment;
            // Here and below, getClass() only forces a NullPointerException when the reference is
            // null; its result is unused.
            fragment.getClass();
            FragmentActivity activity = fragment.getActivity();
            PermissionManager permissionManager = appState.fragment.getViewModel().permissionManager;
            if (activity != null) {
                permissionManager.getClass();
                // On SDK 30 and above the user is sent to the system all-files-access screen;
                // below that, runtime permissions are requested directly with request code 2.
                if (VersionCheck.isAtLeast(30)) {
                    // A LOADING state means a request is already under way, so repeated taps do
                    // not launch the settings screen again.
                    if (Checks.areEqual(permissionManager.getStore().getCurrentState(), ScreenState.LOADING)) {
                        return;
                    }
                    permissionManager.getStore().getClass();
                    // The state moves to LOADING before the intent starts, and the catch below
                    // does not change it back.
                    FileUtils.setValue((MutableLiveData) permissionManager.getStore().lazyState.getValue(), ScreenState.LOADING);
                    if (!VersionCheck.isAtLeast(30)) {
                        return;
                    }
                    Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    // Result-style wrapping; the failure flag is not used further
                    Object result;
                    // Any Throwable from startActivity, such as ActivityNotFoundException, is
                    // caught so the click cannot crash the app.
                    try {
                        activity.startActivity(intent);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    boolean failed = result instanceof Failure;
                    return;
                }
                PermissionManager.requestPermissions(activity, permissionManager.getRequiredPermissions(), 2);
                return;
            }
            return;
        }

        case 3: {
            BaseItemHolder baseItemHolder = (BaseItemHolder) target;
            Checks.checkNotNullParameter(baseItemHolder, "this$0");
            if (Checks.areEqual(baseItemHolder.itemView, view)) {
                app.browser.FileItemHolder dirItemHolder = (app.browser.FileItemHolder) baseItemHolder;
                FileDirComponent component = dirItemHolder.component;
                // In select mode a tap toggles the row's check box instead of opening the item.
                if (component.fragment.isSelectMode()) {
                    dirItemHolder.choiceBox.toggle();
                    return;
                }
                FileItem item = (FileItem) dirItemHolder.getItem();
                ViewerPresenter viewerPresenter = component.selection;

                viewerPresenter.getClass();
                // FileWrapper items are never opened from here. Plain files open unless selection
                // is enabled, while directories open unless the fragment is in select mode, so the
                // two kinds check different flags.
                if (!(item.file instanceof FileWrapper)) {
                    if (!item.directory) {
                        if (!viewerPresenter.mvp.fragment.isSelectionEnabled()) {
                            viewerPresenter.openItem(item);
                        }
                    } else if (!viewerPresenter.mvp.fragment.isSelectMode()) {
                        viewerPresenter.openItem(item);
                    }
                }
            }
            return;
        }

        case 4: {
            storagelist.BaseItemHolder taskItemHolder = (storagelist.BaseItemHolder) target;
            Checks.checkNotNullParameter(taskItemHolder, "this$0");
            if (Checks.areEqual(taskItemHolder.itemView, view)) {
                StorageComponent targetHolder = taskItemHolder.context;
                // Nothing happens when the root entry equals TaskTypes.second; otherwise the
                // tapped storage's root is opened through the navigator's controller.
                if (!Checks.areEqual(((StorageComponent) targetHolder.fragment.getPresenter()).getNavigator().fragment.getViewModel().getRootEntry(), TaskTypes.second)) {
                    Item item = taskItemHolder.item;
                    if (item != null) {
                        FileActionController presenter = targetHolder.getNavigator().controller;
                        presenter.getClass();
                        Navigation.openStorage(presenter, item.root);
                        return;
                    }
                    // A tap before item has been assigned throws instead of opening anything.
                    Checks.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            }
            return;
        }

        case 5: {
            app.filelist3.BaseItemHolder listItemHolder = (app.filelist3.BaseItemHolder) target;
            Checks.checkNotNullParameter(listItemHolder, "this$0");
            if (Checks.areEqual(listItemHolder.itemView, view)) {
                FileItemHolder fileItemHolder = (FileItemHolder) listItemHolder;
                HomeComponent component2 = fileItemHolder.context;
                // Selection mode counts as on only when the LiveData value is exactly TRUE; a null
                // or FALSE value opens the item.
                if (Checks.areEqual(((BaseFileListFragment) component2.getFragment()).getViewModel().selectionModeData.getValue(), Boolean.TRUE)) {
                    fileItemHolder.choiceView.toggle();
                } else {
                    ComponentProvider provider = component2.getProvider();
                    FileListItem item = fileItemHolder.getItem();
                    FileListController subcomponent = (FileListController) provider;
                    subcomponent.getClass();
                    FileBrowserViewModel viewModel2 = ((BaseFileListFragment) subcomponent.getComponent().getFragment()).getViewModel();
                    viewModel2.getClass();
                    // Collects every loaded item's file in the view model's order and passes the
                    // list with the tapped file. For example, items a, b, c with b tapped gives
                    // FileSelection(b.file, [a.file, b.file, c.file]).
                    ArrayList<FileListItem> items = viewModel2.getItems();
                    ArrayList files = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (FileListItem copy : items) {
                        files.add(copy.file);
                    }
                    subcomponent.onSelect(new FileSelection(item.file, CollectionsKt.toList(files)));
                }
            }
            return;
        }

        case 6: {
            BaseFileListFragment baseFileListFragment = (BaseFileListFragment) target;
            int stability = BaseFileListFragment.DEFAULT_MODE;
            Checks.checkNotNullParameter(baseFileListFragment, "this$0");
            ((FileListController) baseFileListFragment.getComponent().getProvider()).close();
            return;
        }

        case 7: {
            app.list.BaseItemHolder entryHolder = (app.list.BaseItemHolder) target;
            Checks.checkNotNullParameter(entryHolder, "this$0");
            if (Checks.areEqual(entryHolder.itemView, view)) {
                entryHolder.open();
                return;
            }
            return;
        }

        case 8: {
            // The HOME folder lists' empty state (app.list.ViewProvider) asks for what its tip names.
            if (target instanceof app.list.BaseFileListFragment) {
                ((app.list.BaseFileListFragment) target).getPresenter().getController().showPermissionTips();
                return;
            }
            // Any other target must be the app.filelist3 fragment, whose component controller
            // handles the click.
            BaseFileListFragment entryListFragment = (BaseFileListFragment) target;
            Checks.checkNotNullParameter(entryListFragment, "this$0");
            entryListFragment.getComponent().getController().handleClick();
            return;
        }

        case 9: {
            HomeContentFragment homeContentFragment = (HomeContentFragment) target;
            int stability = HomeContentFragment.UNSET_VALUE;
            Checks.checkNotNullParameter(homeContentFragment, "this$0");
            Activity activity = homeContentFragment.getActivity();
            // Same finish-if-attached behaviour as case 0, applied to the home content screen.
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }

        case 10: {
            CheckItemHolder homeItemHolder = (CheckItemHolder) target;
            Checks.checkNotNullParameter(homeItemHolder, "this$0");
            if (Checks.areEqual(homeItemHolder.itemView, view)) {
                homeItemHolder.getItem();
                return;
            }
            return;
        }

        case 11: {
            DetailsFragment detailsFragment = (DetailsFragment) target;
            int stability = DetailsFragment.STABILITY;
            Checks.checkNotNullParameter(detailsFragment, "this$0");
            ((DetailsComponent) detailsFragment.getComponent()).presenter.close();
            return;
        }

        case 12: {
            FileViewerFragment fileViewerFragment = (FileViewerFragment) target;
            int stability = FileViewerFragment.DEFAULT_VALUE;
            Checks.checkNotNullParameter(fileViewerFragment, "this$0");
            ((FileViewerComponent) fileViewerFragment.getComponent()).viewer.presenter.close();
            return;
        }

        case 13: {
            PlayerControlPanel controlPanel = ((TrackOptionAdapter) target).controlPanel;
            MediaPlayback player = controlPanel.player;
            // Returns early when there is no player or it does not report command 29 as available,
            // so the casts and track calls below run only on such a player.
            if (player == null || !((BasePlayback) player).isCommandAvailable(29)) {
                return;
            }
            TrackParams parameters = ((PlaybackEngine) controlPanel.player).getTrackParams();
            MediaPlayback target2 = controlPanel.player;
            int track = PlatformInfo.SDK_LEVEL;
            parameters.getClass();
            // Copies the current parameters into a builder, clears the overrides for track type 1,
            // enables that type, and applies the rebuilt parameters.
            TrackParamsBuilder parametersBuilder = new TrackParamsBuilder(parameters);
            parametersBuilder.clearOverrides(1);
            parametersBuilder.enableTrackType(1);
            TrackParams parameters2 = new TrackParams(parametersBuilder);
            ((PlaybackEngine) target2).setTrackParams(parameters2);
            // Entry 1 of the settings list now shows the automatic-selection label, and then the
            // popup closes.
            String label = controlPanel.getResources().getString(R.string.exo_track_selection_auto);
            controlPanel.settingsAdapter.subtexts[1] = label;
            controlPanel.settingsWindow.dismiss();
            return;
        }

        case 14: {
            Provider provider = (Provider) target;
            int stability = Provider.STABILITY;
            // Position of this row within its own adapter, or -1
            ItemAdapter adapter2 = provider.bindingAdapter;
            // Stays -1 unless all of these hold: the row is bound, it is attached to a
            // RecyclerView with an adapter, J gives a position other than -1, and the row's
            // binding adapter is that same adapter instance.
            int position = -1;
            if (adapter2 != null) {
                RecyclerView recyclerView = provider.ownerRecyclerView;
                if (recyclerView != null) {
                    ItemAdapter adapter = (ItemAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        int adapterPosition = provider.ownerRecyclerView.J(provider);
                        if (adapterPosition != -1 && provider.bindingAdapter == adapter) {
                            position = adapterPosition;
                        }
                    }
                }
            }
            PlayerControlPanel controlPanel = provider.controlPanel;
            View anchorView = controlPanel.settingsButton;
            // Position 0 opens the primary options and position 1 the secondary options, both
            // anchored on the settings button. For example, a row bound to a different adapter
            // keeps -1 and just closes the popup.
            if (position == 0) {
                anchorView.getClass();
                controlPanel.showSettingsWindow(controlPanel.primaryOptionsAdapter, anchorView);
                return;
            } else if (position == 1) {
                anchorView.getClass();
                controlPanel.showSettingsWindow(controlPanel.secondaryOptionsAdapter, anchorView);
                return;
            } else {
                controlPanel.settingsWindow.dismiss();
                return;
            }
        }

        case 15: {
            PlayerControlPanel controlPanel = ((TrackOptionAdapter) target).controlPanel;
            MediaPlayback player = controlPanel.player;
            if (player == null || !((BasePlayback) player).isCommandAvailable(29)) {
                return;
            }
            TrackParams parameters3 = ((PlaybackEngine) controlPanel.player).getTrackParams();
            MediaPlayback target3 = controlPanel.player;
            parameters3.getClass();
            TrackParamsBuilder parametersBuilder2 = new TrackParamsBuilder(parameters3);
            // Rebuilds the parameters with the type 3 overrides cleared and ignoredTextFlags set
            // to -3, applies them and closes the popup. Unlike case 13, no subtext is updated.
            parametersBuilder2.clearOverrides(3);
            parametersBuilder2.ignoredTextFlags = -3;
            TrackParams parameters4 = new TrackParams(parametersBuilder2);
            ((PlaybackEngine) target3).setTrackParams(parameters4);
            controlPanel.settingsWindow.dismiss();
            return;
        }

        case 16: {
            l_2 picker = (l_2) target;
            int pickerFlag = l_2.k1;
            picker.i0();
            throw null;
        }

        case 17: {
            ItemEditor itemEditor = (ItemEditor) target;
            EditText editText = itemEditor.editText;
            // Without an EditText the click does nothing; otherwise the text is cleared and the
            // editor refreshes its state afterwards.
            if (editText != null) {
                Editable editableText = editText.getText();
                if (editableText != null) {
                    editableText.clear();
                }
                itemEditor.refreshState();
                return;
            }
            return;
        }

        case 18: {
            EditableItem editableItem = (EditableItem) target;
            boolean enabled = EditableItem.ENABLED;
            // Delegates the whole click to the item's end-icon handler.
            editableItem.onEndIconClick();
            return;
        }

        default: {
            PasswordToggle passwordToggle = (PasswordToggle) target;
            TextView textView = passwordToggle.textField;
            // With no text field set, the click does nothing.
            if (textView != null) {
                // The selection end is captured before the transformation changes so it can be
                // restored afterwards.
                int selectionEnd = textView.getSelectionEnd();
                TextView textView2 = passwordToggle.textField;
                // A field currently masked by PasswordTransformationMethod is unmasked; any other
                // field, including one with no transformation, gets masked.
                if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordToggle.textField.setTransformationMethod(null);
                } else {
                    passwordToggle.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // A negative value means there was no selection, so nothing is restored. For
                // example, an end of 5 puts the cursor back at 5.
                if (selectionEnd >= 0) {
                    passwordToggle.textField.setSelection(selectionEnd);
                }
                // refreshState runs last, after the new transformation is in place.
                passwordToggle.refreshState();
                return;
            }
            return;
        }
    }
}
}
