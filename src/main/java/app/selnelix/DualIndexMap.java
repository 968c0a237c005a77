package app.selnelix;

import bi.KMutableMap;

import java.util.Map;

/**
 * Mutable map contract that NodeMap implements; it adds no members.
 */
public interface DualIndexMap extends Map, KMutableMap {
}
