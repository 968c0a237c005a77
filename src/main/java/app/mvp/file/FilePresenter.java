/*
 * Extends the base file presenter: once the base state has loaded, it gets the current file's link
 * state from the host view model's dispatcher. It then observes that state's secondary data with a
 * ChangeHandler for as long as the host fragment lives.
 */
package app.mvp.file;

import app.bridge.ScreenBridge;
import app.bridge.InfoAudioFragment;
import app.file2.ChangeHandler;
import app.file2.FilePresenterProvider;
import app.file2.FileViewModel;
import app.state5.CounterState;

import range.Checks;

public final class FilePresenter extends app.file2.FilePresenter {

  public final ScreenBridge mvp;
  public final ChangeHandler viewListener;

  public FilePresenter(final ScreenBridge mvp) {
    super();
    Checks.checkNotNullParameter(mvp, "mvp");
    this.mvp = mvp;
    this.viewListener = new ChangeHandler(1, this);
  }

  @Override
  public FilePresenterProvider getState() {
    return this.mvp;
  }

  @Override
  public void loadState() {
    super.loadState();
    ScreenBridge mvp = this.mvp;
    // These casts hold only when the host's view model is a FilePresenterFactory, whose files are
    // FileItemModels.
    FileViewModel fileViewModel =
        (FilePresenterFactory) mvp.host.getViewModel();
    CounterState tend = fileViewModel.fileManager.getDispatcher().getLinkState(
        ((FileItemModel) fileViewModel.getCurrentFile()).file);
    InfoAudioFragment host = mvp.host;
    ChangeHandler viewListener = this.viewListener;
    tend.secondaryData.observe(host, viewListener);
  }
}
