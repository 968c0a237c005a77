/*
 * Drives a file screen through its sink fragment: bindState attaches the fragment's ad slot to its
 * view lifecycle and builds its ad request, and loadState builds, labels and shows the current
 * FileSource, then observes a per-file load state kept by the file manager's dispatcher. Both
 * methods reach the fragment, its FileViewModel and its ad slot by casting
 * getState().getFileSink() to BaseFragment, so any other sink throws ClassCastException. The
 * states and pending maps live on the dispatcher, so a repeated loadState for one file reuses that
 * file's state.
 */
package app.file2;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util.Async;

import ads.AdPlacements;
import refs.IdRef;
import app.ads.SizeLimit;
import app.ads.slot.AdSlotController;

import app.cache.FileDispatcher;
import app.cache.LoadBlock;

import app.files.FileNode;

import app.state5.RetryCounterState;

import app.storage.StorageRootInfo;

import app.ui.listeners.BaseFragment;

import jobs.TaskContext;

import loaders.FileLoadContext;

import presenter.FileManagerPresenter;

import views.ViewFinder;

import range.Checks;

import core.ImageLoader;
import androidx.lifecycle.ViewModelProvider;

import tuples.Pair;

import java.util.LinkedHashMap;

public abstract class FilePresenter implements FileScreen {

    /**
     * One observer for this presenter's lifetime; loadState registers it on the file state's
     * resultData.
     */
    public final ChangeHandler delegate = new ChangeHandler(0, this);

    @Override
    public void bindState() {
        Fragment fragment = (BaseFragment) getState().getFileSink();
        FileViewModel viewModel = ((BaseFragment) getState().getFileSink()).requireFileViewModel();
        final AdSlotController adSlot = (AdSlotController) ((BaseFragment) getState().getFileSink()).fileAdSlot.getValue();
        // getViewLifecycleOwner throws unless the fragment's view exists, so bindState must run
        // between view creation and destruction.
        LifecycleOwner viewOwner = fragment.getViewLifecycleOwner();
        // Assigned before addObserver, since adding an observer to a lifecycle past INITIALIZED
        // delivers catch-up events immediately.
        adSlot.lifecycleOwner = viewOwner;
        viewOwner.getLifecycle().addObserver(adSlot.lifecycleObserver);
        FragmentActivity host = fragment.requireActivity();
        IdRef placement = AdPlacements.secondaryPlacement;
        SizeLimit sizeLimit = SizeLimit.UNSPECIFIED;
        adSlot.adRequest = viewModel.adsManager.buildLoader(
                host,
                placement,
                sizeLimit);
    }

    @Override
    public void loadState() {
        Fragment fragment = (BaseFragment) getState().getFileSink();

        // Scoped to the activity, so this is the FileManagerPresenter shared by that activity's
        // fragments, not a new one.
        ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) fragment.requireActivity());

        final FileManagerPresenter viewModel = (FileManagerPresenter) provider.get(FileManagerPresenter.class);

        // Get the current FileSource
        ((BaseFragment) getState().getFileSink()).requireFileViewModel().initFile(viewModel);
        // initFile must run first, because getCurrentFile throws while currentFile is still null.
        FileSource source = ((BaseFragment) getState().getFileSink()).requireFileViewModel().getCurrentFile();

        // Retrieve the label using ViewFinder.labelFor and set the label
        Fragment host = (BaseFragment) getState().getFileSink();
        StorageRootInfo storage = ((BaseFragment) getState().getFileSink()).requireFileViewModel().storageManager.getContext(source.getSource(), false);
        String label = ViewFinder.labelFor(source.getSource(), host.requireContext(), storage);
        Checks.checkNotNull(label, "<set-?>");
        // Replaces the default "N/A" label before the toolbar and the sink see the source.
        source.label = label;
        ((BaseFragment) getState().getFileSink()).setupToolbar(source);
        getState().getFileSink().setFile(source);
        // Get the dispatcher from the viewModel
        FileViewModel viewModel2 = ((BaseFragment) getState().getFileSink()).requireFileViewModel();
        final FileDispatcher dispatcher = viewModel2.fileManager.getDispatcher();
        final FileNode file = viewModel2.getCurrentFile().getSource();
        // Reuse the state known for this file, or create one and start loading it
        RetryCounterState secondaryData = (RetryCounterState) dispatcher.states.get(file);
        // With no live state yet, join the load already pending for this file, or create a state
        // and FileLoadContext pair and record it as pending.
        if (secondaryData == null) {
            LinkedHashMap pending = dispatcher.pending;
            Pair entry = (Pair) pending.get(file);
            if (entry == null) {
                secondaryData = new RetryCounterState();
                FileLoadContext loadContext = new FileLoadContext(file);
                entry = new Pair(secondaryData, loadContext);
                pending.put(file, entry);
            } else {
                secondaryData = (RetryCounterState) entry.first;
            }
            ImageLoader.retain(secondaryData);
            TaskContext taskContext = (TaskContext) entry.second;
            LoadBlock loadBlock = dispatcher.loadBlock;
            // Dispatched in both branches, whether the pending entry is new or reused.
            Async.dispatchWithDefaults(dispatcher.scope, dispatcher.context, taskContext, loadBlock, 24);
        }
        // The fragment, not its view lifecycle, owns this observer, so LiveData drops it only when
        // the fragment is destroyed.
        secondaryData.resultData.observe(host, delegate);
        ((AdSlotController) ((BaseFragment) getState().getFileSink()).fileAdSlot.getValue()).setVisible(true);
    }
}
