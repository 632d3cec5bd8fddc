package app.codec;

import encoders.Encoder;
import encoders.Writer;
import java.io.IOException;

/**
 * Encoder with a single tagged field descriptor built once at class load.
 */
public final class MessageEncoder7 implements Encoder {

    public static final MessageEncoder7 INSTANCE = new MessageEncoder7();

    // Builds the field descriptor for tag 1; the result is not kept.
    static {
        androidx.fragment.app.q_2.g(androidx.datastore.preferences.protobuf.e_2.d(ProtobufTag.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public void encode(Object model, Object target) throws IOException {
        // Casting first means a wrong model type reports ClassCastException, not the
        // NullPointerException below.
        MessageType encodeInput = (MessageType) model;
        Writer writer = (Writer) target;

        // Encoding always fails for this type.
        throw null;
    }
}
