/*
 * Encodes ValueSeven3 values through an encoders.Writer. The class has one shared INSTANCE and a
 * static initializer that builds four nested FieldTag holders once at class load, and encode
 * narrows its Object arguments by cast.
 */
package app.compat;

import java.io.IOException;

public final class BadgeEncoder
        implements encoders.Encoder {

    /**
     * Created before the static block runs; the holders are numbered 1 innermost to 4 outermost.
     */
    public static final BadgeEncoder INSTANCE = new BadgeEncoder();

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
        ValueSeven3 value = (ValueSeven3) object;
        encoders.Writer writer = (encoders.Writer) context;
        throw null;
    }
}
