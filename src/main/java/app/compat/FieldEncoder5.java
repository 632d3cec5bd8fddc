/*
 * Singleton Encoder for PayloadH9 values. encode casts its arguments to PayloadH9 and Writer, so
 * arguments of other types raise ClassCastException.
 */
package app.compat;

import java.io.IOException;
import encoding.Encoder;
import encoding.Writer;

public final class FieldEncoder5 implements Encoder {
    public static final FieldEncoder5 INSTANCE = new FieldEncoder5();

    static {
        // Three nested Tagged.class calls: the innermost wraps a FieldNumberProvider of 1, and
        // FieldTags.withTag then adds 2 and 3 outward.
        androidx.fragment.app.q_2.g(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class, new FieldNumberProvider(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        PayloadH9 payload = (PayloadH9) value;
        Writer writer = (Writer) out;
        throw null;
    }
}
