/*
 * Stores values by FileNode in an insertion-ordered primary map and keeps two side indexes, by a
 * node's file and by its uri, that point back to the key node. Lookups, containment and removal
 * try the exact key first, then fall back to findByKey, which checks the file index before the uri
 * index. Writes go through putEntry, which evicts any stored node that matches by file or uri, so
 * one logical file keeps a single entry under its newest node. Size, emptiness and the entry, key
 * and value views read primary directly, and clear resets all three maps.
 */
package app.selnelix;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

import kotlin.jvm.internal.TypeIntrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import util.FileUtils;

import app.files.FileNode;

import range.Checks;

// Map keyed by FileNode that also finds an entry through the node's file or its uri
public final class NodeMap implements DualIndexMap, Map, KMappedMarker {
   public final LinkedHashMap primary = new LinkedHashMap();
   /**
    * Maps a node's file to the key node stored in primary. Nodes with excluded paths are never
    * added, so those are found only by uri.
    */
   public final LinkedHashMap idIndex = new LinkedHashMap();
   /**
    * Maps a node's uri to the key node; every putEntry writes it.
    */
   public final LinkedHashMap nameIndex = new LinkedHashMap();
   /** The entries by key node, as the file repository reads them (same map as primary). */
   public final LinkedHashMap map = primary;
   /** The same entries under the name the media loaders read. */
   public final LinkedHashMap nodes = primary;

   public final FileNode findByKey(FileNode key) {
      // The file index wins, and the uri index is only consulted when no node shares the file.
      FileNode byFile = (FileNode)this.idIndex.get(key.getFile());
      return byFile == null ? (FileNode)this.nameIndex.get(key.getUri()) : byFile;
   }

   public final Object putEntry(FileNode key, Object value) {
      Checks.checkNotNullParameter(key, "key");
      Map map = this.primary;
      Object previous;
      if (map.containsKey(key)) {
         previous = map.put(key, value);
      } else {
         // For example, a new node with the same file as stored node A: A is removed and its value
         // returned, then the new node is stored with the new value.
         FileNode match = this.findByKey(key);
         previous = match != null ? map.remove(match) : null;
         if (match != null) {
            // The two-argument remove drops an index entry only while it still points at the
            // evicted node.
            this.idIndex.remove(match.getFile(), match);
            this.nameIndex.remove(match.getUri(), match);
         }
         map.put(key, value);
      }

      if (!FileUtils.isExcludedPath(key.getFile())) {
         this.idIndex.put(key.getFile(), key);
      }

      this.nameIndex.put(key.getUri(), key);
      return previous;
   }

   @Override
   public final void clear() {
      this.primary.clear();
      this.idIndex.clear();
      this.nameIndex.clear();
   }

   @Override
   public final Set entrySet() {
      // The views come from primary, so removing through them leaves the side indexes unchanged.
      return this.primary.entrySet();
   }

   @Override
   public final boolean containsKey(Object key) {
      if (!(key instanceof FileNode)) {
         return false;
      } else {
         FileNode fileNode = (FileNode)key;
         Checks.checkNotNullParameter(fileNode, "key");
         // A key matching only by file or by uri also counts as contained.
         boolean containsKey = this.primary.containsKey(fileNode);
         if (!containsKey) {
            containsKey = this.idIndex.containsKey(fileNode.getFile());
         }

         if (!containsKey) {
            containsKey = this.nameIndex.containsKey(fileNode.getUri());
         }

         return containsKey;
      }
   }

   @Override
   public final boolean containsValue(Object value) {
      return this.primary.containsValue(value);
   }

   @Override
   public final Object get(Object key) {
      if (!(key instanceof FileNode)) {
         return null;
      } else {
         FileNode fileNode = (FileNode)key;
         Checks.checkNotNullParameter(fileNode, "key");
         Map map = this.primary;
         Object value = map.get(fileNode);
         // A stored null value looks like a miss, so it also triggers the index fallback.
         if (value == null) {
            FileNode match = this.findByKey(fileNode);
            if (match != null) {
               value = map.get(match);
            }
         }

         return value;
      }
   }

   @Override
   public final boolean isEmpty() {
      return this.primary.isEmpty();
   }

   @Override
   public final Set keySet() {
      return this.primary.keySet();
   }

   @Override
   public final Object put(Object key, Object value) {
      // A key that is not a FileNode throws ClassCastException here; putAll casts the same way.
      return this.putEntry((FileNode)key, value);
   }

   @Override
   public final void putAll(Map from) {
      Checks.checkNotNullParameter(from, "from");
      Iterator iterator = from.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         this.putEntry((FileNode)entry.getKey(), entry.getValue());
      }

   }

   @Override
   public final Object remove(Object key) {
      if (!(key instanceof FileNode)) {
         return null;
      } else {
         FileNode fileNode = (FileNode)key;
         Checks.checkNotNullParameter(fileNode, "key");
         Map map = this.primary;
         Object removed = map.remove(fileNode);
         // Only when the exact key is absent does removal look for a node that matches by file or
         // uri.
         if (removed == null) {
            FileNode match = this.findByKey(fileNode);
            if (map instanceof KMutableMap && !(map instanceof KMappedMarker)) {
               TypeIntrinsics.throwCce(map, "kotlin.collections.MutableMap");
               throw null;
            }

            removed = map.remove(match);
            if (match != null) {
               this.idIndex.remove(match.getFile(), match);
               this.nameIndex.remove(match.getUri(), match);
            }
         }

         // The one-argument removes drop the entries under this key's file and uri whichever node
         // they point to.
         this.idIndex.remove(fileNode.getFile());
         this.nameIndex.remove(fileNode.getUri());
         return removed;
      }
   }

   @Override
   public final int size() {
      return this.primary.size();
   }

   @Override
   public final Collection values() {
      return this.primary.values();
   }
}
