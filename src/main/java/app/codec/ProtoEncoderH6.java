/*
 * Supplies one shared ObjectEncoder instance for MessageH6, created when the class loads. Its
 * static block runs once at that time, passing ProtoTagValue(1) and the ProtoTag type to e_2.d.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;
import androidx.fragment.app.q_2;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderH6 implements ObjectEncoder {
    public static final ProtoEncoderH6 INSTANCE = new ProtoEncoderH6();

    static {
        // Builds the tag annotation of the encoded field; the result is not kept.
        q_2.g(e_2.d(ProtoTag.class, new ProtoTagValue(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting first means a wrong argument type fails with ClassCastException.
        MessageH6 message = (MessageH6) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;

        throw null;
    }
}
