/*
 * Presents the values of a backing map as a collection that reads the map on every call. Size,
 * emptiness, contains and clear go straight to the map, and iteration walks the map's entries
 * through EntryValueIterator. Each removal method first tries AbstractCollection's iterator-based
 * version. If that throws UnsupportedOperationException, it finds the matching entries itself and
 * removes their keys from the map.
 */
package app.codec;

import androidx.collection.d_2;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapValuesCollection extends AbstractCollection {
    public final Map map;

    public MapValuesCollection(Map map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator it = map.entrySet().iterator();
        return new EntryValueIterator(it);
    }

    @Override
    public final boolean remove(Object obj) {
        boolean remove;
        try {
            // AbstractCollection.remove works through the iterator and throws
            // UnsupportedOperationException when that iterator cannot remove.
            remove = super.remove(obj);
        } catch (UnsupportedOperationException e) {
            remove = false;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // The loop takes the first entry for which d_2.z returns true, so with duplicate
                // values one call removes only one entry.
                if (d_2.z(obj, entry.getValue())) {
                    // Breaking right after the removal stops iteration over an entry set that has
                    // just changed.
                    map.remove(entry.getKey());
                    remove = true;
                    break;
                }
            }
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean removeAll;
        // A null collection throws NullPointerException before the map is touched.
        Objects.requireNonNull(collection);
        try {
            removeAll = super.removeAll(collection);
        } catch (UnsupportedOperationException e) {
            // Keys are gathered first and removed afterwards, so the map is not changed while its
            // entry set is being iterated.
            Set newHashSet = new HashSet<>();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    newHashSet.add(entry.getKey());
                }
            }
            // Returns true if any key was removed; for example, {a=1, b=2, c=1} with collection
            // [1] removes keys a and c.
            removeAll = map.keySet().removeAll(newHashSet);
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean retainAll;
        Objects.requireNonNull(collection);
        try {
            retainAll = super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // Collects the keys whose values are in the collection; these are the keys to keep.
            Set newHashSet = new HashSet<>();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    newHashSet.add(entry.getKey());
                }
            }
            // For example, {a=1, b=2} retaining [2] keeps only b and returns true.
            retainAll = map.keySet().retainAll(newHashSet);
        }
        return retainAll;
    }

    @Override
    public final int size() {
        return map.size();
    }
}
