/*
 * Linked-list segment that packs a pointer count (high bits) and a cleaned-slot count (low bits)
 * into one atomic int. It is removable once that int equals the segment size and a next segment
 * exists.
 */
package coroutine.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import coroutines.CompletionMarker;

public abstract class PointerSegment<S extends PointerSegment<S>> extends LinkedListNode<S> implements CompletionMarker {
    /**
     * Adding or subtracting 65536 changes the pointer count by one; adding 1 changes the low
     * count.
     */
    public static final AtomicIntegerFieldUpdater POINTERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(PointerSegment.class, "cleanedAndPointers");

    public final long segmentId;
    // upper 16 bits count pointers, lower bits count cleaned slots
    private volatile int cleanedAndPointers;

    public PointerSegment(long id, S prev, int pointers) {
        super(prev);
        this.segmentId = id;
        this.cleanedAndPointers = pointers << 16;
    }

    public abstract int getSegmentSize();

    @Override
    public final boolean isRemovable() {
        return POINTERS_UPDATER.get(this) == getSegmentSize() && getNext() != null;
    }

    public abstract void onSlotCancelled(int index, CoroutineContext context);

    /**
     * Example: size 16, one pointer and 16 cleaned slots give 65552; a release leaves 16, which
     * equals the size, so this returns true if a next segment exists.
     */
    public final boolean releasePointer() {
        return POINTERS_UPDATER.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
    }

    public final void addPointer() {
        if (POINTERS_UPDATER.incrementAndGet(this) == getSegmentSize()) {
            remove();
        }
    }

    /**
     * The compare-and-set loop refuses to add a pointer to a removable segment and retries when
     * another thread changed the value in between.
     */
    public final boolean tryAddPointer() {
        int value;
        AtomicIntegerFieldUpdater updater;
        do {
            updater = POINTERS_UPDATER;
            value = updater.get(this);
            if (value == getSegmentSize() && getNext() != null) {
                return false;
            }
        } while (!updater.compareAndSet(this, value, value + 65536));
        return true;
    }
}
