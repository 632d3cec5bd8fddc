/*
 * Static helpers that the encoders' field chains call, plus a callback action over
 * options.Options.
 */
package app.compat;

import java.util.Collections;
import java.util.HashMap;
import app.dispatch.Slots;

public final class ImmutableMapFactory
        implements callbacks.CallbackList.Action {

    public ImmutableMapFactory(
            final options.Options.Builder builder,
            final boolean flag) {
    }

    public static int[] _values()
    {
        return Slots.allocate(8);
    }

    /**
     * Appends first and then delim and returns the builder's whole text, so "a" with 3 and ':'
     * gives "a3:", and the builder keeps the change.
     */
    public static String appendPair(final StringBuilder stringBuilder, final int first, final char delim) {
        return stringBuilder.append(first).append(delim).toString();
    }

    /**
     * The returned holder depends only on tag; a null map makes the copy throw
     * NullPointerException.
     */
    public static ArityHolder unmodifiableBox(final HashMap map, final int tag) {
        Collections.unmodifiableMap(new HashMap<>(map));
        return new ArityHolder(tag);
    }

    /**
     * Throws ClassCastException for a listener that is not an options.Options, and
     * NullPointerException for null.
     */
    @Override
    public void invoke(final Object listener) {
        ((options.Options) listener).getClass();
    }
}
