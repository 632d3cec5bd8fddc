/*
 * Read-only list iterator over a FrozenList whose cursor moves both ways. The cursor sits between
 * elements: nextElement returns the element at the cursor and advances, previousElement steps back
 * and returns that element. The list size is captured once at construction as the forward limit.
 */
package app.codec;

import java.util.NoSuchElementException;

public final class ReverseListIterator extends ReadOnlyListIterator {
    public int cursor;
    public final FrozenList list;
    public final int sizeLimit;

    public ReverseListIterator(FrozenList frozenList, int idx) {
        this.list = frozenList;
        int size = frozenList.size();
        Conditions.checkPositionIndex(idx, size);
        // Size is read only here, so the forward bound stays fixed afterwards.
        this.sizeLimit = size;
        this.cursor = idx;
    }

    public final boolean hasMoreBackward() {
        return cursor > 0;
    }

    public final boolean hasMoreForward() {
        return cursor < sizeLimit;
    }

    public final Object nextElement() {
        if (!hasMoreForward()) {
            throw new NoSuchElementException();
        }
        // Example: size 3 and cursor 2 return get(2) and leave cursor at 3, after which
        // hasMoreForward is false.
        int current = cursor;
        cursor = current + 1;
        return list.get(current);
    }

    public final Object previousElement() {
        if (!hasMoreBackward()) {
            throw new NoSuchElementException();
        }
        // Stepping back decrements first: cursor 3 returns get(2) and leaves cursor at 2, so next
        // and previous alternate over the same element.
        int index = cursor - 1;
        cursor = index;
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return hasMoreForward();
    }

    @Override
    public final boolean hasPrevious() {
        return hasMoreBackward();
    }

    @Override
    public final Object next() {
        return nextElement();
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        return previousElement();
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this gives -1, the ListIterator value for no previous element.
        return cursor - 1;
    }
}
