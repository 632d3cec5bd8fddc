/*
 * Singleton Encoder for PayloadJ9 values. encode casts its arguments to PayloadJ9 and Writer, so
 * arguments of other types raise ClassCastException.
 */
package app.compat;

import java.io.IOException;
import encoding.Encoder;
import encoding.Writer;

public final class FieldEncoderF5 implements Encoder {
    public static final FieldEncoderF5 INSTANCE = new FieldEncoderF5();

    static {
        // Runs once at class load and passes Tagged.class with a FieldNumberProvider built from 1.
        androidx.fragment.app.q_2.g(androidx.lifecycle.o1_2.g(Tagged.class, new FieldNumberProvider(1)));
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        PayloadJ9 payload = (PayloadJ9) value;
        Writer writer = (Writer) out;
        throw null;
    }
}
