package app.codec;

import encoders.Encoder;
import encoders.Writer;
import java.io.IOException;

/**
 * Encoder with one tagged descriptor; encode() never completes normally.
 */
public final class MessageEncoder8b implements Encoder {

    public static final MessageEncoder8b INSTANCE = new MessageEncoder8b();

    // Builds the field descriptor for tag 1; the result is not kept.
    static {
        androidx.fragment.app.q_2.g(androidx.datastore.preferences.protobuf.e_2.d(ProtobufTag.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public void encode(Object model, Object target) throws IOException {
        // Wrong model types fail here first.
        MessageType7 encodeInput = (MessageType7) model;
        Writer writer = (Writer) target;

        // Encoding always fails for this type.
        throw null;
    }
}
