/*
 * Walks an AbstractListView in both directions with a cursor that sits between elements. next
 * reads at the cursor and then advances, while previous steps back and then reads. The list size
 * is captured once at construction, so the bounds checks use that snapshot.
 */
package app.compat;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends AbstractListIterator {
    public int cursor;
    public final int size;
    public final AbstractListView list;

    public ImmutableListIterator(final AbstractListView list, final int start) {
        int size = list.size();
        com.google.android.gms.internal.vision.t0_2.E(start, size);
        this.size = size;
        // The cursor starts at start, so the first next() returns list.get(start) and the first
        // previous() returns list.get(start - 1).
        cursor = start;
        this.list = list;
    }

    public final boolean hasMoreForward(){
        return cursor < size;
    }
    public final boolean hasMoreBackward(){
        return cursor > 0;
    }

    public final Object nextElement(){
        if(!hasMoreForward()) throw new NoSuchElementException();
        // Post-increment: with the cursor at 2, this returns element 2 and leaves the cursor at 3.
        return list.get(cursor++);
    }
    public final Object previousElement(){
        if(!hasMoreBackward()) throw new NoSuchElementException();
        // Pre-decrement: with the cursor at 3, this returns element 2, so a next followed by a
        // previous returns the same element twice.
        return list.get(--cursor);
    }

    @Override
    public final boolean hasNext(){
        return hasMoreForward();
    }
    @Override
    public final boolean hasPrevious(){
        return hasMoreBackward();
    }
    @Override
    public final Object next(){
        return nextElement();
    }
    @Override
    public final int nextIndex(){
        return cursor;
    }
    @Override
    public final Object previous(){
        return previousElement();
    }
    @Override
    public final int previousIndex(){
        // Index of the element previous() would return, which is -1 when the cursor is at 0.
        return cursor - 1;
    }
}
