/*
 * Supplies one shared ObjectEncoder instance for MessageEight, created when the class loads. Its
 * static block runs once at that time, nesting ProtoTagValue(1) inside calls that also take the
 * number 2.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.q_2;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderEight implements ObjectEncoder {
    public static final ProtoEncoderEight INSTANCE = new ProtoEncoderEight();

    static {
        // Builds the tag annotations of the encoded fields; the result is not kept.
        Class<ProtoTag> tagType1 = ProtoTag.class;
        q_2.g(e_2.d(ProtoTag.class,
                n_2.g(e_2.d(tagType1, new ProtoTagValue(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting first means a wrong argument type fails with ClassCastException.
        MessageEight message = (MessageEight) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;

        throw null;
    }
}
