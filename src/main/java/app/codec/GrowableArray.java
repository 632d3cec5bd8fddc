/*
 * Append-only object buffer that grows on demand and hands its backing array to an ArrayFrozenList
 * without copying. build marks the array as shared, and the next ensureCapacity, which add and
 * addAll both call first, replaces it with a larger copy or a clone. Lists already built therefore
 * never see later writes.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.o_2;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class GrowableArray extends o_2 {

    public Object[] elements;

    public boolean shared;
    public int size;

    public GrowableArray() {
        this.size = 0;
        this.elements = new Object[4];
    }

    public final void add(Object obj) {
        // obj.getClass() throws NullPointerException for null, so a null element is rejected
        // before size changes.
        obj.getClass();
        int required = size + 1;
        ensureCapacity(required);
        Object[] target = this.elements;
        int index = size;
        this.size = index + 1;
        target[index] = obj;
    }

    public final void addAll(Collection collection) {
        int currentSize;
        if (collection instanceof Collection) {
            currentSize = size;
            ensureCapacity(collection.size() + currentSize);
            // A FrozenCollection copies itself into the array from offset and returns the new
            // size; room for all its elements was already ensured above.
            if (collection instanceof FrozenCollection) {
                FrozenCollection frozenCollection = (FrozenCollection) collection;
                Object[] target = this.elements;
                int offset = this.size;
                this.size = frozenCollection.copyInto(offset, target);
                return;
            }
        }
        // Any other collection falls back to one add per element, each with its own capacity and
        // null check.
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            add(iterator.next());
        }
    }

    public final void ensureCapacity(int minCapacity) {
        Object[] current = this.elements;
        int length = current.length;
        if (length < minCapacity) {
            // Grow by half plus one, or to the next power of two if that is still too small.
            length += (length >> 1) + 1;
            if (length < minCapacity) {
                // Example: length 4 and minCapacity 10 give 4+2+1=7, still short, so
                // highestOneBit(9)<<1 sets 16.
                length = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // A negative length means the int arithmetic overflowed, so the size is capped at
            // Integer.MAX_VALUE.
            if (length < 0) {
                length = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(current, length);
            // The fresh copy belongs only to this buffer, so the shared flag can be cleared.
            this.shared = false;
            return;
        }
        // The array was handed out by build(), so copy before writing.
        if (this.shared) {
            this.elements = (Object[]) current.clone();
            this.shared = false;
        }
    }

    public final ArrayFrozenList build() {
        // The list built below reads this same array, so it is flagged for the next write to copy
        // first.
        this.shared = true;
        Object[] current = this.elements;
        int length = this.size;
        ReverseListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        // An empty buffer returns the EMPTY list instead of wrapping the array.
        return length == 0 ? ArrayFrozenList.EMPTY : new ArrayFrozenList(length, current);
    }
}
