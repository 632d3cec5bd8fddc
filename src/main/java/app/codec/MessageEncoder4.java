/*
 * Encoder singleton for MessageType3 values. Loading the class creates ProtobufTagAnnotation
 * values for tags 1 to 5 and passes them through a nested chain of helper calls. encode casts its
 * arguments to MessageType3 and Writer and then throws.
 */
package app.codec;

import encoders.Encoder;
import encoders.Writer;
import java.io.IOException;

public final class MessageEncoder4 implements Encoder {

    public static final MessageEncoder4 INSTANCE = new MessageEncoder4();

    // Builds the field descriptors for tags 1 to 5; the results are not kept.
    static {
        // The nesting runs from tag 1 innermost to tag 5 outermost, where ProtobufTag.class is
        // named directly.
        Class<ProtobufTag> tagType = ProtobufTag.class;
        Class<ProtobufTag> secondTagType = ProtobufTag.class;
        Class<ProtobufTag> thirdTagType = ProtobufTag.class;
        Class<ProtobufTag> fourthTagType = ProtobufTag.class;
        androidx.fragment.app.q_2.g(androidx.datastore.preferences.protobuf.e_2.d(ProtobufTag.class,
                androidx.fragment.app.n_2.g(androidx.datastore.preferences.protobuf.e_2.d(fourthTagType,
                androidx.fragment.app.n_2.g(androidx.datastore.preferences.protobuf.e_2.d(thirdTagType,
                androidx.fragment.app.n_2.g(androidx.datastore.preferences.protobuf.e_2.d(secondTagType,
                androidx.fragment.app.n_2.g(androidx.datastore.preferences.protobuf.e_2.d(tagType, new ProtobufTagAnnotation(1)), 2)), 3)), 4)),
                5)));
    }

    @Override
    public void encode(Object model, Object target) throws IOException {
        // A model of another type throws ClassCastException here, before the throw below is
        // reached.
        MessageType3 encodeInput = (MessageType3) model;
        Writer writer = (Writer) target;

        // Encoding always fails for this type.
        throw null;
    }
}
