/*
 * One Function0 class that makes a new object for each kind from 0 to 14, and a HostedObject for
 * any other kind. kind is the only field, so the static constants are stateless and can be shared.
 * They are handed to Checks.lazy in AppComponent and AppEvents and to obtain in Services.
 */
package app.injection;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.model.EventHub;
import app.file.model.EventHolder;
import app.file.model.EventPair;
import app.file.model.FileEvents;
import app.state.EventChannels;
import app.factory.StorageLoader;
import hosted.HostedObject;
import image.ImageModule;
import media.session.DefaultSessionAdapter;
import shared.SharedStore;

public final class LazyModuleFactory extends Lambda implements Function0 {
    public final int kind;

    public LazyModuleFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call returns a new instance; any reuse depends on the Lazy or obtain that holds the
        // factory.
        switch (kind) {
            case 0:
                return new EventHub();
            case 1:
                return new FileEvents();
            case 2:
                return new EventHolder();
            case 3:
                return new EventPair();
            case 4:
                // This is app.events.EventHub, a different class from the app.model.EventHub of
                // kind 0.
                return new app.events.EventHub();
            case 5:
                // This is app.settings3.EventHolder, not the app.file.model.EventHolder of kind 2.
                return new app.settings3.EventHolder();
            case 6:
                return new EventChannels();
            case 7:
                return new SharedStore();
            case 8:
                return new DefaultSessionAdapter();
            case 9:
                return new CrashReporter();
            case 10:
                return new AppEvents();
            case 11:
                return new MainExecutors();
            case 12:
                return new ImageModule();
            case 13:
                return new Services();
            case 14:
                return new StorageLoader();
            // Kind 15 (HOSTED_OBJECT) and any out-of-range kind end here.
            default:
                return new HostedObject();
        }
    }

    /**
     * Each constant's number must match its case above; renumbering a case without its constant
     * would build the wrong type behind a cast.
     */
    public static final LazyModuleFactory EVENT_HUB = new LazyModuleFactory(0);
    public static final LazyModuleFactory FILE_EVENTS = new LazyModuleFactory(1);
    public static final LazyModuleFactory EVENT_HOLDER = new LazyModuleFactory(2);
    public static final LazyModuleFactory EVENT_PAIR = new LazyModuleFactory(3);
    public static final LazyModuleFactory EVENTS_HUB = new LazyModuleFactory(4);
    public static final LazyModuleFactory SETTINGS_EVENTS = new LazyModuleFactory(5);
    public static final LazyModuleFactory EVENT_CHANNELS = new LazyModuleFactory(6);
    public static final LazyModuleFactory SHARED_STORE = new LazyModuleFactory(7);
    public static final LazyModuleFactory SESSION_ADAPTER = new LazyModuleFactory(8);
    public static final LazyModuleFactory CRASH_REPORTER = new LazyModuleFactory(9);
    public static final LazyModuleFactory APP_EVENTS = new LazyModuleFactory(10);
    public static final LazyModuleFactory MAIN_EXECUTORS = new LazyModuleFactory(11);
    public static final LazyModuleFactory IMAGE_MODULE = new LazyModuleFactory(12);
    public static final LazyModuleFactory SERVICES = new LazyModuleFactory(13);
    public static final LazyModuleFactory STORAGE_LOADER = new LazyModuleFactory(14);
    public static final LazyModuleFactory HOSTED_OBJECT = new LazyModuleFactory(15);
}
