package app.codec;

import encoders.Encoder;
import encoders.Writer;
import java.io.IOException;

/**
 * Encoder with one tagged field descriptor; encode() never completes normally.
 */
public final class MessageEncoder9 implements Encoder {

    public static final MessageEncoder9 INSTANCE = new MessageEncoder9();

    // Builds the field descriptor for tag 1; the result is not kept.
    static {
        androidx.fragment.app.q_2.g(androidx.datastore.preferences.protobuf.e_2.d(ProtobufTag.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public void encode(Object model, Object target) throws IOException {
        // A wrong model type fails here with ClassCastException first.
        MessageType9 encodeInput = (MessageType9) model;
        Writer writer = (Writer) target;

        // Encoding always fails for this type.
        throw null;
    }
}
