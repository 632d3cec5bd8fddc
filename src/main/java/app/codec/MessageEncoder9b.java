package app.codec;

import encoders.Encoder;
import encoders.Writer;
import java.io.IOException;

/**
 * Encoder with descriptors for tags 1 and 2; encode() never completes normally.
 */
public final class MessageEncoder9b implements Encoder {

    public static final MessageEncoder9b INSTANCE = new MessageEncoder9b();

    // Builds the field descriptors for tags 1 and 2; the results are not kept.
    static {
        Class<ProtobufTag> tagType = ProtobufTag.class;
        androidx.fragment.app.q_2.g(androidx.datastore.preferences.protobuf.e_2.d(ProtobufTag.class,
                androidx.fragment.app.n_2.g(androidx.datastore.preferences.protobuf.e_2.d(tagType, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public void encode(Object model, Object target) throws IOException {
        // Wrong model types fail here first.
        MessageType10 encodeInput = (MessageType10) model;
        Writer writer = (Writer) target;

        // Encoding always fails for this type.
        throw null;
    }
}
