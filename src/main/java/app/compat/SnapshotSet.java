/*
 * Set view that answers membership through a map and answers iteration, size and copying through a
 * list, both supplied at construction.
 */
package app.compat;

import java.util.Iterator;

public final class SnapshotSet
        extends AbstractSetView {

    public final transient AbstractMapView map;

    public final transient AbstractListView list;

    @Override
    public final boolean contains(final Object o) {
        // An element counts as present only when the map returns a non-null value for it.
        return this.map.get(o) != null;
    }

    @Override
    public final int copyInto(final Object[] array) {
        return this.list.copyInto(array);
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    /**
     * Requires the map to be a SingletonMap, throwing ClassCastException otherwise, and then
     * reports 1.
     */
    @Override
    public final int size() {
        ((SingletonMap) this.map).getClass();
        return 1;
    }

    public SnapshotSet(
            final AbstractMapView map,
            final ArraySlice elements) {
        this.map = map;
        this.list = elements;
    }
}
