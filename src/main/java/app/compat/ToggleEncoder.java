/*
 * Encodes EncodableE values through an encoders.Writer, with one shared INSTANCE and two FieldTag
 * holders, numbered 1 inside and 2 outside, built once at class load.
 */
package app.compat;

import java.io.IOException;

public final class ToggleEncoder
        implements encoders.Encoder {

    public static final ToggleEncoder INSTANCE = new ToggleEncoder();

    static {
        // Builds the field descriptors, numbering the fields from 1.
        androidx.fragment.app.q_2.g(
                androidx.lifecycle.o1_2.g(FieldTag.class, ImmutableMapFactory.unmodifiableBox(
                androidx.lifecycle.o1_2.g(FieldTag.class, new ArityHolder(1)),
                2)));
    }

    @Override
    public final void encode(Object object, Object context)
            throws IOException {
        // Any other type fails with ClassCastException, while null passes the cast.
        EncodableE value = (EncodableE) object;
        encoders.Writer writer = (encoders.Writer) context;
        throw null;
    }
}
