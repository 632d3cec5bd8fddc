/*
 * Encodes EncodableK values through an encoders.Writer. The class holds one shared INSTANCE and
 * builds seven nested FieldTag holders in a static initializer that runs once at class load, and
 * encode narrows its Object arguments by cast.
 */
package app.compat;

import java.io.IOException;

public final class GaugeEncoder
        implements encoders.Encoder {

    /**
     * Assigned before the static block runs, since static code runs in source order; the holders
     * count from 1 innermost to 7 outermost.
     */
    public static final GaugeEncoder INSTANCE = new GaugeEncoder();

    static {
        // Builds the field descriptors, numbering the fields from 1.
        androidx.fragment.app.q_2.g(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, new ArityHolder(1)),
                2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object object, Object context)
            throws IOException {
        EncodableK value = (EncodableK) object;
        encoders.Writer writer = (encoders.Writer) context;
        throw null;
    }
}
