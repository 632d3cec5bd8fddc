/*
 * Holds a coroutine context with two parallel arrays of the same given size, one for values and
 * one for context elements, plus a next-slot counter that starts at zero.
 */
package coroutine.internal;

import kotlin.coroutines.CoroutineContext;

import coroutines.ContextElement;

public final class ContextBuffer {
    public final CoroutineContext context;
    public final ContextElement<Object>[] continuations;
    public int nextIndex;
    public final Object[] values;

    public ContextBuffer(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.continuations = new ContextElement[size];
    }
}
