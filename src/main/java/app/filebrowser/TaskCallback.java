/*
 * Receives the result of the storage request sent by HomePresenter.showPendingDialogs. On success
 * it posts the request's items to refreshLive, which observeData watches with folderClickListener.
 */
package app.filebrowser;

import app.storage.request.StorageRequestWrapper;
import app.usecase.Event;
import app.usecase.UseCaseCallback;
import utils.FileUtils;

public final class TaskCallback implements UseCaseCallback {
    public TaskCallback(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void onSuccess(Event event) {
        StorageRequestWrapper wrapper = (StorageRequestWrapper) event;
        FileUtils.assign(this.viewModel.refreshLive, wrapper.request.items);
    }

    @Override
    public final void onError(Event event) {
        StorageRequestWrapper formatItem = (StorageRequestWrapper) event;
    }

    public final HomeViewModel viewModel;
}
