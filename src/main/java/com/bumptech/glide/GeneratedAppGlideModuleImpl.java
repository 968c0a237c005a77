/*
 * Forwards Glide's setup hooks to a single AppGlideModule made in the constructor: option setup,
 * component registration and the manifest-parsing choice are each passed straight to it with the
 * same arguments.
 */
package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for an app module: Glide looks this class up by name
 * and runs the app's AppGlideModule (its SVG decoder and album-art loader) through it.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final com.dravavel.fileall.suite.glide.AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new com.dravavel.fileall.suite.glide.AppGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whatever the app module answers decides whether Glide also reads GlideModule entries
        // from the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set leaves every library module Glide discovers active; none is excluded.
        return Collections.emptySet();
    }
}
