package app.injection;

/**
 * The application-scoped repository holder AppModuleFactory kinds 0 and 2 build: it holds the
 * Application it is given (AppContextHolder).
 */
public final class AppRepository extends AppContextHolder {
}
