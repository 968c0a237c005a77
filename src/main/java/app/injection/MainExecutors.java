/*
 * FileLoader subtype with no added members, created by LazyModuleFactory kind 11.
 */
package app.injection;

import loader.FileLoader;

public final class MainExecutors extends FileLoader {
}
