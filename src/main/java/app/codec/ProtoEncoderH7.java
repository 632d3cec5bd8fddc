/*
 * Supplies one shared ObjectEncoder instance for MessageH7, created when the class loads. Its
 * static block runs once at that time. It nests ProtoTagValue(1) at the centre and the numbers 2,
 * 3 and 4 at each level outward, and e_2.d pairs each level with the ProtoTag type.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.q_2;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderH7 implements ObjectEncoder {
    public static final ProtoEncoderH7 INSTANCE = new ProtoEncoderH7();

    static {
        // Builds the tag annotations of the encoded fields; the result is not kept.
        Class<ProtoTag> tagType1 = ProtoTag.class;
        Class<ProtoTag> tagType2 = ProtoTag.class;
        Class<ProtoTag> tagType3 = ProtoTag.class;
        q_2.g(e_2.d(ProtoTag.class,
                n_2.g(e_2.d(tagType3,
                n_2.g(e_2.d(tagType2,
                n_2.g(e_2.d(tagType1, new ProtoTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type fails here with ClassCastException.
        MessageH7 message = (MessageH7) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;

        throw null;
    }
}
