/*
 * Encodes MarkerSix values through an encoders.Writer. The class holds one shared INSTANCE and
 * builds five nested FieldTag holders in a static initializer at class load, and encode narrows
 * its Object arguments by cast.
 */
package app.compat;

import java.io.IOException;

public final class TimerEncoder
        implements encoders.Encoder {

    /**
     * Exists before the static block runs; the innermost holder is numbered 1 and the outermost 5.
     */
    public static final TimerEncoder INSTANCE = new TimerEncoder();

    static {
        // Builds the field descriptors, numbering the fields from 1.
        androidx.fragment.app.q_2.g(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, new ArityHolder(1)),
                2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object object, Object context)
            throws IOException {
        MarkerSix value = (MarkerSix) object;
        encoders.Writer writer = (encoders.Writer) context;
        throw null;
    }
}
