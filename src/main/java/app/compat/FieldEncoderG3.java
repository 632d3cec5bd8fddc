/*
 * Singleton Encoder for PlaceholderTypeEA values. encode casts its arguments to PlaceholderTypeEA
 * and Writer, so arguments of other types raise ClassCastException.
 */
package app.compat;

import java.io.IOException;
import encoding.Encoder;
import encoding.Writer;

public final class FieldEncoderG3 implements Encoder {
    public static final FieldEncoderG3 INSTANCE = new FieldEncoderG3();

    static {
        // Two nested Tagged.class calls: the inner one wraps a FieldNumberProvider of 1, and
        // FieldTags.withTag adds 2 around it.
        androidx.fragment.app.q_2.g(androidx.lifecycle.o1_2.g(Tagged.class,
                FieldTags.withTag(androidx.lifecycle.o1_2.g(Tagged.class, new FieldNumberProvider(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        PlaceholderTypeEA payload = (PlaceholderTypeEA) value;
        Writer writer = (Writer) out;
        throw null;
    }
}
