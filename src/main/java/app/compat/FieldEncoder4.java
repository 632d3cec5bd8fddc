/*
 * Singleton Encoder for PayloadH8 values. encode casts its arguments to PayloadH8 and Writer, so
 * arguments of any other type raise ClassCastException.
 */
package app.compat;

import java.io.IOException;
import encoding.Encoder;
import encoding.Writer;

public final class FieldEncoder4 implements Encoder {
    public static final FieldEncoder4 INSTANCE = new FieldEncoder4();

    static {
        // Runs once at class load and passes Tagged.class with a FieldNumberProvider built from 1.
        androidx.fragment.app.q_2.g(androidx.lifecycle.o1_2.g(Tagged.class, new FieldNumberProvider(1)));
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        PayloadH8 payload = (PayloadH8) value;
        Writer writer = (Writer) out;
        throw null;
    }
}
