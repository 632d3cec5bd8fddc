/*
 * Singleton Encoder for PayloadA0 values. encode casts its arguments to PayloadA0 and Writer, so
 * arguments of other types raise ClassCastException.
 */
package app.compat;

import java.io.IOException;
import encoding.Encoder;
import encoding.Writer;

public final class FieldEncoderG1 implements Encoder {
    public static final FieldEncoderG1 INSTANCE = new FieldEncoderG1();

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
        PayloadA0 payload = (PayloadA0) value;
        Writer writer = (Writer) out;
        throw null;
    }
}
