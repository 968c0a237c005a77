/*
 * Map interface carrying Kotlin's mutable-map marker, so Kotlin may modify it.
 */
package app.selnelix;

import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

public interface DualIndexMap extends Map, KMutableMap {
}
