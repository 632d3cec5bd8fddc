/*
 * Encodes EncodableB values through an encoders.Writer. The class has one shared INSTANCE and four
 * nested FieldTag holders built by the static initializer at class load, and encode narrows its
 * Object arguments by cast.
 */
package app.compat;

import java.io.IOException;

public final class CounterEncoder
        implements encoders.Encoder {

    /**
     * Assigned before the static block runs; the holders count from 1 innermost to 4 outermost.
     */
    public static final CounterEncoder INSTANCE = new CounterEncoder();

    static {
        // Builds the field descriptors, numbering the fields from 1.
        androidx.fragment.app.q_2.g(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, new ArityHolder(1)),
                2)), 3)), 4)));
    }

    @Override
    public final void encode(Object object, Object context)
            throws IOException {
        EncodableB value = (EncodableB) object;
        encoders.Writer writer = (encoders.Writer) context;
        throw null;
    }
}
