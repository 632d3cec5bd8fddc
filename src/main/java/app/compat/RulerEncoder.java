/*
 * Encodes RulerRecord values through an encoders.Writer. One shared INSTANCE serves all callers,
 * and the static initializer runs once at class load to nest ten FieldTag holders. encode takes
 * the value and the writer as plain Objects and narrows each by cast.
 */
package app.compat;

import java.io.IOException;

public final class RulerEncoder
        implements encoders.Encoder {

    /**
     * Static initializers run in source order, so this instance exists before the chain is built.
     * The innermost holder is 1 and each unmodifiableBox wrapper adds one, ending at 10.
     */
    public static final RulerEncoder INSTANCE = new RulerEncoder();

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
                androidx.lifecycle.o1_2.g(FieldTag.class, new ArityHolder(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void encode(Object object, Object context)
            throws IOException {
        // Anything but a RulerRecord fails here with ClassCastException, while null passes.
        RulerRecord value = (RulerRecord) object;
        encoders.Writer writer = (encoders.Writer) context;
        throw null;
    }
}
