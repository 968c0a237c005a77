/*
 * Function0 that creates an app-level container each time it is invoked and gives it
 * FileAll.instance as its application. Kind 1 makes an AppComponent, and every other kind makes an
 * AppRepository. It must run only after FileAll.instance is set, or it fails through
 * Checks.throwUninitialized. The three shared constants differ only in kind.
 */
package app.injection;

import android.app.Application;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.dravavel.fileall.FileAll;

import range.Checks;

public final class AppModuleFactory extends Lambda implements Function0 {
    public final int kind;

    public AppModuleFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 (REPOSITORY) and kind 2 (DEFAULT_REPOSITORY) reach the same code, so both yield
        // an identical new AppRepository.
        switch (kind) {
            case 0:
                AppRepository repo = new AppRepository();
                Application application = FileAll.instance;
                if (application == null) {
                    Checks.throwUninitialized("application");
                    throw null;
                }
                // The application is set before the object is returned, so the caller's first
                // getApplication already succeeds.
                repo.setApplication(application);
                return repo;
            case 1:
                AppComponent cmp = new AppComponent();
                Application application_1 = FileAll.instance;
                if (application_1 == null) {
                    Checks.throwUninitialized("application");
                    throw null;
                }
                // AppComponent's FileModuleFactory modules read getApplication lazily, and this
                // assignment is what makes them buildable.
                cmp.setApplication(application_1);
                return cmp;
            default:
                AppRepository repo_1 = new AppRepository();
                Application application_2 = FileAll.instance;
                if (application_2 == null) {
                    Checks.throwUninitialized("application");
                    throw null;
                }
                repo_1.setApplication(application_2);
                return repo_1;
        }
    }

    public static final AppModuleFactory REPOSITORY = new AppModuleFactory(0);
    public static final AppModuleFactory COMPONENT = new AppModuleFactory(1);
    public static final AppModuleFactory DEFAULT_REPOSITORY = new AppModuleFactory(2);
}
