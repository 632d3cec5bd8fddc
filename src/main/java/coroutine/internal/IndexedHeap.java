/*
 * Array-backed binary min-heap in which each node stores its own slot index, so a node can be
 * removed from the middle in logarithmic time. insert appends a node and sifts it up. removeAt
 * swaps the target with the last node, then sifts that node up or down. Both rely on swap to keep
 * each stored index equal to the node's slot.
 */
package coroutine.internal;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import coroutines.DelayLoop;

import kotlinjvm.NullChecks;

public class IndexedHeap<T extends IndexedHeapNode & Comparable<? super T>> {
    /**
     * The updater is used only with plain get and set, so reads see the latest write, but insert
     * and removeAt do no compare-and-set.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");

    /**
     * Slot i has children 2i+1 and 2i+2 and parent (i-1)/2; slots at or beyond size() hold null.
     */
    public T[] nodes;

    private volatile int _size;

    /**
     * Records this heap as the task's holder, grows the array when it is full, appends the task
     * and sifts it up. Capacity starts at 4 and doubles, so a fifth insert copies the nodes into 8
     * slots.
     */
    public final void insert(DelayLoop.ScheduledTask task) {
        task.setHolder((DelayLoop.TaskQueue) this);
        IndexedHeapNode[] array = this.nodes;
        if (array == null) {
            IndexedHeapNode[] created = new IndexedHeapNode[4];
            this.nodes = (T[]) created;
            array = created;
        } else if (size() >= array.length) {
            int size = size() * 2;
            Object[] copyOf = Arrays.copyOf(array, size);
            NullChecks.checkExpressionValue(copyOf, "copyOf(this, newSize)");
            IndexedHeapNode[] grown = (IndexedHeapNode[]) copyOf;
            this.nodes = (T[]) grown;
            array = grown;
        }
        int index = size();
        // The count is raised before the write, so size() already covers the new slot when siftUp
        // compares it.
        SIZE_UPDATER.set(this, index + 1);
        array[index] = task;
        task.index = index;
        siftUp(index);
    }

    public final int size() {
        return SIZE_UPDATER.get(this);
    }

    /**
     * Removes and returns the node at index, clearing its holder and setting its index to -1.
     * Example: with five nodes, removeAt(1) drops the count to 4 and swaps slots 1 and 4. The
     * former last node then rises if it is smaller than slot 0; otherwise it sinks toward slot 3,
     * its only child still in range.
     */
    public final T removeAt(int index) {
        T[] array = this.nodes;
        NullChecks.checkNotNull(array);
        int size = size() - 1;
        SIZE_UPDATER.set(this, size);
        // If the removed node was already last, no reordering is needed and it is just detached.
        if (index < size()) {
            swap(index, size());
            int parent = (index - 1) / 2;
            boolean movedUp = false;
            if (index > 0) {
                T node = array[index];
                NullChecks.checkNotNull(node);
                Comparable comparable = (Comparable) node;
                T parentNode = array[parent];
                NullChecks.checkNotNull(parentNode);
                if (comparable.compareTo(parentNode) < 0) {
                    swap(index, parent);
                    siftUp(parent);
                    movedUp = true;
                }
            }
            if (!movedUp) {
                // sift the moved node down towards the leaves
                while (true) {
                    // Picks the smaller child, taking the left on ties, and stops once the node is
                    // no larger than that child.
                    int child = (index * 2) + 1;
                    if (child >= size()) {
                        break;
                    }
                    T[] current = this.nodes;
                    NullChecks.checkNotNull(current);
                    int right = child + 1;
                    if (right < size()) {
                        T rightNode = current[right];
                        NullChecks.checkNotNull(rightNode);
                        Comparable rightComparable = (Comparable) rightNode;
                        T leftNode = current[child];
                        NullChecks.checkNotNull(leftNode);
                        if (rightComparable.compareTo(leftNode) < 0) {
                            child = right;
                        }
                    }
                    T node = current[index];
                    NullChecks.checkNotNull(node);
                    Comparable nodeComparable = (Comparable) node;
                    T childNode = current[child];
                    NullChecks.checkNotNull(childNode);
                    if (nodeComparable.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            }
        }
        // After the swaps, the removed node sits in the first slot past the new count.
        T removed = array[size()];
        NullChecks.checkNotNull(removed);
        removed.setHolder(null);
        removed.setIndex(-1);
        array[size()] = null;
        return removed;
    }

    /**
     * Moves the node toward the root while its parent compares greater; a node equal to its parent
     * stays in place.
     */
    public final void siftUp(int index) {
        int parent;
        for (; index > 0; index = parent) {
            T[] array = this.nodes;
            NullChecks.checkNotNull(array);
            parent = (index - 1) / 2;
            T parentNode = array[parent];
            NullChecks.checkNotNull(parentNode);
            Comparable comparable = (Comparable) parentNode;
            T node = array[index];
            NullChecks.checkNotNull(node);
            if (comparable.compareTo(node) <= 0) {
                return;
            }
            swap(index, parent);
        }
    }

    /**
     * Exchanges two slots and rewrites both stored indexes, keeping each node's index equal to its
     * position.
     */
    public final void swap(int first, int second) {
        T[] array = this.nodes;
        NullChecks.checkNotNull(array);
        T secondNode = array[second];
        NullChecks.checkNotNull(secondNode);
        T firstNode = array[first];
        NullChecks.checkNotNull(firstNode);
        array[first] = secondNode;
        array[second] = firstNode;
        secondNode.setIndex(first);
        firstNode.setIndex(second);
    }
}
