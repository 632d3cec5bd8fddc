/*
 * A view of length elements of a parent list, starting at offset. Reads, bounds and further
 * sublists all map back to the parent by adding offset, and the backing array is the parent's. The
 * view keeps no elements of its own.
 */
package app.compat;

public final class SubList extends AbstractListView {
    public final transient int offset;
    public final transient int length;
    public final AbstractListView parent;

    public SubList(final AbstractListView parent, final int offset, final int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
    @Override
    public final Object get(int index) {
        com.google.android.gms.internal.vision.t0_2.B(index, length);
        // Shifts the index into parent space: with offset 4, get(1) reads parent.get(5).
        return parent.get(index + offset);
    }
    @Override
    public final int endOffset() {
        // Offsets add up through nesting: with a parent start of 10, offset 4 and length 3, this
        // returns 17.
        return parent.startOffset() + offset + length;
    }
    @Override
    public final int startOffset() {
        // With a parent start of 10 and offset 4, this view begins at 14 in the shared array.
        return parent.startOffset() + offset;
    }
    @Override
    public final Object[] internalArray() {
        return parent.internalArray();
    }
    @Override
    public final AbstractListView subList(int fromIndex, int toIndex) {
        com.google.android.gms.internal.vision.t0_2.G(fromIndex, toIndex, length);
        final int offset = this.offset;
        // Asks the parent for a range shifted by offset: fromIndex 1 and toIndex 3 at offset 4
        // request parent indices 5 to 7.
        return parent.subList(fromIndex + offset, toIndex + offset);
    }
    @Override
    public final int size() {
        return length;
    }
}
