/*
 * Map view from keys to value lists, backed by a map of collections and a container that tracks
 * the total number of values. get wraps the stored list in a ValueList tied to the container and
 * key. remove and clear empty the removed collections and subtract their sizes from the
 * container's totalSize, keeping that count in step. equals, hashCode, size and toString go to the
 * backing map, while keySet comes from the container.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class MultiValueMap extends CachingMapBase {

    /**
     * May be the very map the container holds, a case clear checks by identity.
     */
    public final transient Map backingMap;

    public final MultiValueContainer keyToValues;

    public MultiValueMap(MultiValueContainer providedKeyToValues, Map containerMap) {
        this.keyToValues = providedKeyToValues;
        this.backingMap = containerMap;
    }

    @Override
    public ValueList get(Object key) {
        Map map = backingMap;
        map.getClass();
        Object value = null;
        try {
            value = map.get(key);
        } catch (ClassCastException | NullPointerException ex) {
            // Keys the map cannot look up are treated as absent.
        }
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }
        // Lookups assume a list-based container; any other container type throws
        // ClassCastException here.
        ListMultiValueContainer container = (ListMultiValueContainer) this.keyToValues;
        container.getClass();
        List list = (List) collection;
        // Lists marked RandomAccess get the RandomAccessValueList variant, so the returned view
        // keeps that marker.
        return list instanceof RandomAccess
                ? new RandomAccessValueList(container, key, list, null)
                : new ValueList(container, key, list, null);
    }

    @Override
    public void clear() {
        final MultiValueContainer tmpKeyToValues = this.keyToValues;
        final Map tmpBackingMap = this.backingMap;
        // When this view covers the container's whole map, clear the container directly.
        if (tmpBackingMap == tmpKeyToValues.map) {
            tmpKeyToValues.clearAll();
        } else {
            // Otherwise entries are removed one at a time through an iterator over this view,
            // touching only the keys this view holds.
            MapEntryIterator entryIterator = new MapEntryIterator(this);
            while (entryIterator.hasNext()) {
                entryIterator.next();
                entryIterator.remove();
            }
        }
    }

    @Override
    public boolean containsKey(Object key) {
        Map map = backingMap;
        map.getClass();
        try {
            return map.containsKey(key);
        } catch (ClassCastException | NullPointerException ex) {
            // A key of an unsupported type, or null where the map forbids it, counts as absent
            // instead of throwing.
            return false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is the backing map's, so a plain Map with the same contents compares equal.
        return obj == this || backingMap.equals(obj);
    }

    @Override
    public int hashCode() {
        return backingMap.hashCode();
    }

    @Override
    public Set keySet() {
        return keyToValues.keySet();
    }

    @Override
    public Object remove(Object key) {
        Collection collection = (Collection) backingMap.remove(key);
        if (collection == null) {
            return null;
        }

        MultiValueContainer container = this.keyToValues;
        ((ArrayListMultiValueContainer) container).getClass();

        // Values are copied out before clearing. Example: removing a key holding [a, b] returns
        // [a, b] and lowers totalSize by 2.
        ArrayList result = new ArrayList<>(3);
        result.addAll(collection);
        container.totalSize -= collection.size();
        // The stored collection is emptied so it no longer holds values that totalSize has stopped
        // counting.
        collection.clear();
        return result;
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public String toString() {
        return backingMap.toString();
    }
}
