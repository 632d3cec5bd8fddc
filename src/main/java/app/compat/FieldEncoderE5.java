/*
 * Singleton Encoder for PayloadK9 values. encode casts its arguments to PayloadK9 and Writer, so
 * arguments of other types raise ClassCastException.
 */
package app.compat;

import java.io.IOException;
import encoding.Encoder;
import encoding.Writer;

public final class FieldEncoderE5 implements Encoder {
    public static final FieldEncoderE5 INSTANCE = new FieldEncoderE5();

    static {
        // Five nested Tagged.class calls: the innermost wraps a FieldNumberProvider of 1, and each
        // FieldTags.withTag adds the next number outward, in order 2, 3, 4 and then 5.
        androidx.fragment.app.q_2.g(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class, new FieldNumberProvider(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        PayloadK9 payload = (PayloadK9) value;
        Writer writer = (Writer) out;
        throw null;
    }
}
