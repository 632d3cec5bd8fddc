/*
 * Fixed-size list view over a shared Object array that yields every second slot, starting at
 * offset, for length items.
 */
package app.compat;

public final class ArraySlice
        extends AbstractListView {

    public final transient Object[] elements;

    public final transient int offset;

    public final transient int length;

    @Override
    public final Object get(final int index) {
        com.google.android.gms.internal.vision.t0_2.B(index, this.length);
        // Reads with a stride of two, so with offset 1 an index of 2 reads slot 5. getClass throws
        // NullPointerException if that slot is null.
        Object element = this.elements[index + index + this.offset];
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }

    public ArraySlice(
            final int offset,
            final int length,
            final Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }
}
