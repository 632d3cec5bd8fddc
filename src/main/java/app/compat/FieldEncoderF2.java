/*
 * Singleton Encoder for PayloadM6 values. encode casts its arguments to PayloadM6 and Writer, so
 * arguments of other types raise ClassCastException.
 */
package app.compat;

import java.io.IOException;
import encoding.Encoder;
import encoding.Writer;

public final class FieldEncoderF2 implements Encoder {
    public static final FieldEncoderF2 INSTANCE = new FieldEncoderF2();

    static {
        // Three nested Tagged.class calls: the innermost wraps a FieldNumberProvider of 1, and
        // FieldTags.withTag then adds 2 and 3 outward.
        androidx.fragment.app.q_2.g(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class, new FieldNumberProvider(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        PayloadM6 payload = (PayloadM6) value;
        Writer writer = (Writer) out;
        throw null;
    }
}
