/*
 * Singleton Encoder for PayloadK8 values. encode casts its arguments to PayloadK8 and Writer, so
 * arguments of other types raise ClassCastException.
 */
package app.compat;

import java.io.IOException;
import encoding.Encoder;
import encoding.Writer;

public final class FieldEncoderF4 implements Encoder {
    public static final FieldEncoderF4 INSTANCE = new FieldEncoderF4();

    static {
        // Four nested Tagged.class calls: the innermost wraps a FieldNumberProvider of 1, and each
        // FieldTags.withTag layer then adds 2, 3 and 4 outward.
        androidx.fragment.app.q_2.g(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class, new FieldNumberProvider(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        PayloadK8 payload = (PayloadK8) value;
        Writer writer = (Writer) out;
        throw null;
    }
}
