/*
 * Singleton Encoder for PayloadJ7 values. encode casts its arguments to PayloadJ7 and Writer, so
 * arguments of other types raise ClassCastException.
 */
package app.compat;

import java.io.IOException;
import encoding.Encoder;
import encoding.Writer;

public final class FieldEncoderF3 implements Encoder {
    public static final FieldEncoderF3 INSTANCE = new FieldEncoderF3();

    static {
        // Ten nested Tagged.class calls built from the inside out. The innermost wraps a
        // FieldNumberProvider of 1, and each FieldTags.withTag layer adds the next number, from 2
        // up to 10 at the outermost. The closing parentheses pair each number with its layer, so
        // to insert a number, add both a withTag opening and its matching closing argument at the
        // same depth.
        androidx.fragment.app.q_2.g(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class, new FieldNumberProvider(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)), 10)));
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        PayloadJ7 payload = (PayloadJ7) value;
        Writer writer = (Writer) out;
        throw null;
    }
}
