/*
 * Providers for the app's shared components: each constant wraps a kind number, and invoke builds
 * a new object of that kind on every call. Kinds 0, 3, 4 and 6 give a Session on its own Slot
 * through createDefault; 1 gives a Repository; 2 and 7 give a CacheManager by different routes; 5
 * gives the file operations object from App; 8 to 16 give one use case each; and any other kind,
 * such as 17, gives ExtensionUseCase. The second block of constants reuses the same instances
 * under other names, so both names reach the same provider.
 */
package app.cache;

import android.app.Application;

import app.constants.Slot;
import app.data.Repository;
import core.App;
import app.file.request2.CreateFileUseCase;
import app.file.request2.ExtensionUseCase;
import app.file.request2.FindUseCase;
import app.file.request2.LoadUseCase;
import app.file.request2.OpenFileUseCase;
import app.file.request2.PrepareFileUseCase;
import app.file.request2.ProcessUseCase;
import app.file.request2.ResolveUseCase;
import app.file.request2.ScanFolderUseCase;
import app.file.request2.ZipUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.session.Session;
import com.dravavel.fileall.FileAll;

public final class ComponentFactory extends Lambda implements Function0 {

    public static final ComponentFactory SESSION_DEFAULT;
    public static final ComponentFactory REPOSITORY;
    public static final ComponentFactory CACHE_MANAGER;
    public static final ComponentFactory SESSION_SECONDARY;
    public static final ComponentFactory SESSION_PRIMARY;
    public static final ComponentFactory APP_SERVICE;
    public static final ComponentFactory SESSION_TERTIARY;
    public static final ComponentFactory CACHE_MANAGER_APP;
    public static final ComponentFactory ZIP_USE_CASE;
    public static final ComponentFactory PROCESS_USE_CASE;
    public static final ComponentFactory FIND_USE_CASE;
    public static final ComponentFactory PREPARE_FILE_USE_CASE;
    public static final ComponentFactory OPEN_FILE_USE_CASE;
    public static final ComponentFactory SCAN_FOLDER_USE_CASE;
    public static final ComponentFactory CREATE_FILE_USE_CASE;
    public static final ComponentFactory LOAD_USE_CASE;
    public static final ComponentFactory RESOLVE_USE_CASE;
    public static final ComponentFactory EXTENSION_USE_CASE;

    /**
     * Chooses what invoke builds; the constants use 0 to 17, and a value outside the listed cases
     * falls to ExtensionUseCase in invoke and to the TERTIARY slot in createDefault.
     */
    public final int kind;

    static {
        SESSION_DEFAULT = new ComponentFactory(0);
        REPOSITORY = new ComponentFactory(1);
        CACHE_MANAGER = new ComponentFactory(2);
        SESSION_SECONDARY = new ComponentFactory(3);
        SESSION_PRIMARY = new ComponentFactory(4);
        APP_SERVICE = new ComponentFactory(5);
        SESSION_TERTIARY = new ComponentFactory(6);
        CACHE_MANAGER_APP = new ComponentFactory(7);
        ZIP_USE_CASE = new ComponentFactory(8);
        PROCESS_USE_CASE = new ComponentFactory(9);
        FIND_USE_CASE = new ComponentFactory(10);
        PREPARE_FILE_USE_CASE = new ComponentFactory(11);
        OPEN_FILE_USE_CASE = new ComponentFactory(12);
        SCAN_FOLDER_USE_CASE = new ComponentFactory(13);
        CREATE_FILE_USE_CASE = new ComponentFactory(14);
        LOAD_USE_CASE = new ComponentFactory(15);
        RESOLVE_USE_CASE = new ComponentFactory(16);
        EXTENSION_USE_CASE = new ComponentFactory(17);
    }

    // SyncController's lazies under the names it reads: the media repository, the permissions,
    // the cache manager and the four media sessions (each on its own slot).
    public static final ComponentFactory DOCUMENT = REPOSITORY;
    public static final ComponentFactory SESSION = APP_SERVICE;
    public static final ComponentFactory DISPATCHER = CACHE_MANAGER;
    public static final ComponentFactory FILE = SESSION_DEFAULT;
    public static final ComponentFactory AUDIO = SESSION_SECONDARY;
    public static final ComponentFactory IMAGE = SESSION_PRIMARY;
    public static final ComponentFactory VIDEO = SESSION_TERTIARY;

    public ComponentFactory(int kind) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return createDefault();
            case 1:
                return new Repository();
            // The inner switch sees kind 2 here, so this case always builds the CacheManager with
            // its constructor.
            case 2: {
                CacheManager cacheManager;
                switch (kind) {
                    case 2:
                        cacheManager = new CacheManager();
                        break;
                    default: {
                        Application context = FileAll.instance;
                        cacheManager = App.get().getMediaModule().createCacheManager();
                        break;
                    }
                }
                return cacheManager;
            }
            case 3:
                return createDefault();
            case 4:
                return createDefault();
            case 5:
                Application context2 = FileAll.instance;
                // Returned as App holds it rather than built here, so each call yields whatever
                // getFileOperations returns.
                return App.get().getFileOperations();
            case 6:
                return createDefault();
            // With kind 7 the inner switch takes its default, so this provider asks the media
            // module from App to create the CacheManager.
            case 7: {
                CacheManager cacheManager;
                switch (kind) {
                    case 2:
                        cacheManager = new CacheManager();
                        break;
                    default: {
                        Application context3 = FileAll.instance;
                        cacheManager = App.get().getMediaModule().createCacheManager();
                        break;
                    }
                }
                return cacheManager;
            }
            case 8:
                return new ZipUseCase();
            case 9:
                return new ProcessUseCase();
            case 10:
                return new FindUseCase();
            case 11:
                return new PrepareFileUseCase();
            case 12:
                return new OpenFileUseCase();
            case 13:
                return new ScanFolderUseCase();
            case 14:
                return new CreateFileUseCase();
            case 15:
                return new LoadUseCase();
            case 16:
                return new ResolveUseCase();
            default:
                return new ExtensionUseCase();
        }
    }

    /**
     * Maps kind to Slot: 0 to DEFAULT, 3 to SECONDARY, 4 to PRIMARY, and anything else (6 among
     * the constants) to TERTIARY; invoke calls it only for 0, 3, 4 and 6.
     */
    public final Session createDefault() {
        switch (this.kind) {
            case 0:
                return new Session(Slot.DEFAULT);
            case 3:
                return new Session(Slot.SECONDARY);
            case 4:
                return new Session(Slot.PRIMARY);
            default:
                return new Session(Slot.TERTIARY);
        }
    }
}
