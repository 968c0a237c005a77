/*
 * Holds the application context and the settings taken from the app's tools module, and sets up
 * two components that ComponentFactory builds lazily, with kinds 0 and 1.
 */
package app.core.init;

import android.app.Application;
import android.content.Context;

import com.dravavel.fileall.FileAll;

import kotlin.Lazy;

import app.settings2.SettingsHolder;

import core.App;

import range.Checks;

public final class AppComponents {
   public final Context context;
   public final Lazy firstLazy;
   public final Lazy secondLazy;
   public final SettingsHolder settings;

   public AppComponents(Application context) {
      super();
      Application application = FileAll.instance;
      SettingsHolder settings = App.get().getToolsModule();
      Checks.checkNotNullParameter(settings, "settings");
      this.context = context;
      this.settings = settings;
      // Each factory receives this object, and through Lazy its work runs only on the first access
      // of the value, after the fields above are set.
      this.firstLazy = Checks.lazy(new ComponentFactory(this, 0));
      this.secondLazy = Checks.lazy(new ComponentFactory(this, 1));
   }

   /** The app's cache manager: the one the media sessions' controller (SyncController) holds. */
   public final app.cache.CacheManager createCacheManager() {
      // Delegates to the file module's getDispatcher on each call; nothing is cached in this
      // object.
      return App.get().getFileModule().getDispatcher();
   }
}
