package app.content;

import android.app.Application;

import core.App;
import app.home.content.ContentType;
import app.injection.ItemActions;
import app.injection.Services;
import app.settings2.SettingsHolder;
import app.viewmodel.BaseViewModel;

import com.dravavel.fileall.FileAll;

/**
 * Keeps the current content type and the content helpers for the content screen.
 */
public final class ContentViewModel extends BaseViewModel {

    public final SettingsHolder settings;
    public ContentType currentContent;
    public final kotlin.Lazy fragmentLazy;

    public final kotlin.Lazy panelLazy;
    public final kotlin.Lazy menuLazy;
    /** The lazies under the names the HOME content loader reads: the content choice, the storage folder and the menu flag. */
    public final kotlin.Lazy contentSetting;
    public final kotlin.Lazy storageSetting;
    public final kotlin.Lazy menuSetting;
    /** The stored HOME content type (contentSetting), as the content-type event reads it. */
    public final kotlin.Lazy contentTypeSetting;

    public final ItemActions services;

    /** Set once the stored content was first applied; later changes of it are followed. */
    public boolean requested;

    public final boolean getEnabled() {
        return requested;
    }

    public ContentViewModel() {
        Application instance = FileAll.instance;
        SettingsHolder settings = App.get().getToolsModule();
        Services services = App.get().getHostRegistry();

        range.Checks.checkNotNullParameter(settings, "settings");
        range.Checks.checkNotNullParameter(services, "services");

        this.settings = settings;

        // Starts at IDLE, for which showContent and refreshContent do nothing.
        this.currentContent = ContentType.IDLE;
        this.fragmentLazy = range.Checks.lazy(new LazySettingsProvider(this, 0));

        // Index 2 goes to the default branch, which is the secondary counter, and index 1 is the
        // tertiary one.
        this.panelLazy = range.Checks.lazy(new LazySettingsProvider(this, 2));
        this.menuLazy = range.Checks.lazy(new LazySettingsProvider(this, 1));
        this.contentSetting = this.fragmentLazy;
        this.storageSetting = this.panelLazy;
        this.menuSetting = this.menuLazy;
        this.contentTypeSetting = this.contentSetting;
        this.services = new ItemActions(services);
    }

    @Override
    public final void onCleared() {
        // Releases the services holder when the view model is cleared, so the info selection
        // registered through it does not outlive the screen.
        this.services.release();
    }

}
