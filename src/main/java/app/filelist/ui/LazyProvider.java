/*
 * Computes, on each invoke, one value for a FileBrowserViewModel, chosen by a fixed index. Indexes
 * 0 and 1 return the view model's data manager and state holder, and 4 builds a folder node named
 * by a string resource. Every other index goes to resolveCounter for a settings counter.
 */
package app.filelist.ui;

import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;
import app.filebrowser.FolderNode;
import app.settings2.SettingsHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import range.Checks;

public class LazyProvider extends Lambda implements Function0 {

  /**
   * Fixed at construction; indexes above 8 or below 0 fall to the default branches and so to
   * createSetting.
   */
  public final int index;
  public final FileBrowserViewModel viewModel;

  public LazyProvider(final FileBrowserViewModel viewModel, final int index) {
    super(0);
    this.index = index;
    this.viewModel = viewModel;
  }

  /**
   * Indexes 5, 6 and 8 return the view model's theme, filter and sort states. The default branch
   * is reached from invoke only for indexes outside 0 to 8, and creates a new setting.
   */
  public final ConfiguredCounterBase resolveCounter() {
    FileBrowserViewModel viewModel = this.viewModel;
    switch(this.index) {
      // Cases 2, 3 and 7 open the setting's dialog before returning that setting. 2 and 3 are
      // the HOME content's "all files" flag and folder (what the folder screen's rows choose).
      case 2: {
        SettingsHolder settings = viewModel.settings;
        Lazy sortSetting = settings.filterPreference;
        settings.showSettingDialog((ExtendedCounterState)
            sortSetting.getValue());
        return (ExtendedCounterState) sortSetting.getValue();
      }
      case 3: {
        SettingsHolder settings = viewModel.settings;
        Lazy viewSetting = settings.folderSetting;
        settings.showSettingDialog(
            (ExtendedCounterState) viewSetting.getValue());
        return (ExtendedCounterState) viewSetting.getValue();
      }
      case 5: {
        return viewModel.getThemeState();
      }
      case 6: {
        return viewModel.getFilterState();
      }
      case 7: {
        SettingsHolder settings = viewModel.settings;
        Lazy gridSetting = settings.gridSetting;
        settings.showSettingDialog((ExtendedCounterState)
            gridSetting.getValue());
        return (ExtendedCounterState) gridSetting.getValue();
      }
      case 8: {
        return viewModel.getSortState();
      }
      default: {
        return viewModel.createSetting();
      }
    }
  }

  @Override
  public Object invoke() {
    FileBrowserViewModel viewModel = this.viewModel;
    switch(this.index) {
      case 0: {
        return viewModel.getDataManager();
      }
      case 1: {
        return viewModel.getStateHolder();
      }
      case 2: {
        return resolveCounter();
      }
      case 3: {
        return resolveCounter();
      }
      case 4: {
        // The holder's int is used as a string resource id; getString throws if it names no
        // string, and the text becomes the new FolderNode's path.
        int resId = ((ViewModeHolder)
            viewModel.selectedFileState.getValue()).viewModeIndex;
        String path = viewModel.application.getString(resId);
        Checks.checkNotNullExpressionValue(path, "getString(...)");
        FolderNode file = new FolderNode(path);
        return file;
      }
      case 5: {
        return resolveCounter();
      }
      case 6: {
        return resolveCounter();
      }
      case 7: {
        return resolveCounter();
      }
      case 8: {
        return resolveCounter();
      }
      default: {
        return resolveCounter();
      }
    }
  }
}
