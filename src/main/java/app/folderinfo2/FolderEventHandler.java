/*
 * Handles folder size events for a FolderInfoPresenter: kind 0 takes a SizeList, and any other
 * kind takes a SizeListHolder. Both apply the sizes to the folder model and refresh the size text
 * only when the model reports a change.
 */
package app.folderinfo2;

import com.dravavel.suite.event.EventListener;

import app.file.model.SizeList;
import app.file.model.SizeListHolder;
import range.Checks;
import ticker.TickerPoster;

/**
 * 事件处理
 */
public final class FolderEventHandler implements EventListener {

    public final FolderInfoPresenter presenter;
    public final int kind;

    public FolderEventHandler(FolderInfoPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(Object event) {
        switch (kind) {
            case 0:
                // The cast throws if a kind-0 handler receives another event type.
                SizeList sizeEvent = (SizeList) event;
                Checks.requireParam(sizeEvent, "event");
                if (((FolderModel) presenter.mvp.view.getViewModel()).applySizes(sizeEvent.sizes)) {
                    presenter.updateSizeText();
                }
                break;
            default:
                SizeListHolder folderEvent = (SizeListHolder) event;
                Checks.requireParam(folderEvent, "event");
                // After a change, holder events also post the loading ticker while the folder's
                // size is still loading and restart it once loading is done, matching the end of
                // loadState.
                if (((FolderModel) presenter.mvp.view.getViewModel()).applySizes(folderEvent.sizes)) {
                    presenter.updateSizeText();
                    if (((FolderState) ((FolderModel) presenter.mvp.view.getViewModel()).getCurrentFile()).folder.getSizeCache().loading) {
                        ((TickerPoster) presenter.loadingState.ticker).post();
                    } else {
                        ((TickerPoster) presenter.loadingState.ticker).restart();
                    }
                }
                break;
        }
    }

}
