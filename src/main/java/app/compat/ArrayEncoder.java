/*
 * Encodes EncodableA values through an encoders.Writer context. The class keeps one shared
 * INSTANCE and a static initializer that runs once, at class load, and builds a twelve-level chain
 * of FieldTag holders. encode receives the value and the writer as plain Objects and narrows each
 * by cast.
 */
package app.compat;

import java.io.IOException;

public final class ArrayEncoder
        implements encoders.Encoder {

    /**
     * Static fields and blocks run in source order, so this instance exists before the chain is
     * built. In that chain the innermost holder gets 1 and each unmodifiableBox wrapper gets the
     * next number, ending at 12.
     */
    public static final ArrayEncoder INSTANCE = new ArrayEncoder();

    static {
        // Builds the field descriptors, numbering the fields from 1.
        androidx.fragment.app.q_2.g(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, new ArityHolder(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void encode(Object object, Object context)
            throws IOException {
        // Any object that is not an EncodableA fails here with ClassCastException, while null
        // passes the cast.
        EncodableA value = (EncodableA) object;
        encoders.Writer writer = (encoders.Writer) context;
        throw null;
    }
}
