/*
 * Callbacks a heap uses to record a node's owning queue and its array slot.
 */
package coroutine.internal;

import coroutines.DelayLoop;

public interface IndexedHeapNode {
    void setHolder(DelayLoop.TaskQueue queue);

    void setIndex(int index);
}
