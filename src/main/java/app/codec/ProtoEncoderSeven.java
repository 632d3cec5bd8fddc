/*
 * Supplies one shared ObjectEncoder instance for MessageSeven, created when the class loads. Its
 * static block runs once at that time and builds the deepest nesting of these encoders.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.q_2;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderSeven implements ObjectEncoder {
    public static final ProtoEncoderSeven INSTANCE = new ProtoEncoderSeven();

    static {
        // Builds the tag annotations of the encoded fields; the result is not kept.
        Class<ProtoTag> tagType1 = ProtoTag.class;
        Class<ProtoTag> tagType2 = ProtoTag.class;
        Class<ProtoTag> tagType3 = ProtoTag.class;
        Class<ProtoTag> tagType4 = ProtoTag.class;
        Class<ProtoTag> tagType5 = ProtoTag.class;
        Class<ProtoTag> tagType6 = ProtoTag.class;
        Class<ProtoTag> tagType7 = ProtoTag.class;
        Class<ProtoTag> tagType8 = ProtoTag.class;
        // The innermost call holds ProtoTagValue(1). Going outward, the numbers run 2, 3, 4 and on
        // up to 9, one per level, and e_2.d pairs each level with the ProtoTag type held in
        // tagType1 to tagType8. The outermost result is passed to q_2.g.
        q_2.g(e_2.d(ProtoTag.class,
                n_2.g(e_2.d(tagType8,
                n_2.g(e_2.d(tagType7,
                n_2.g(e_2.d(tagType6,
                n_2.g(e_2.d(tagType5,
                n_2.g(e_2.d(tagType4,
                n_2.g(e_2.d(tagType3,
                n_2.g(e_2.d(tagType2,
                n_2.g(e_2.d(tagType1, new ProtoTagValue(1)), 2)), 3)), 4)),
                5)), 6)), 7)), 8)), 9)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting first means a wrong argument type fails with ClassCastException.
        MessageSeven message = (MessageSeven) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;

        throw null;
    }
}
