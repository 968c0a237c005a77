/*
 * Runs startup Initializer components that are named in a metadata Bundle, through one shared
 * instance. discoverComponents keeps the keys whose value equals the androidx_startup string
 * resource, loads those classes and passes each one to doInitialize. doInitialize builds
 * dependencies depth-first, calls create with the application context and caches each result by
 * class. The results and discoveredClasses collections persist across calls on the singleton. The
 * per-pass set tracks classes still being built, so a dependency cycle raises an error instead of
 * recursing without end.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.dravavel.fileall.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built object.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    /**
     * Initializer classes found so far; the shown code only adds to this set, so it grows across
     * discoverComponents calls.
     */
    public final HashSet discoveredClasses;
    /**
     * Maps each initialized class to what its create returned; a class present here is never built
     * again.
     */
    public final HashMap results;

    public AppInitializer(Context context)  {
        // Keeps the application context instead of the caller's, so the singleton does not hold a
        // short-lived context.
        appContext = context.getApplicationContext();
        discoveredClasses = new HashSet();
        results = new HashMap();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public final void discoverComponents(Bundle metadata) {

        // Marker value: only keys whose string value equals this resource are treated as
        // initializer classes.
        String string = appContext.getString(R.string.androidx_startup);

        // With null metadata nothing is discovered or run.
        if (metadata != null) {
            try {
                // One in-progress set shared by every top-level doInitialize call in this pass.
                HashSet resolved = new HashSet();

                for (String key : metadata.keySet()) {
                    String string2 = metadata.getString(key, null);

                    if (string.equals(string2)) {
                        // A key naming a missing class ends the whole pass with StartupException;
                        // loaded classes that are not Initializer subtypes are skipped without
                        // error.
                        Class cls = Class.forName(key);

                        if (Initializer.class.isAssignableFrom(cls)) {
                            discoveredClasses.add(cls);
                        }
                    }
                }

                // Walks every discovered class, including ones from earlier calls; classes already
                // cached just return their stored result.
                Iterator iterator = discoveredClasses.iterator();

                while (iterator.hasNext()) {
                    Class component = (Class)iterator.next();

                    doInitialize(component, resolved);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Returns the cached or newly created result for clazz. Example: if A lists dependency B,
     * doInitialize(A) marks A in progress and builds and caches B first, then calls A's create and
     * caches that. If B instead listed A, the nested call would find A in the set and throw the
     * cycle error, which the enclosing frames rewrap as StartupException.
     */
    public final Object doInitialize(Class clazz, HashSet set) {
        boolean trace = androidx.tracing.Trace.isEnabled();

        try {
            if (trace) {
                Trace.beginSection(clazz.getSimpleName());
            }

            if (set.contains(clazz)) {
                String string = String.format("Cannot initialize %s. Cycle detected.", clazz.getName());
                throw new IllegalStateException(string);
            } else {
                Object componentResult = null;

                // Cached classes skip construction and dependency handling entirely.
                if (!results.containsKey(clazz)) {
                    set.add(clazz);

                    try {
                        // The class needs a no-argument constructor; any reflection failure lands
                        // in the catch below.
                        Initializer componentObject =
                                (Initializer) clazz.getDeclaredConstructor().newInstance();

                        List dependencies = componentObject.dependencies();

                        if (!dependencies.isEmpty()) {
                            for (Object dependency : dependencies) {
                                Class dependencyClass = (Class)dependency;

                                // Dependency results are only cached, not passed on; create
                                // receives just the application context.
                                if (!results.containsKey(dependencyClass)) {
                                    doInitialize((Class) dependency, set);
                                }
                            }
                        }

                        Object initializeResult = componentObject.create(appContext);
                        // The set is checked before the cache, so the class must leave the set
                        // before caching; otherwise a later reference would be reported as a
                        // cycle.
                        set.remove(clazz);
                        results.put(clazz, initializeResult);

                        componentResult = initializeResult;
                    }
                    catch (Throwable throwable) {
                        // Any failure is rewrapped, including a nested StartupException or the
                        // cycle error from a dependency.
                        throw new StartupException(throwable);
                    }
                } else {
                    componentResult = results.get(clazz);
                }

                return componentResult;
            }
        } finally {
            Trace.endSection();
        }
    }

}
