/*
 * Encodes EncodableH values through an encoders.Writer, with one shared INSTANCE and three nested
 * FieldTag holders, numbered 1 innermost to 3 outermost, built once at class load.
 */
package app.compat;

import java.io.IOException;

public final class TitleEncoder
        implements encoders.Encoder {

    public static final TitleEncoder INSTANCE = new TitleEncoder();

    static {
        // Builds the field descriptors, numbering the fields from 1.
        androidx.fragment.app.q_2.g(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, new ArityHolder(1)),
                2)), 3)));
    }

    @Override
    public final void encode(Object object, Object context)
            throws IOException {
        // Any other type fails with ClassCastException, while null passes the cast.
        EncodableH value = (EncodableH) object;
        encoders.Writer writer = (encoders.Writer) context;
        throw null;
    }
}
