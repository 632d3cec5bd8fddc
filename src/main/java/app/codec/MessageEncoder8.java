package app.codec;

import encoders.Encoder;
import encoders.Writer;
import java.io.IOException;

/**
 * Encoder whose descriptors cover tags 1 and 2; encode() never completes normally.
 */
public final class MessageEncoder8 implements Encoder {

    public static final MessageEncoder8 INSTANCE = new MessageEncoder8();

    // Builds the field descriptors for tags 1 and 2; the results are not kept.
    static {
        Class<ProtobufTag> tagType = ProtobufTag.class;
        androidx.fragment.app.q_2.g(androidx.datastore.preferences.protobuf.e_2.d(ProtobufTag.class,
                androidx.fragment.app.n_2.g(androidx.datastore.preferences.protobuf.e_2.d(tagType, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public void encode(Object model, Object target) throws IOException {
        // Wrong model types fail here with ClassCastException before the throw.
        MessageType8 encodeInput = (MessageType8) model;
        Writer writer = (Writer) target;

        // Encoding always fails for this type.
        throw null;
    }
}
