/*
 * Encoder singleton for EncodedMessage values. Loading the class creates ProtobufTagAnnotation
 * values for tags 1 to 4 and passes them through a nested chain of helper calls. encode casts its
 * arguments to EncodedMessage and Writer and then throws.
 */
package app.codec;

import encoders.Encoder;
import encoders.Writer;
import java.io.IOException;

public final class MessageEncoder5 implements Encoder {

    public static final MessageEncoder5 INSTANCE = new MessageEncoder5();

    // Builds the field descriptors for tags 1 to 4; the results are not kept.
    static {
        // The nesting runs from tag 1 innermost to tag 4 outermost.
        Class<ProtobufTag> tagType = ProtobufTag.class;
        Class<ProtobufTag> secondTagType = ProtobufTag.class;
        Class<ProtobufTag> thirdTagType = ProtobufTag.class;
        androidx.fragment.app.q_2.g(androidx.datastore.preferences.protobuf.e_2.d(ProtobufTag.class,
                androidx.fragment.app.n_2.g(androidx.datastore.preferences.protobuf.e_2.d(thirdTagType,
                androidx.fragment.app.n_2.g(androidx.datastore.preferences.protobuf.e_2.d(secondTagType,
                androidx.fragment.app.n_2.g(androidx.datastore.preferences.protobuf.e_2.d(tagType, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public void encode(Object model, Object target) throws IOException {
        // A model of another type throws ClassCastException here, before the throw below is
        // reached.
        EncodedMessage encodeInput = (EncodedMessage) model;
        Writer writer = (Writer) target;

        // Encoding always fails for this type.
        throw null;
    }
}
