/*
 * Encodes EncodableP values through an encoders.Writer, with one shared INSTANCE and a single
 * FieldTag holder numbered 1 built at class load; encode narrows its Object arguments by cast.
 */
package app.compat;

import java.io.IOException;

public final class ToolbarEncoder
        implements encoders.Encoder {

    public static final ToolbarEncoder INSTANCE = new ToolbarEncoder();

    static {
        // Builds the field descriptor for the single field, numbered 1.
        androidx.fragment.app.q_2.g(androidx.lifecycle.o1_2.g(FieldTag.class, new ArityHolder(1)));
    }

    @Override
    public final void encode(Object object, Object context)
            throws IOException {
        EncodableP value = (EncodableP) object;
        encoders.Writer writer = (encoders.Writer) context;
        throw null;
    }
}
