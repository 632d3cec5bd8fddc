/*
 * Key iterator over map entries whose values are collections. next returns each entry's key and
 * remembers the entry; remove drops that entry from the underlying map, clears its collection and
 * subtracts its size from the owner's container total.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultiValueMapIterator implements Iterator {
    public Map.Entry currentEntry;
    public final Iterator delegate;
    public final MapEntryIteratorOwner owner;

    public MultiValueMapIterator(MapEntryIteratorOwner owner, Iterator iterator) {
        this.owner = owner;
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) delegate.next();
        this.currentEntry = entry;
        return entry.getKey();
    }

    @Override
    public final void remove() {
        // remove needs a preceding next; currentEntry is reset to null after each removal, so two
        // removes in a row fail this check.
        Conditions.checkState("no calls to next() since the last call to remove()", currentEntry != null);
        Collection collection = (Collection) currentEntry.getValue();
        delegate.remove();
        // The size is read before clear below, since afterwards it would be zero.
        owner.container.totalSize -= collection.size();
        collection.clear();
        currentEntry = null;
    }
}
